/*
 * Supplies the main Retrofit to Dagger. Each get() takes fresh values from the Gson and
 * OkHttpClient providers and hands them to ApiModule's Retrofit method through the static proxy.
 * The constructor and create() only store the module and the providers, so nothing is built before
 * get().
 */
package com.zenmelix.social.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Joins a Gson and an OkHttpClient into the main Retrofit via ApiModule.
 */
public final class ApiModule_ProvideRetrofit$app_gatReleaseFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofit$app_gatReleaseFactory(ApiModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return proxyProvideRetrofit$app_gatRelease(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRetrofit$app_gatReleaseFactory create(ApiModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofit$app_gatReleaseFactory(module, gsonProvider, okHttpClientProvider);
  }

  /**
   * A null from the module method fails here with a NullPointerException carrying the message,
   * instead of reaching an injected field.
   */
  public static Retrofit proxyProvideRetrofit$app_gatRelease(ApiModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofit$app_gatRelease(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
