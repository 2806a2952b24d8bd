/*
 * Dagger factory that builds an ExpiredParkingSessionHandlingInterceptor from a Gson instance and
 * a LoginRemoteDataSource. The constructor keeps the two providers, get pulls one value from each,
 * and newInstance passes them to the interceptor's constructor.
 */
package hu.gallaren.parking.core.api.interceptors;

import com.google.gson.Gson;

import dagger.internal.Factory;

import hu.gallaren.parking.core.datasource.remote.LoginRemoteDataSource;

import javax.inject.Provider;

public final class ExpiredParkingSessionHandlingInterceptor_Factory implements Factory<ExpiredParkingSessionHandlingInterceptor> {
  private final Provider<Gson> gsonProvider;

  private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  public ExpiredParkingSessionHandlingInterceptor_Factory(Provider<Gson> gsonProvider,
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider) {
    this.gsonProvider = gsonProvider;
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
  }

  @Override
  public ExpiredParkingSessionHandlingInterceptor get() {
    // The argument order is Gson first, then the data source, which is the reverse of the Gpsmart
    // interceptor factory's order.
    return newInstance(gsonProvider.get(), loginRemoteDataSourceProvider.get());
  }

  public static ExpiredParkingSessionHandlingInterceptor_Factory create(
      Provider<Gson> gsonProvider, Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider) {
    return new ExpiredParkingSessionHandlingInterceptor_Factory(gsonProvider, loginRemoteDataSourceProvider);
  }

  public static ExpiredParkingSessionHandlingInterceptor newInstance(Gson gson,
      LoginRemoteDataSource loginRemoteDataSource) {
    // A new interceptor is made on every call; this factory keeps no instance of its own.
    return new ExpiredParkingSessionHandlingInterceptor(gson, loginRemoteDataSource);
  }
}
