/*
 * Dagger factory that gets a ResourceResolver from an AndroidModule's provide method and fails
 * through checkNotNullFromProvides if that method returns null.
 */
package hu.gallaren.parking.core.dagger.contextModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideResourceResolver$app_patternReleaseFactory implements Factory<ResourceResolver> {
  private final AndroidModule module;

  public AndroidModule_ProvideResourceResolver$app_patternReleaseFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public ResourceResolver get() {
    return provideResourceResolver$app_patternRelease(module);
  }

  public static AndroidModule_ProvideResourceResolver$app_patternReleaseFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideResourceResolver$app_patternReleaseFactory(module);
  }

  public static ResourceResolver provideResourceResolver$app_patternRelease(AndroidModule instance) {
    // This path takes the resolver from the module, while ResourceResolver_Factory builds one
    // directly from a Context.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceResolver$app_patternRelease());
  }
}
