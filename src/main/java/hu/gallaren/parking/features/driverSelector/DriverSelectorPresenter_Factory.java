/*
 * Produces DriverSelectorPresenter objects that need no dependencies, so get simply constructs a
 * new one on every call.
 */
package hu.gallaren.parking.features.driverSelector;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriverSelectorPresenter_Factory implements Factory<DriverSelectorPresenter> {
  @Override
  public DriverSelectorPresenter get() {
    return newInstance();
  }

  public static DriverSelectorPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DriverSelectorPresenter newInstance() {
    return new DriverSelectorPresenter();
  }

  // The holder class delays creating the single shared factory until create first touches it,
  // relying on the JVM's lazy and thread-safe class initialization.
  private static final class InstanceHolder {
    private static final DriverSelectorPresenter_Factory INSTANCE = new DriverSelectorPresenter_Factory();
  }
}
