package hu.gallaren.parking.features.routes;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an already constructed RoutesFragment; the field must stay non-private and keep
 * this name.
 */
public final class RoutesFragment_MembersInjector implements MembersInjector<RoutesFragment> {
  private final Provider<RoutesMvp.Presenter> presenterProvider;

  public RoutesFragment_MembersInjector(Provider<RoutesMvp.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoutesFragment> create(Provider<RoutesMvp.Presenter> presenterProvider) {
    return new RoutesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoutesFragment instance) {
    // Asks the provider again on every injection. Whether two fragments share one presenter
    // depends on the provider, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RoutesFragment instance, RoutesMvp.Presenter presenter) {
    instance.presenter = presenter;
  }
}
