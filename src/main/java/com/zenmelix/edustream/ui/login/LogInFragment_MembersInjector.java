/*
 * Sets two fields on an already constructed LogInFragment: sharedPreferences and tokenInterceptor,
 * each taken from its own provider. injectMembers drives both writes through the static inject
 * methods. Those methods can also be called alone to set one field with a caller-chosen value.
 */
package com.zenmelix.edustream.ui.login;

import android.content.SharedPreferences;

import com.zenmelix.edustream.utils.TokenInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInFragment_MembersInjector implements MembersInjector<LogInFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  public LogInFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  public static MembersInjector<LogInFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    return new LogInFragment_MembersInjector(sharedPreferencesProvider, tokenInterceptorProvider);
  }

  @Override
  public void injectMembers(LogInFragment instance) {
    // Preferences are fetched and assigned before the interceptor provider is queried. If that
    // second provider throws, the fragment is left with sharedPreferences set and tokenInterceptor
    // still unset.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectTokenInterceptor(instance, tokenInterceptorProvider.get());
  }

  public static void injectSharedPreferences(LogInFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * The assignment writes the value as given, with no null check, so a null from the provider
   * would clear the field.
   */
  public static void injectTokenInterceptor(LogInFragment instance,
      TokenInterceptor tokenInterceptor) {
    instance.tokenInterceptor = tokenInterceptor;
  }
}
