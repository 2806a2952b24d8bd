/*
 * Puts a StoredRouteMvp.Presenter from the held Provider into the presenter field of a
 * StoredRouteFragment that already exists, by direct assignment from this package. create and the
 * constructor build the same injector. injectMembers reads the provider on each call, while
 * injectPresenter writes a given presenter without any provider.
 */
package hu.gallaren.parking.features.storedRoute;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an already constructed StoredRouteFragment; the field must stay non-private and keep
 * this name.
 */
public final class StoredRouteFragment_MembersInjector implements MembersInjector<StoredRouteFragment> {
  private final Provider<StoredRouteMvp.Presenter> presenterProvider;

  public StoredRouteFragment_MembersInjector(Provider<StoredRouteMvp.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoredRouteFragment> create(Provider<StoredRouteMvp.Presenter> presenterProvider) {
    return new StoredRouteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoredRouteFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoredRouteFragment instance, StoredRouteMvp.Presenter presenter) {
    instance.presenter = presenter;
  }
}
