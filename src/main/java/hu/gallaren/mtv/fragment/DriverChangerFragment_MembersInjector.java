/*
 * Fills the two injected fields of DriverChangerFragment. It holds one Provider per field;
 * injectMembers takes one instance from each and assigns it straight to the fragment's
 * package-visible field through the static helpers.
 */
package hu.gallaren.mtv.fragment;

import dagger.MembersInjector;

import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver;
import hu.gallaren.parking.core.interactor.SendRfidDriverIdentificationInteractor;

import javax.inject.Provider;

public final class DriverChangerFragment_MembersInjector implements MembersInjector<DriverChangerFragment> {
  private final Provider<SendRfidDriverIdentificationInteractor> mRfidInteractorProvider;
  private final Provider<ResourceResolver> mResourceResolverProvider;

  public DriverChangerFragment_MembersInjector(
      Provider<SendRfidDriverIdentificationInteractor> mRfidInteractorProvider,
      Provider<ResourceResolver> mResourceResolverProvider) {
    this.mRfidInteractorProvider = mRfidInteractorProvider;
    this.mResourceResolverProvider = mResourceResolverProvider;
  }

  public static MembersInjector<DriverChangerFragment> create(
      Provider<SendRfidDriverIdentificationInteractor> mRfidInteractorProvider,
      Provider<ResourceResolver> mResourceResolverProvider) {
    return new DriverChangerFragment_MembersInjector(mRfidInteractorProvider, mResourceResolverProvider);
  }

  @Override
  public void injectMembers(DriverChangerFragment instance) {
    // Each call asks the providers again: the interactor first, then the resolver.
    injectMRfidInteractor(instance, mRfidInteractorProvider.get());
    injectMResourceResolver(instance, mResourceResolverProvider.get());
  }

  public static void injectMRfidInteractor(DriverChangerFragment instance,
      SendRfidDriverIdentificationInteractor mRfidInteractor) {
    instance.mRfidInteractor = mRfidInteractor;
  }

  public static void injectMResourceResolver(DriverChangerFragment instance,
      ResourceResolver mResourceResolver) {
    instance.mResourceResolver = mResourceResolver;
  }
}
