/*
 * Dagger factory that supplies an EwaybillDatabase from an AndroidModule. get defers to the static
 * provide method, which calls the module and runs the result through checkNotNullFromProvides.
 */
package hu.gallaren.parking.core.dagger.contextModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.gallaren.parking.core.datasource.local.EwaybillDatabase;

public final class AndroidModule_ProvideEwaybillRoomDb$app_patternReleaseFactory implements Factory<EwaybillDatabase> {
  private final AndroidModule module;

  public AndroidModule_ProvideEwaybillRoomDb$app_patternReleaseFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public EwaybillDatabase get() {
    // A call to the module happens each time; if it builds a new database on every call, only
    // outside scoping keeps a single instance.
    return provideEwaybillRoomDb$app_patternRelease(module);
  }

  public static AndroidModule_ProvideEwaybillRoomDb$app_patternReleaseFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideEwaybillRoomDb$app_patternReleaseFactory(module);
  }

  public static EwaybillDatabase provideEwaybillRoomDb$app_patternRelease(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEwaybillRoomDb$app_patternRelease());
  }
}
