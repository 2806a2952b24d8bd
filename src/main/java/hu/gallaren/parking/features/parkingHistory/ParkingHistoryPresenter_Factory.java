/*
 * Supplies ParkingHistoryPresenter objects for Dagger. The factory keeps providers for a
 * ParkingHistoryInteractor and a ResourceResolver. Each get() takes one value from each provider
 * and hands both to newInstance, which calls the presenter's constructor.
 */
package hu.gallaren.parking.features.parkingHistory;

import dagger.internal.Factory;

import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver;
import hu.gallaren.parking.core.interactor.ParkingHistoryInteractor;

import javax.inject.Provider;

public final class ParkingHistoryPresenter_Factory implements Factory<ParkingHistoryPresenter> {
  /**
   * Both provider fields are set once in the constructor and never replaced. Neither is checked
   * for null before get() uses it.
   */
  private final Provider<ParkingHistoryInteractor> parkingHistoryInteractorProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  public ParkingHistoryPresenter_Factory(
      Provider<ParkingHistoryInteractor> parkingHistoryInteractorProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    this.parkingHistoryInteractorProvider = parkingHistoryInteractorProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public ParkingHistoryPresenter get() {
    // The interactor is fetched before the resolver, matching the constructor's parameter order.
    // Each call creates a new presenter, because the factory keeps none.
    return newInstance(parkingHistoryInteractorProvider.get(), resourceResolverProvider.get());
  }

  public static ParkingHistoryPresenter_Factory create(
      Provider<ParkingHistoryInteractor> parkingHistoryInteractorProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    return new ParkingHistoryPresenter_Factory(parkingHistoryInteractorProvider, resourceResolverProvider);
  }

  public static ParkingHistoryPresenter newInstance(
      ParkingHistoryInteractor parkingHistoryInteractor, ResourceResolver resourceResolver) {
    // Lets code that already holds both dependencies build a presenter without providers. get()
    // goes through here as well, so both paths construct it the same way.
    return new ParkingHistoryPresenter(parkingHistoryInteractor, resourceResolver);
  }
}
