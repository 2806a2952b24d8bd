/*
 * Supplies ParkingNotificationHandler objects to Dagger. A ResourceResolver provider is stored at
 * construction, and get() fetches a resolver and hands it to newInstance, which calls the
 * handler's constructor.
 */
package hu.gallaren.parking.features.fcm.notificationHandlers;

import dagger.internal.Factory;

import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver;

import javax.inject.Provider;

public final class ParkingNotificationHandler_Factory implements Factory<ParkingNotificationHandler> {
  private final Provider<ResourceResolver> resourceResolverProvider;

  public ParkingNotificationHandler_Factory(Provider<ResourceResolver> resourceResolverProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public ParkingNotificationHandler get() {
    return newInstance(resourceResolverProvider.get());
  }

  public static ParkingNotificationHandler_Factory create(
      Provider<ResourceResolver> resourceResolverProvider) {
    return new ParkingNotificationHandler_Factory(resourceResolverProvider);
  }

  /**
   * Callers that already hold a ResourceResolver can use this without a provider. Because get()
   * also routes through here, both paths build the handler the same way.
   */
  public static ParkingNotificationHandler newInstance(ResourceResolver resourceResolver) {
    return new ParkingNotificationHandler(resourceResolver);
  }
}
