/*
 * Assigns a StopParkingInteractor to the stopParkingInteractor field of a StopParkingService that
 * already exists, taking the value from the stored provider whenever injectMembers runs.
 * injectStopParkingInteractor does the same write with a value supplied by the caller.
 */
package hu.gallaren.parking.features.fcm;

import dagger.MembersInjector;

import hu.gallaren.parking.core.interactor.StopParkingInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StopParkingService_MembersInjector implements MembersInjector<StopParkingService> {
  private final Provider<StopParkingInteractor> stopParkingInteractorProvider;

  public StopParkingService_MembersInjector(
      Provider<StopParkingInteractor> stopParkingInteractorProvider) {
    this.stopParkingInteractorProvider = stopParkingInteractorProvider;
  }

  public static MembersInjector<StopParkingService> create(
      Provider<StopParkingInteractor> stopParkingInteractorProvider) {
    return new StopParkingService_MembersInjector(stopParkingInteractorProvider);
  }

  @Override
  public void injectMembers(StopParkingService instance) {
    // A new get call is made per injection, so each service receives whatever the provider returns
    // at that moment, shared or not depending on how the provider is scoped.
    injectStopParkingInteractor(instance, stopParkingInteractorProvider.get());
  }

  public static void injectStopParkingInteractor(StopParkingService instance,
      StopParkingInteractor stopParkingInteractor) {
    instance.stopParkingInteractor = stopParkingInteractor;
  }
}
