/*
 * Builds ActionSelectorPresenter objects by taking one value from each of three providers and
 * passing them to the presenter's constructor. get is the Provider entry point and create wraps
 * the three providers into a factory. newInstance does the construction from values that are
 * already resolved, so it can be called without any providers. The factory holds no state besides
 * the providers.
 */
package hu.gallaren.parking.features.actionSelector;

import dagger.internal.Factory;

import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver;
import hu.gallaren.parking.core.interactor.GetCurrentParkingStateInteractor;
import hu.gallaren.parking.core.interactor.StopParkingInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionSelectorPresenter_Factory implements Factory<ActionSelectorPresenter> {
  private final Provider<GetCurrentParkingStateInteractor> currentParkingStateInteractorProvider;

  private final Provider<StopParkingInteractor> stopParkingInteractorProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  public ActionSelectorPresenter_Factory(
      Provider<GetCurrentParkingStateInteractor> currentParkingStateInteractorProvider,
      Provider<StopParkingInteractor> stopParkingInteractorProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    this.currentParkingStateInteractorProvider = currentParkingStateInteractorProvider;
    this.stopParkingInteractorProvider = stopParkingInteractorProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public ActionSelectorPresenter get() {
    // Arguments are fetched in constructor order: the parking-state interactor, then the stop
    // interactor, then the resource resolver. Every get on this factory calls get on all three
    // providers again, so two presenters may receive separate dependency objects unless those
    // providers cache.
    return newInstance(currentParkingStateInteractorProvider.get(), stopParkingInteractorProvider.get(), resourceResolverProvider.get());
  }

  public static ActionSelectorPresenter_Factory create(
      Provider<GetCurrentParkingStateInteractor> currentParkingStateInteractorProvider,
      Provider<StopParkingInteractor> stopParkingInteractorProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    return new ActionSelectorPresenter_Factory(currentParkingStateInteractorProvider, stopParkingInteractorProvider, resourceResolverProvider);
  }

  // Takes ready dependencies and skips the providers entirely; get routes through here so
  // construction happens in one place.
  public static ActionSelectorPresenter newInstance(
      GetCurrentParkingStateInteractor currentParkingStateInteractor,
      StopParkingInteractor stopParkingInteractor, ResourceResolver resourceResolver) {
    return new ActionSelectorPresenter(currentParkingStateInteractor, stopParkingInteractor, resourceResolver);
  }
}
