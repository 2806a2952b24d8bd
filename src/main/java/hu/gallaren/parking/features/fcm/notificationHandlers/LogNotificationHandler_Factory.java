/*
 * Builds LogNotificationHandler objects for Dagger. The factory keeps a provider of
 * ResourceResolver, and each get() takes one resolver from it and passes it to the constructor
 * through newInstance.
 */
package hu.gallaren.parking.features.fcm.notificationHandlers;

import dagger.internal.Factory;

import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver;

import javax.inject.Provider;

public final class LogNotificationHandler_Factory implements Factory<LogNotificationHandler> {
  private final Provider<ResourceResolver> resourceResolverProvider;

  public LogNotificationHandler_Factory(Provider<ResourceResolver> resourceResolverProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public LogNotificationHandler get() {
    // The factory stores no handler, so every call builds a new one from whatever resolver the
    // provider returns at that moment.
    return newInstance(resourceResolverProvider.get());
  }

  public static LogNotificationHandler_Factory create(
      Provider<ResourceResolver> resourceResolverProvider) {
    return new LogNotificationHandler_Factory(resourceResolverProvider);
  }

  public static LogNotificationHandler newInstance(ResourceResolver resourceResolver) {
    return new LogNotificationHandler(resourceResolver);
  }
}
