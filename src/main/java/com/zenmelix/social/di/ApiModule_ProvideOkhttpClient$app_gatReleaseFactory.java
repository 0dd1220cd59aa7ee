/*
 * Assembles an OkHttpClient for Dagger from a TokenInterceptor and a TokenAutheticator, each
 * fetched from its own provider on every get call. Both are passed to the module's
 * provideOkhttpClient method, and its result is null-checked before being returned. The factory
 * holds no state beyond the module and the two providers fixed at construction.
 */
package com.zenmelix.social.di;

import com.zenmelix.edustream.utils.TokenAutheticator;
import com.zenmelix.edustream.utils.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkhttpClient$app_gatReleaseFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<TokenAutheticator> tokenAutheticatorProvider;

  public ApiModule_ProvideOkhttpClient$app_gatReleaseFactory(ApiModule module,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenAutheticator> tokenAutheticatorProvider) {
    this.module = module;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.tokenAutheticatorProvider = tokenAutheticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the interceptor provider is queried before the
    // authenticator provider, matching the module method's parameter order.
    return proxyProvideOkhttpClient$app_gatRelease(module, tokenInterceptorProvider.get(), tokenAutheticatorProvider.get());
  }

  public static ApiModule_ProvideOkhttpClient$app_gatReleaseFactory create(ApiModule module,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenAutheticator> tokenAutheticatorProvider) {
    return new ApiModule_ProvideOkhttpClient$app_gatReleaseFactory(module, tokenInterceptorProvider, tokenAutheticatorProvider);
  }

  public static OkHttpClient proxyProvideOkhttpClient$app_gatRelease(ApiModule instance,
      TokenInterceptor tokenInterceptor, TokenAutheticator tokenAutheticator) {
    // Throws NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOkhttpClient$app_gatRelease(tokenInterceptor, tokenAutheticator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
