/*
 * get() reads the cache directory, user-agent, session-id and parking expired-session interceptor
 * providers in that order. It passes their values with the DataModule to the static provide
 * method, which has the module assemble the client and throws on null. Each get() reads all four
 * providers again, so whether two clients share an interceptor depends on the providers' scoping.
 * The argument list matches the authenticated tracking-server client except for the
 * expired-session interceptor, which is the parking type here.
 */
package hu.gallaren.parking.core.dagger.dataModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.gallaren.parking.core.api.interceptors.ExpiredParkingSessionHandlingInterceptor;
import hu.gallaren.parking.core.api.interceptors.SessionIdInterceptor;
import hu.gallaren.parking.core.api.interceptors.UserAgentInterceptor;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a new parking OkHttpClient on each get(); the interceptors are taken from their providers
 * at that moment.
 */
public final class DataModule_ProvideParkingOkhttpClient$app_patternReleaseFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  /**
   * Passed through to the module without other use.
   */
  private final Provider<File> rootCacheDirectoryProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

  /**
   * The field name drops the Expired prefix of its type; this is the only parking-specific
   * dependency of the client.
   */
  private final Provider<ExpiredParkingSessionHandlingInterceptor> parkingSessionHandlingInterceptorProvider;

  public DataModule_ProvideParkingOkhttpClient$app_patternReleaseFactory(DataModule module,
      Provider<File> rootCacheDirectoryProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<ExpiredParkingSessionHandlingInterceptor> parkingSessionHandlingInterceptorProvider) {
    this.module = module;
    this.rootCacheDirectoryProvider = rootCacheDirectoryProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.sessionIdInterceptorProvider = sessionIdInterceptorProvider;
    this.parkingSessionHandlingInterceptorProvider = parkingSessionHandlingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // If any provider throws, the module method is never reached.
    return provideParkingOkhttpClient$app_patternRelease(module, rootCacheDirectoryProvider.get(), userAgentInterceptorProvider.get(), sessionIdInterceptorProvider.get(), parkingSessionHandlingInterceptorProvider.get());
  }

  public static DataModule_ProvideParkingOkhttpClient$app_patternReleaseFactory create(DataModule module,
      Provider<File> rootCacheDirectoryProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<ExpiredParkingSessionHandlingInterceptor> parkingSessionHandlingInterceptorProvider) {
    return new DataModule_ProvideParkingOkhttpClient$app_patternReleaseFactory(module, rootCacheDirectoryProvider, userAgentInterceptorProvider, sessionIdInterceptorProvider, parkingSessionHandlingInterceptorProvider);
  }

  public static OkHttpClient provideParkingOkhttpClient$app_patternRelease(DataModule instance,
      File rootCacheDirectory, UserAgentInterceptor userAgentInterceptor,
      SessionIdInterceptor sessionIdInterceptor,
      ExpiredParkingSessionHandlingInterceptor parkingSessionHandlingInterceptor) {
    // A null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideParkingOkhttpClient$app_patternRelease(rootCacheDirectory, userAgentInterceptor, sessionIdInterceptor, parkingSessionHandlingInterceptor));
  }
}
