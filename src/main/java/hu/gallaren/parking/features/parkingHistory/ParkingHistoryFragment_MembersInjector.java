/*
 * Sets the presenter field on a ParkingHistoryFragment. injectMembers draws a
 * ParkingHistoryMvp.Presenter from the stored provider and passes it to the static
 * injectPresenter.
 */
package hu.gallaren.parking.features.parkingHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingHistoryFragment_MembersInjector implements
    MembersInjector<ParkingHistoryFragment> {
  private final Provider<ParkingHistoryMvp.Presenter> presenterProvider;

  public ParkingHistoryFragment_MembersInjector(
      Provider<ParkingHistoryMvp.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParkingHistoryFragment> create(
      Provider<ParkingHistoryMvp.Presenter> presenterProvider) {
    return new ParkingHistoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParkingHistoryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ParkingHistoryFragment instance,
      ParkingHistoryMvp.Presenter presenter) {
    // A direct field assignment with no check, so the field must be reachable from this package,
    // and injecting twice keeps only the later presenter.
    instance.presenter = presenter;
  }
}
