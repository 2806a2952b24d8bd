/*
 * Copies one presenter and one ResourceResolver, each taken from its Provider, straight into the
 * matching fields of a SettingsFragment that already exists. A caller builds the injector through
 * create or the constructor and then calls injectMembers once per fragment. The two static inject
 * methods set either field on its own, with no provider involved.
 */
package hu.gallaren.parking.features.settings;

import dagger.MembersInjector;

import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver;

import javax.inject.Provider;

/**
 * Sets the presenter and resourceResolver fields on an already constructed SettingsFragment; both
 * must be set before the fragment builds its view model.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsMvp.Presenter> presenterProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsMvp.Presenter> presenterProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    this.presenterProvider = presenterProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsMvp.Presenter> presenterProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider, resourceResolverProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Both providers are asked again on every call, so whether two fragments share a presenter
    // depends on the providers' scope. The presenter is assigned before the resolver.
    injectPresenter(instance, presenterProvider.get());
    injectResourceResolver(instance, resourceResolverProvider.get());
  }

  public static void injectPresenter(SettingsFragment instance, SettingsMvp.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourceResolver(SettingsFragment instance,
      ResourceResolver resourceResolver) {
    instance.resourceResolver = resourceResolver;
  }
}
