/*
 * Dagger factory for AutoCompleteSearchPresenter: create returns one shared factory held in a
 * lazily loaded holder class, while get and newInstance build a new presenter on every call with
 * its no-argument constructor.
 */
package hu.gallaren.costcenter;

import dagger.internal.Factory;

public final class AutoCompleteSearchPresenter_Factory implements Factory<AutoCompleteSearchPresenter> {
  @Override
  public AutoCompleteSearchPresenter get() {
    return newInstance();
  }

  public static AutoCompleteSearchPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoCompleteSearchPresenter newInstance() {
    return new AutoCompleteSearchPresenter();
  }

  private static final class InstanceHolder {
    private static final AutoCompleteSearchPresenter_Factory INSTANCE = new AutoCompleteSearchPresenter_Factory();
  }
}
