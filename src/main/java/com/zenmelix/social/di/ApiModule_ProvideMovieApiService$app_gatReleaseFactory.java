/*
 * Builds the ApiService for Dagger. get pulls a Retrofit from the injected provider, hands it to
 * the module's provideMovieApiService method and null-checks the result before returning it.
 * Nothing is cached here, so each get call asks the provider and the module again.
 */
package com.zenmelix.social.di;

import com.zenmelix.edustream.data.db.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMovieApiService$app_gatReleaseFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMovieApiService$app_gatReleaseFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return proxyProvideMovieApiService$app_gatRelease(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideMovieApiService$app_gatReleaseFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMovieApiService$app_gatReleaseFactory(module, retrofitProvider);
  }

  public static ApiService proxyProvideMovieApiService$app_gatRelease(ApiModule instance,
      Retrofit retrofit) {
    // If the module returns a null service, this throws NullPointerException with this message, so
    // null is never injected.
    return Preconditions.checkNotNull(instance.provideMovieApiService$app_gatRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
