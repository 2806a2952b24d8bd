/*
 * get() reads only the cache directory and user-agent interceptor providers and passes them with
 * the DataModule to the static provide method, which has the module build the client and throws on
 * null. Unlike the parking and authenticated clients, no session-id or expired-session interceptor
 * is passed to the module for this client.
 */
package hu.gallaren.parking.core.dagger.dataModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.gallaren.parking.core.api.interceptors.UserAgentInterceptor;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a new unauthenticated OkHttpClient on each get(); only the login Retrofit uses it.
 */
public final class DataModule_ProvideOkHttpClient$app_patternReleaseFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  /**
   * Same provider type as the other two clients' directory; the module decides how it is used.
   */
  private final Provider<File> rootCacheDirectoryProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  public DataModule_ProvideOkHttpClient$app_patternReleaseFactory(DataModule module,
      Provider<File> rootCacheDirectoryProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider) {
    this.module = module;
    this.rootCacheDirectoryProvider = rootCacheDirectoryProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient$app_patternRelease(module, rootCacheDirectoryProvider.get(), userAgentInterceptorProvider.get());
  }

  public static DataModule_ProvideOkHttpClient$app_patternReleaseFactory create(DataModule module,
      Provider<File> rootCacheDirectoryProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider) {
    return new DataModule_ProvideOkHttpClient$app_patternReleaseFactory(module, rootCacheDirectoryProvider, userAgentInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient$app_patternRelease(DataModule instance,
      File rootCacheDirectory, UserAgentInterceptor userAgentInterceptor) {
    // A null client from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$app_patternRelease(rootCacheDirectory, userAgentInterceptor));
  }
}
