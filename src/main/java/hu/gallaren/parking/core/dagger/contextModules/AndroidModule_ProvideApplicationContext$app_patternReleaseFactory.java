/*
 * Dagger factory that supplies a Context from an AndroidModule. get calls the static provide
 * method, which asks the module and runs the result through checkNotNullFromProvides, so a null
 * from the module throws here.
 */
package hu.gallaren.parking.core.dagger.contextModules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideApplicationContext$app_patternReleaseFactory implements Factory<Context> {
  private final AndroidModule module;

  public AndroidModule_ProvideApplicationContext$app_patternReleaseFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The module is asked again on every get; whether the same Context comes back depends on the
    // module.
    return provideApplicationContext$app_patternRelease(module);
  }

  public static AndroidModule_ProvideApplicationContext$app_patternReleaseFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideApplicationContext$app_patternReleaseFactory(module);
  }

  public static Context provideApplicationContext$app_patternRelease(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext$app_patternRelease());
  }
}
