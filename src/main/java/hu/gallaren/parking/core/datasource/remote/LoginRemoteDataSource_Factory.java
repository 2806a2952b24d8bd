/*
 * Dependency-injection factory that supplies a LoginRemoteDataSource from three providers: the
 * login API client, a Gson instance and a GsonXml instance. Whether those collaborators are shared
 * between calls is decided by the providers themselves.
 */
package hu.gallaren.parking.core.datasource.remote;

import com.google.gson.Gson;
import com.stanfy.gsonxml.GsonXml;

import dagger.internal.Factory;

import hu.gallaren.parking.core.api.LoginGpsmartAPI;

import javax.inject.Provider;

/**
 * Builds one LoginRemoteDataSource each time get() is called; the interceptors use it to log in
 * again when a session has expired.
 */
public final class LoginRemoteDataSource_Factory implements Factory<LoginRemoteDataSource> {
  private final Provider<LoginGpsmartAPI> apiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GsonXml> gsonXmlProvider;

  public LoginRemoteDataSource_Factory(Provider<LoginGpsmartAPI> apiProvider,
      Provider<Gson> gsonProvider, Provider<GsonXml> gsonXmlProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.gsonXmlProvider = gsonXmlProvider;
  }

  @Override
  public LoginRemoteDataSource get() {
    // The providers are resolved only here, so building the factory does not create any
    // dependency, and each get() asks all three again.
    return newInstance(apiProvider.get(), gsonProvider.get(), gsonXmlProvider.get());
  }

  public static LoginRemoteDataSource_Factory create(Provider<LoginGpsmartAPI> apiProvider,
      Provider<Gson> gsonProvider, Provider<GsonXml> gsonXmlProvider) {
    return new LoginRemoteDataSource_Factory(apiProvider, gsonProvider, gsonXmlProvider);
  }

  /**
   * Builds a data source from already resolved values, bypassing the providers; create() is the
   * entry point when only providers are at hand.
   */
  public static LoginRemoteDataSource newInstance(LoginGpsmartAPI api, Gson gson,
      GsonXml gsonXml) {
    return new LoginRemoteDataSource(api, gson, gsonXml);
  }
}
