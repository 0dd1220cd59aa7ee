/*
 * Supplies a Gson to Dagger's object graph by calling the module's provideGson method on each get
 * call. A null result is rejected, so consumers never receive null from this binding.
 */
package com.zenmelix.social.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGson$app_gatReleaseFactory implements Factory<Gson> {
  private final ApiModule module;

  public ApiModule_ProvideGson$app_gatReleaseFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return proxyProvideGson$app_gatRelease(module);
  }

  public static ApiModule_ProvideGson$app_gatReleaseFactory create(ApiModule module) {
    return new ApiModule_ProvideGson$app_gatReleaseFactory(module);
  }

  /**
   * Static entry point that needs no factory instance. If the module returns null,
   * Preconditions.checkNotNull throws NullPointerException with the quoted message.
   */
  public static Gson proxyProvideGson$app_gatRelease(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideGson$app_gatRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
