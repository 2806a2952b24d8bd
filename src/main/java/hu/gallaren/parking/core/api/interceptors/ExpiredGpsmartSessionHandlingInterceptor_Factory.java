/*
 * Dagger factory that builds an ExpiredGpsmartSessionHandlingInterceptor from a
 * LoginRemoteDataSource and a GsonXml parser. Both providers are stored by create or the
 * constructor. Each get call asks both providers for a value and hands the pair to newInstance,
 * which calls the interceptor's constructor.
 */
package hu.gallaren.parking.core.api.interceptors;

import com.stanfy.gsonxml.GsonXml;

import dagger.internal.Factory;

import hu.gallaren.parking.core.datasource.remote.LoginRemoteDataSource;

import javax.inject.Provider;

public final class ExpiredGpsmartSessionHandlingInterceptor_Factory implements Factory<ExpiredGpsmartSessionHandlingInterceptor> {
  private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private final Provider<GsonXml> gsonXmlProvider;

  public ExpiredGpsmartSessionHandlingInterceptor_Factory(
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<GsonXml> gsonXmlProvider) {
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
    this.gsonXmlProvider = gsonXmlProvider;
  }

  @Override
  public ExpiredGpsmartSessionHandlingInterceptor get() {
    // Nothing is cached, so every get builds a new interceptor; any single-instance scoping must
    // come from whatever wraps this factory.
    return newInstance(loginRemoteDataSourceProvider.get(), gsonXmlProvider.get());
  }

  public static ExpiredGpsmartSessionHandlingInterceptor_Factory create(
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<GsonXml> gsonXmlProvider) {
    return new ExpiredGpsmartSessionHandlingInterceptor_Factory(loginRemoteDataSourceProvider, gsonXmlProvider);
  }

  public static ExpiredGpsmartSessionHandlingInterceptor newInstance(
      LoginRemoteDataSource loginRemoteDataSource, GsonXml gsonXml) {
    // Skips the providers, for callers that already hold both dependencies.
    return new ExpiredGpsmartSessionHandlingInterceptor(loginRemoteDataSource, gsonXml);
  }
}
