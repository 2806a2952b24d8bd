/*
 * Dagger factory that supplies an MtvaDatabase from an AndroidModule. get calls the static provide
 * method, which asks the module and checks the result with checkNotNullFromProvides.
 */
package hu.gallaren.parking.core.dagger.contextModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.gallaren.parking.core.datasource.local.MtvaDatabase;

public final class AndroidModule_ProvideRoomDb$app_patternReleaseFactory implements Factory<MtvaDatabase> {
  private final AndroidModule module;

  public AndroidModule_ProvideRoomDb$app_patternReleaseFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public MtvaDatabase get() {
    // The module is asked anew on each call; this class keeps no database of its own.
    return provideRoomDb$app_patternRelease(module);
  }

  public static AndroidModule_ProvideRoomDb$app_patternReleaseFactory create(AndroidModule module) {
    return new AndroidModule_ProvideRoomDb$app_patternReleaseFactory(module);
  }

  public static MtvaDatabase provideRoomDb$app_patternRelease(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoomDb$app_patternRelease());
  }
}
