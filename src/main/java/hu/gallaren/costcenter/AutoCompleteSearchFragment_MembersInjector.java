/*
 * Dagger members injector that fills the presenter field of an AutoCompleteSearchFragment.
 * injectMembers asks the provider for a presenter on each call and passes it to the static
 * injectPresenter, which assigns the field directly, so the field must be reachable from this
 * package.
 */
package hu.gallaren.costcenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoCompleteSearchFragment_MembersInjector implements MembersInjector<AutoCompleteSearchFragment> {
  private final Provider<AutoCompleteSearchMvp.Presenter> presenterProvider;

  public AutoCompleteSearchFragment_MembersInjector(
      Provider<AutoCompleteSearchMvp.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoCompleteSearchFragment> create(
      Provider<AutoCompleteSearchMvp.Presenter> presenterProvider) {
    return new AutoCompleteSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutoCompleteSearchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AutoCompleteSearchFragment instance,
      AutoCompleteSearchMvp.Presenter presenter) {
    // Plain assignment: any presenter already set on the instance is replaced.
    instance.presenter = presenter;
  }
}
