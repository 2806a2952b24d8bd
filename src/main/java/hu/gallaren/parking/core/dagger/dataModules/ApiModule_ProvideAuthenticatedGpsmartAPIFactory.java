/*
 * get() reads a Retrofit from retrofitProvider on every call and passes it, with the held
 * ApiModule, to the static provideAuthenticatedGpsmartAPI, which calls the module and turns a null
 * result into an exception.
 */
package hu.gallaren.parking.core.dagger.dataModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.gallaren.parking.core.api.AuthenticatedGpsmartAPI;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates AuthenticatedGpsmartAPI from the authenticated tracking-server Retrofit; the component wraps it in DoubleCheck, so one proxy is
 * shared.
 */
public final class ApiModule_ProvideAuthenticatedGpsmartAPIFactory implements Factory<AuthenticatedGpsmartAPI> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthenticatedGpsmartAPIFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticatedGpsmartAPI get() {
    // Asks the provider again on each call; the Retrofit is shared only if that provider is
    // scoped.
    return provideAuthenticatedGpsmartAPI(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAuthenticatedGpsmartAPIFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthenticatedGpsmartAPIFactory(module, retrofitProvider);
  }

  public static AuthenticatedGpsmartAPI provideAuthenticatedGpsmartAPI(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException instead of handing a null API to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedGpsmartAPI(retrofit));
  }
}
