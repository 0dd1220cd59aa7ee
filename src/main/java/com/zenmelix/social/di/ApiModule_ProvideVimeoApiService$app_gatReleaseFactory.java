/*
 * Produces the VimeoApiService for Dagger by fetching a Retrofit from the injected provider and
 * passing it to the module's provideVimeoApiService method. Which Retrofit arrives depends on how
 * the graph binds that provider, not on this class. The result is null-checked before it is
 * returned.
 */
package com.zenmelix.social.di;

import com.zenmelix.edustream.data.db.remote.VimeoApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVimeoApiService$app_gatReleaseFactory implements Factory<VimeoApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVimeoApiService$app_gatReleaseFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VimeoApiService get() {
    // The provider is asked for a Retrofit on every get call, and the factory caches nothing.
    return proxyProvideVimeoApiService$app_gatRelease(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVimeoApiService$app_gatReleaseFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVimeoApiService$app_gatReleaseFactory(module, retrofitProvider);
  }

  public static VimeoApiService proxyProvideVimeoApiService$app_gatRelease(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideVimeoApiService$app_gatRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
