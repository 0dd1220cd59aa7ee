/*
 * Supplies a second OkHttpClient binding from the module's provideOkhttpVimeoClient method, which
 * takes no injected dependencies. Unlike the token-based client factory, this one holds only the
 * module.
 */
package com.zenmelix.social.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkhttpVimeoClient$app_gatReleaseFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  public ApiModule_ProvideOkhttpVimeoClient$app_gatReleaseFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkhttpVimeoClient$app_gatRelease(module);
  }

  public static ApiModule_ProvideOkhttpVimeoClient$app_gatReleaseFactory create(ApiModule module) {
    return new ApiModule_ProvideOkhttpVimeoClient$app_gatReleaseFactory(module);
  }

  /**
   * Calls the module method anew on every invocation and throws NullPointerException with the
   * quoted message if it returns null.
   */
  public static OkHttpClient proxyProvideOkhttpVimeoClient$app_gatRelease(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideOkhttpVimeoClient$app_gatRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
