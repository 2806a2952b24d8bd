/*
 * get() reads gsonProvider and then okHttpClientProvider, and hands both, with the DataModule, to
 * the static provide method, which has the module build the parking Retrofit and throws if it
 * returns null.
 */
package hu.gallaren.parking.core.dagger.dataModules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the parking Retrofit; the component wraps it in DoubleCheck, so it is built once.
 */
public final class DataModule_ProvideParkingRetrofit$app_patternReleaseFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Has to be bound to the parking client; three OkHttpClient sources in this package share the
   * type, so the component's binding decides which one arrives.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideParkingRetrofit$app_patternReleaseFactory(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideParkingRetrofit$app_patternRelease(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static DataModule_ProvideParkingRetrofit$app_patternReleaseFactory create(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideParkingRetrofit$app_patternReleaseFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideParkingRetrofit$app_patternRelease(DataModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideParkingRetrofit$app_patternRelease(gson, okHttpClient));
  }
}
