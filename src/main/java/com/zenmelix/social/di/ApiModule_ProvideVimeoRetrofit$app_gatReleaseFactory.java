/*
 * Builds a Retrofit for Dagger from a Gson and an OkHttpClient, both supplied through providers
 * passed in at construction. get resolves the Gson first, then the client, and passes both to the
 * module's provideVimeoRetrofit method. The factory stores no result, so each get call returns
 * whatever the module produces that time.
 */
package com.zenmelix.social.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVimeoRetrofit$app_gatReleaseFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideVimeoRetrofit$app_gatReleaseFactory(ApiModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return proxyProvideVimeoRetrofit$app_gatRelease(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideVimeoRetrofit$app_gatReleaseFactory create(ApiModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideVimeoRetrofit$app_gatReleaseFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideVimeoRetrofit$app_gatRelease(ApiModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException with this message, so nothing injected
    // with this Retrofit ever sees null.
    return Preconditions.checkNotNull(instance.provideVimeoRetrofit$app_gatRelease(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
