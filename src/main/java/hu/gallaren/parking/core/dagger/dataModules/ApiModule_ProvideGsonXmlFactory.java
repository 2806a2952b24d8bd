/*
 * get() passes the held ApiModule to the static provideGsonXml, which calls the module's
 * provideGsonXml().
 */
package hu.gallaren.parking.core.dagger.dataModules;

import com.stanfy.gsonxml.GsonXml;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: every get() builds a new GsonXml through ApiModule.
 */
public final class ApiModule_ProvideGsonXmlFactory implements Factory<GsonXml> {
  private final ApiModule module;

  public ApiModule_ProvideGsonXmlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GsonXml get() {
    return provideGsonXml(module);
  }

  public static ApiModule_ProvideGsonXmlFactory create(ApiModule module) {
    return new ApiModule_ProvideGsonXmlFactory(module);
  }

  public static GsonXml provideGsonXml(ApiModule instance) {
    // A null from the module becomes a NullPointerException here, so no injection site receives
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonXml());
  }
}
