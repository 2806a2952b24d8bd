/*
 * get() reads gsonProvider, then okHttpClientProvider, and passes both with the DataModule to the
 * static provide method, which has the module build the Retrofit and rejects a null result.
 */
package hu.gallaren.parking.core.dagger.dataModules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the authenticated tracking-server Retrofit; the component wraps it in DoubleCheck, so it is built once.
 */
public final class DataModule_ProvideAuthenticatedRetrofit$app_patternReleaseFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Three OkHttpClient sources in this package share this type, so only the component's binding of
   * this provider decides which client arrives here.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideAuthenticatedRetrofit$app_patternReleaseFactory(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideAuthenticatedRetrofit$app_patternRelease(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static DataModule_ProvideAuthenticatedRetrofit$app_patternReleaseFactory create(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideAuthenticatedRetrofit$app_patternReleaseFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideAuthenticatedRetrofit$app_patternRelease(DataModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedRetrofit$app_patternRelease(gson, okHttpClient));
  }
}
