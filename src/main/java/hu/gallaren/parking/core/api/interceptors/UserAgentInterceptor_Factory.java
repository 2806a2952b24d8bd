/*
 * Dagger factory for UserAgentInterceptor, which needs no dependencies. create returns one shared
 * factory, but get and newInstance construct a new interceptor every time.
 */
package hu.gallaren.parking.core.api.interceptors;

import dagger.internal.Factory;

public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  @Override
  public UserAgentInterceptor get() {
    return newInstance();
  }

  public static UserAgentInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserAgentInterceptor newInstance() {
    return new UserAgentInterceptor();
  }

  /**
   * Lazy holder: INSTANCE is created when create first touches this class, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final UserAgentInterceptor_Factory INSTANCE = new UserAgentInterceptor_Factory();
  }
}
