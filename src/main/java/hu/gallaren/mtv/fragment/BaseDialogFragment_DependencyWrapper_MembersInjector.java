/*
 * Dagger members injector that fills the dynamicPermissionHelper field of a
 * BaseDialogFragment.DependencyWrapper. The create factory wraps a provider, and injectMembers
 * asks that provider for an instance on each call. It hands the instance to the static
 * injectDynamicPermissionHelper, which assigns the field directly, so the field cannot be private.
 */
package hu.gallaren.mtv.fragment;

import dagger.MembersInjector;

import hu.gallaren.parking.features.utils.DynamicPermissionHelper;

import javax.inject.Provider;

public final class BaseDialogFragment_DependencyWrapper_MembersInjector
  implements MembersInjector<BaseDialogFragment.DependencyWrapper> {
  private final Provider<DynamicPermissionHelper> dynamicPermissionHelperProvider;

  public BaseDialogFragment_DependencyWrapper_MembersInjector(
      Provider<DynamicPermissionHelper> dynamicPermissionHelperProvider) {
    this.dynamicPermissionHelperProvider = dynamicPermissionHelperProvider;
  }

  public static MembersInjector<BaseDialogFragment.DependencyWrapper> create(
      Provider<DynamicPermissionHelper> dynamicPermissionHelperProvider) {
    return new BaseDialogFragment_DependencyWrapper_MembersInjector(dynamicPermissionHelperProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment.DependencyWrapper instance) {
    // Provider.get runs once per injection, so whether wrappers share one helper depends on how
    // the provider is bound.
    injectDynamicPermissionHelper(instance, dynamicPermissionHelperProvider.get());
  }

  public static void injectDynamicPermissionHelper(
      BaseDialogFragment.DependencyWrapper instance,
      DynamicPermissionHelper dynamicPermissionHelper) {
    instance.dynamicPermissionHelper = dynamicPermissionHelper;
  }
}
