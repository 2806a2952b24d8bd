/*
 * get() reads the cache directory, user-agent, session-id and expired-session interceptor
 * providers in that order. It passes their values with the DataModule to the static provide
 * method, which lets the module assemble the client and rejects a null. All four providers are
 * read on every get(), so a scoped provider hands the same interceptor to each client, while an
 * unscoped one gives each client a fresh one. This factory takes two more dependencies than the
 * unauthenticated client. It differs from the parking client only in the type of its
 * expired-session interceptor.
 */
package hu.gallaren.parking.core.dagger.dataModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.gallaren.parking.core.api.interceptors.ExpiredGpsmartSessionHandlingInterceptor;
import hu.gallaren.parking.core.api.interceptors.SessionIdInterceptor;
import hu.gallaren.parking.core.api.interceptors.UserAgentInterceptor;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a new authenticated tracking-server OkHttpClient on each get(); the interceptors are taken from their providers
 * at that moment.
 */
public final class DataModule_ProvideAuthenticatedGpsmartOkhttpClient$app_patternReleaseFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  /**
   * The directory handed to the module method; this class does nothing else with it.
   */
  private final Provider<File> rootCacheDirectoryProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  /**
   * Same type as in the parking client factory, unlike the expired-session interceptor.
   */
  private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

  private final Provider<ExpiredGpsmartSessionHandlingInterceptor> expiredGpsmartSessionHandlingInterceptorProvider;

  public DataModule_ProvideAuthenticatedGpsmartOkhttpClient$app_patternReleaseFactory(DataModule module,
      Provider<File> rootCacheDirectoryProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<ExpiredGpsmartSessionHandlingInterceptor> expiredGpsmartSessionHandlingInterceptorProvider) {
    this.module = module;
    this.rootCacheDirectoryProvider = rootCacheDirectoryProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.sessionIdInterceptorProvider = sessionIdInterceptorProvider;
    this.expiredGpsmartSessionHandlingInterceptorProvider = expiredGpsmartSessionHandlingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // If any provider throws, the module method is never reached.
    return provideAuthenticatedGpsmartOkhttpClient$app_patternRelease(module, rootCacheDirectoryProvider.get(), userAgentInterceptorProvider.get(), sessionIdInterceptorProvider.get(), expiredGpsmartSessionHandlingInterceptorProvider.get());
  }

  public static DataModule_ProvideAuthenticatedGpsmartOkhttpClient$app_patternReleaseFactory create(DataModule module,
      Provider<File> rootCacheDirectoryProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<ExpiredGpsmartSessionHandlingInterceptor> expiredGpsmartSessionHandlingInterceptorProvider) {
    return new DataModule_ProvideAuthenticatedGpsmartOkhttpClient$app_patternReleaseFactory(module, rootCacheDirectoryProvider, userAgentInterceptorProvider, sessionIdInterceptorProvider, expiredGpsmartSessionHandlingInterceptorProvider);
  }

  public static OkHttpClient provideAuthenticatedGpsmartOkhttpClient$app_patternRelease(DataModule instance,
      File rootCacheDirectory, UserAgentInterceptor userAgentInterceptor,
      SessionIdInterceptor sessionIdInterceptor,
      ExpiredGpsmartSessionHandlingInterceptor expiredGpsmartSessionHandlingInterceptor) {
    // A null client from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedGpsmartOkhttpClient$app_patternRelease(rootCacheDirectory, userAgentInterceptor, sessionIdInterceptor, expiredGpsmartSessionHandlingInterceptor));
  }
}
