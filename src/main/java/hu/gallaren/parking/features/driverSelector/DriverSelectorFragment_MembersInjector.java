/*
 * Sets the presenter field of a DriverSelectorFragment that already exists, taking the value from
 * the stored Provider whenever injectMembers runs. injectPresenter does the same write with a
 * presenter supplied by the caller.
 */
package hu.gallaren.parking.features.driverSelector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriverSelectorFragment_MembersInjector implements MembersInjector<DriverSelectorFragment> {
  private final Provider<DriverSelectorMvp.Presenter> presenterProvider;

  public DriverSelectorFragment_MembersInjector(
      Provider<DriverSelectorMvp.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverSelectorFragment> create(
      Provider<DriverSelectorMvp.Presenter> presenterProvider) {
    return new DriverSelectorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverSelectorFragment instance) {
    // A fresh get call is made per injection, so whether fragments share one presenter depends on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DriverSelectorFragment instance,
      DriverSelectorMvp.Presenter presenter) {
    instance.presenter = presenter;
  }
}
