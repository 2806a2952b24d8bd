/*
 * Fills a ParkingFragment's presenter field. injectMembers asks the provider for a
 * ParkingMvp.Presenter and passes it to the static injectPresenter, which assigns the field
 * directly.
 */
package hu.gallaren.parking.features.parking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingFragment_MembersInjector implements MembersInjector<ParkingFragment> {
  private final Provider<ParkingMvp.Presenter> presenterProvider;

  public ParkingFragment_MembersInjector(Provider<ParkingMvp.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParkingFragment> create(
      Provider<ParkingMvp.Presenter> presenterProvider) {
    return new ParkingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParkingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ParkingFragment instance, ParkingMvp.Presenter presenter) {
    // This is a plain field write, so calling it again replaces any presenter that was already
    // set, and a null value is stored as-is.
    instance.presenter = presenter;
  }
}
