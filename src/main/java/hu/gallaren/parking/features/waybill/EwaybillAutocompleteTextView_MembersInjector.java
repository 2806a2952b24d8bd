/*
 * Assigns an EwaybillRepository to an EwaybillAutocompleteTextView after the view is constructed,
 * so the view has the repository only once injectMembers has run. The single Provider is read on
 * each injectMembers call. The static injectEwaybillRepository skips the provider and writes the
 * given repository directly, which works because the field is reachable from this package.
 */
package hu.gallaren.parking.features.waybill;

import dagger.MembersInjector;

import hu.gallaren.parking.core.repository.EwaybillRepository;

import javax.inject.Provider;

/**
 * Sets the ewaybillRepository field on an already constructed EwaybillAutocompleteTextView; the
 * field must stay non-private and keep this name.
 */
public final class EwaybillAutocompleteTextView_MembersInjector implements MembersInjector<EwaybillAutocompleteTextView> {
  private final Provider<EwaybillRepository> ewaybillRepositoryProvider;

  public EwaybillAutocompleteTextView_MembersInjector(Provider<EwaybillRepository> ewaybillRepositoryProvider) {
    this.ewaybillRepositoryProvider = ewaybillRepositoryProvider;
  }

  public static MembersInjector<EwaybillAutocompleteTextView> create(Provider<EwaybillRepository> ewaybillRepositoryProvider) {
    return new EwaybillAutocompleteTextView_MembersInjector(ewaybillRepositoryProvider);
  }

  @Override
  public void injectMembers(EwaybillAutocompleteTextView instance) {
    injectEwaybillRepository(instance, ewaybillRepositoryProvider.get());
  }

  public static void injectEwaybillRepository(EwaybillAutocompleteTextView instance, EwaybillRepository ewaybillRepository) {
    instance.ewaybillRepository = ewaybillRepository;
  }
}
