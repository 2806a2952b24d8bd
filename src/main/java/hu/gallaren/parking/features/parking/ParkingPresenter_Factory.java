/*
 * Builds ParkingPresenter objects for Dagger from five providers: the zones, zone-info,
 * car-position and start-parking interactors, plus a ResourceResolver. get() asks each provider
 * for one value and passes all five to newInstance, which calls the presenter's constructor.
 * create builds the factory from the same five providers. No presenter is cached, so every get()
 * yields a new one along with whatever values the providers hand out at that moment.
 */
package hu.gallaren.parking.features.parking;

import dagger.internal.Factory;

import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver;
import hu.gallaren.parking.core.interactor.GetCarPositionInteractor;
import hu.gallaren.parking.core.interactor.GetZoneInfoInteractor;
import hu.gallaren.parking.core.interactor.StartParkingInteractor;
import hu.gallaren.parking.core.interactor.ZonesInteractor;

import javax.inject.Provider;

public final class ParkingPresenter_Factory implements Factory<ParkingPresenter> {
  /**
   * Each provider field is final and set once in the constructor. Nothing checks for null, so a
   * null provider fails only when get() calls it.
   */
  private final Provider<ZonesInteractor> zonesInteractorProvider;

  private final Provider<GetZoneInfoInteractor> getZoneInfoInteractorProvider;

  private final Provider<GetCarPositionInteractor> getCarPositionInteractorProvider;

  private final Provider<StartParkingInteractor> startParkingInteractorProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  public ParkingPresenter_Factory(Provider<ZonesInteractor> zonesInteractorProvider,
      Provider<GetZoneInfoInteractor> getZoneInfoInteractorProvider,
      Provider<GetCarPositionInteractor> getCarPositionInteractorProvider,
      Provider<StartParkingInteractor> startParkingInteractorProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    this.zonesInteractorProvider = zonesInteractorProvider;
    this.getZoneInfoInteractorProvider = getZoneInfoInteractorProvider;
    this.getCarPositionInteractorProvider = getCarPositionInteractorProvider;
    this.startParkingInteractorProvider = startParkingInteractorProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public ParkingPresenter get() {
    // The five values are fetched left to right in the constructor's parameter order. Each has a
    // distinct type, so passing them in the wrong order would fail to compile rather than wire the
    // presenter wrongly.
    return newInstance(zonesInteractorProvider.get(), getZoneInfoInteractorProvider.get(), getCarPositionInteractorProvider.get(), startParkingInteractorProvider.get(), resourceResolverProvider.get());
  }

  public static ParkingPresenter_Factory create(Provider<ZonesInteractor> zonesInteractorProvider,
      Provider<GetZoneInfoInteractor> getZoneInfoInteractorProvider,
      Provider<GetCarPositionInteractor> getCarPositionInteractorProvider,
      Provider<StartParkingInteractor> startParkingInteractorProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    // Only stores the providers and requests nothing from them. Any dependency failure is
    // therefore deferred until the first get().
    return new ParkingPresenter_Factory(zonesInteractorProvider, getZoneInfoInteractorProvider, getCarPositionInteractorProvider, startParkingInteractorProvider, resourceResolverProvider);
  }

  public static ParkingPresenter newInstance(ZonesInteractor zonesInteractor,
      GetZoneInfoInteractor getZoneInfoInteractor,
      GetCarPositionInteractor getCarPositionInteractor,
      StartParkingInteractor startParkingInteractor, ResourceResolver resourceResolver) {
    // Inside this factory, this is the only place the presenter's constructor is called. Code that
    // already holds the five dependencies can use it to build a presenter directly.
    return new ParkingPresenter(zonesInteractor, getZoneInfoInteractor, getCarPositionInteractor, startParkingInteractor, resourceResolver);
  }
}
