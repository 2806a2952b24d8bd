/*
 * get() takes a Retrofit from retrofitProvider each time and hands it with the ApiModule to the
 * static provideLoginGpsmartAPI, which builds the API through the module and rejects null.
 */
package hu.gallaren.parking.core.dagger.dataModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.gallaren.parking.core.api.LoginGpsmartAPI;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates LoginGpsmartAPI from the unqualified (login) Retrofit; the component wraps it in DoubleCheck, so one proxy is
 * shared.
 */
public final class ApiModule_ProvideLoginGpsmartAPIFactory implements Factory<LoginGpsmartAPI> {
  private final ApiModule module;

  /**
   * Has to supply the unqualified Retrofit; by type alone it cannot be told apart from the parking
   * or authenticated one.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLoginGpsmartAPIFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginGpsmartAPI get() {
    return provideLoginGpsmartAPI(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideLoginGpsmartAPIFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLoginGpsmartAPIFactory(module, retrofitProvider);
  }

  public static LoginGpsmartAPI provideLoginGpsmartAPI(ApiModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginGpsmartAPI(retrofit));
  }
}
