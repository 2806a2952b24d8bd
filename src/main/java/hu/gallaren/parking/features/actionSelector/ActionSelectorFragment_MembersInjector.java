/*
 * Sets the presenter field of an ActionSelectorFragment that already exists, taking the value from
 * the stored Provider each time injectMembers runs. The static injectPresenter writes a given
 * presenter directly, without using the provider.
 */
package hu.gallaren.parking.features.actionSelector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionSelectorFragment_MembersInjector implements MembersInjector<ActionSelectorFragment> {
  private final Provider<ActionSelectorMvp.Presenter> presenterProvider;

  public ActionSelectorFragment_MembersInjector(
      Provider<ActionSelectorMvp.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActionSelectorFragment> create(
      Provider<ActionSelectorMvp.Presenter> presenterProvider) {
    return new ActionSelectorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActionSelectorFragment instance) {
    // get is called on every injection, so whether fragments share one presenter depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ActionSelectorFragment instance,
      ActionSelectorMvp.Presenter presenter) {
    instance.presenter = presenter;
  }
}
