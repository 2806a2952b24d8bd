/*
 * Produces RfidNotificationHandler objects for Dagger. Each get() draws a ResourceResolver from
 * the stored provider and passes it through newInstance to the handler's constructor.
 */
package hu.gallaren.parking.features.fcm.notificationHandlers;

import dagger.internal.Factory;

import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver;

import javax.inject.Provider;

public final class RfidNotificationHandler_Factory implements Factory<RfidNotificationHandler> {
  private final Provider<ResourceResolver> resourceResolverProvider;

  public RfidNotificationHandler_Factory(Provider<ResourceResolver> resourceResolverProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public RfidNotificationHandler get() {
    return newInstance(resourceResolverProvider.get());
  }

  public static RfidNotificationHandler_Factory create(
      Provider<ResourceResolver> resourceResolverProvider) {
    // Builds a factory from a provider and calls nothing on it yet. No resolver is requested until
    // get() runs, so a failing provider shows up only at that point.
    return new RfidNotificationHandler_Factory(resourceResolverProvider);
  }

  public static RfidNotificationHandler newInstance(ResourceResolver resourceResolver) {
    return new RfidNotificationHandler(resourceResolver);
  }
}
