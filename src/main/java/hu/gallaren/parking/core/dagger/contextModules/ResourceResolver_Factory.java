/*
 * Dagger factory that builds a ResourceResolver from a Context. get asks the stored provider for a
 * context and passes it to newInstance, which calls the constructor, so every call yields a new
 * resolver.
 */
package hu.gallaren.parking.core.dagger.contextModules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceResolver_Factory implements Factory<ResourceResolver> {
  private final Provider<Context> contextProvider;

  public ResourceResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceResolver get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceResolver_Factory create(Provider<Context> contextProvider) {
    return new ResourceResolver_Factory(contextProvider);
  }

  /**
   * Builds the resolver directly from a given Context, without the provider.
   */
  public static ResourceResolver newInstance(Context context) {
    return new ResourceResolver(context);
  }
}
