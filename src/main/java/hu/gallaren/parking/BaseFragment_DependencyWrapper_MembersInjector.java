/*
 * Dagger members injector that fills the dynamicPermissionHelper field of a
 * BaseFragment.DependencyWrapper that already exists. injectMembers takes one helper from the
 * stored provider on each call and passes it to the static injectDynamicPermissionHelper, which
 * does the actual field write. The static method can also be called directly with a helper already
 * at hand.
 */
package hu.gallaren.parking;

import dagger.MembersInjector;

import hu.gallaren.parking.features.utils.DynamicPermissionHelper;

import javax.inject.Provider;

public final class BaseFragment_DependencyWrapper_MembersInjector implements MembersInjector<BaseFragment.DependencyWrapper> {
  private final Provider<DynamicPermissionHelper> dynamicPermissionHelperProvider;

  public BaseFragment_DependencyWrapper_MembersInjector(
      Provider<DynamicPermissionHelper> dynamicPermissionHelperProvider) {
    this.dynamicPermissionHelperProvider = dynamicPermissionHelperProvider;
  }

  public static MembersInjector<BaseFragment.DependencyWrapper> create(
      Provider<DynamicPermissionHelper> dynamicPermissionHelperProvider) {
    return new BaseFragment_DependencyWrapper_MembersInjector(dynamicPermissionHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment.DependencyWrapper instance) {
    injectDynamicPermissionHelper(instance, dynamicPermissionHelperProvider.get());
  }

  public static void injectDynamicPermissionHelper(BaseFragment.DependencyWrapper instance,
      DynamicPermissionHelper dynamicPermissionHelper) {
    // Writes straight to the field, so the field must be visible from this package, and running
    // injection twice replaces the first helper.
    instance.dynamicPermissionHelper = dynamicPermissionHelper;
  }
}
