/*
 * Produces a new FcmIdProvider on every get call. The factory itself has no state, so create
 * always returns one shared instance held in the nested holder class and built the first time it
 * is needed.
 */
package hu.gallaren.parking.features.fcm;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FcmIdProvider_Factory implements Factory<FcmIdProvider> {
  @Override
  public FcmIdProvider get() {
    return newInstance();
  }

  public static FcmIdProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FcmIdProvider newInstance() {
    return new FcmIdProvider();
  }

  private static final class InstanceHolder {
    private static final FcmIdProvider_Factory INSTANCE = new FcmIdProvider_Factory();
  }
}
