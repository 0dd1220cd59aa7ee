/*
 * Builds TokenAutheticator objects from a TokenInterceptor provider and a SharedPreferences
 * provider. get resolves both at call time and passes them to the static helper, which calls the
 * constructor, so each get gives a new authenticator.
 */
package com.zenmelix.edustream.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenAutheticator_Factory implements Factory<TokenAutheticator> {
  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Whether the interceptor handed to the authenticator is shared with other code depends on the
  // provider passed in here. This class asks the provider for a value on every get and keeps none
  // itself.
  public TokenAutheticator_Factory(Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TokenAutheticator get() {
    return newTokenAutheticator(tokenInterceptorProvider.get(), sharedPreferencesProvider.get());
  }

  public static TokenAutheticator_Factory create(
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TokenAutheticator_Factory(tokenInterceptorProvider, sharedPreferencesProvider);
  }

  public static TokenAutheticator newTokenAutheticator(TokenInterceptor tokenInterceptor,
      SharedPreferences sharedPreferences) {
    return new TokenAutheticator(tokenInterceptor, sharedPreferences);
  }
}
