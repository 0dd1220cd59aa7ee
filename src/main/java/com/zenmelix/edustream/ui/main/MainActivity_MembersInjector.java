/*
 * Injects three fields into an existing MainActivity: sharedPreferences, viewModelFactory and
 * tokenInterceptor, each from its own provider. injectMembers queries the providers one after
 * another and delegates each write to a static inject method. Those methods let callers set any
 * single field directly.
 */
package com.zenmelix.edustream.ui.main;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.zenmelix.edustream.utils.TokenInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Typed as the androidx ViewModelProvider.Factory interface rather than the app's
   * ViewModelFactory class used by LoginActivity and PostFragment, so the activity receives
   * whatever implementation that binding resolves to.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  public MainActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    return new MainActivity_MembersInjector(sharedPreferencesProvider, viewModelFactoryProvider, tokenInterceptorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The order is preferences, then factory, then interceptor, and each provider is queried only
    // after the previous field is assigned. If a later provider throws, the earlier fields stay
    // set and the rest keep their defaults.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTokenInterceptor(instance, tokenInterceptorProvider.get());
  }

  public static void injectSharedPreferences(MainActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTokenInterceptor(MainActivity instance,
      TokenInterceptor tokenInterceptor) {
    // Like the other two writes, this stores the argument without checks, so repeated injection
    // simply replaces the interceptor.
    instance.tokenInterceptor = tokenInterceptor;
  }
}
