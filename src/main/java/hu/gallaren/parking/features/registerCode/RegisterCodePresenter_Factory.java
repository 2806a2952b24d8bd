/*
 * Builds RegisterCodePresenter objects for Dagger from a single RequestNewCodeInteractor provider.
 * get() takes an interactor from the provider and passes it to newInstance, which calls the
 * presenter's constructor.
 */
package hu.gallaren.parking.features.registerCode;

import dagger.internal.Factory;

import hu.gallaren.parking.core.interactor.RequestNewCodeInteractor;

import javax.inject.Provider;

public final class RegisterCodePresenter_Factory implements Factory<RegisterCodePresenter> {
  private final Provider<RequestNewCodeInteractor> requestNewCodeInteractorProvider;

  public RegisterCodePresenter_Factory(
      Provider<RequestNewCodeInteractor> requestNewCodeInteractorProvider) {
    this.requestNewCodeInteractorProvider = requestNewCodeInteractorProvider;
  }

  @Override
  public RegisterCodePresenter get() {
    // The factory keeps no presenter, so every call builds a new one around whatever interactor
    // the provider returns.
    return newInstance(requestNewCodeInteractorProvider.get());
  }

  public static RegisterCodePresenter_Factory create(
      Provider<RequestNewCodeInteractor> requestNewCodeInteractorProvider) {
    return new RegisterCodePresenter_Factory(requestNewCodeInteractorProvider);
  }

  public static RegisterCodePresenter newInstance(
      RequestNewCodeInteractor requestNewCodeInteractor) {
    // Callers holding an interactor can build a presenter here without any provider. This is the
    // only constructor call in this factory.
    return new RegisterCodePresenter(requestNewCodeInteractor);
  }
}
