/*
 * Assigns a RegisterCodeFragment's presenter field. injectMembers fetches a
 * RegisterCodeMvp.Presenter from the provider and passes it to the static injectPresenter.
 */
package hu.gallaren.parking.features.registerCode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCodeFragment_MembersInjector implements
    MembersInjector<RegisterCodeFragment> {
  private final Provider<RegisterCodeMvp.Presenter> presenterProvider;

  public RegisterCodeFragment_MembersInjector(
      Provider<RegisterCodeMvp.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterCodeFragment> create(
      Provider<RegisterCodeMvp.Presenter> presenterProvider) {
    return new RegisterCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterCodeFragment instance) {
    // The provider is asked for a value on every call, so injecting the same fragment twice may
    // store a different presenter each time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegisterCodeFragment instance,
      RegisterCodeMvp.Presenter presenter) {
    // Writes the field directly with no null check, so a null presenter is stored as-is.
    instance.presenter = presenter;
  }
}
