/*
 * Dagger factory for SessionIdInterceptor, which takes no dependencies. create hands out one
 * shared factory, while get and newInstance build a fresh interceptor on each call.
 */
package hu.gallaren.parking.core.api.interceptors;

import dagger.internal.Factory;

public final class SessionIdInterceptor_Factory implements Factory<SessionIdInterceptor> {
  @Override
  public SessionIdInterceptor get() {
    return newInstance();
  }

  public static SessionIdInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionIdInterceptor newInstance() {
    return new SessionIdInterceptor();
  }

  /**
   * Holder class delays creating the shared factory until create first runs; class initialization
   * makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final SessionIdInterceptor_Factory INSTANCE = new SessionIdInterceptor_Factory();
  }
}
