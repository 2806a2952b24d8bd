/*
 * get() reads retrofitProvider on each call and gives that Retrofit, with the ApiModule, to the
 * static provideParkingAPI, which creates the API through the module and throws on null.
 */
package hu.gallaren.parking.core.dagger.dataModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.gallaren.parking.core.api.ParkingAPI;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates ParkingAPI from the parking Retrofit; the component wraps it in DoubleCheck, so one proxy is
 * shared.
 */
public final class ApiModule_ProvideParkingAPIFactory implements Factory<ParkingAPI> {
  private final ApiModule module;

  /**
   * Has to be the parking Retrofit; all three Retrofit sources in this package share the Retrofit
   * type.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideParkingAPIFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParkingAPI get() {
    return provideParkingAPI(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideParkingAPIFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideParkingAPIFactory(module, retrofitProvider);
  }

  public static ParkingAPI provideParkingAPI(ApiModule instance, Retrofit retrofit) {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideParkingAPI(retrofit));
  }
}
