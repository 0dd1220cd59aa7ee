/*
 * Injects two dependencies into an existing LoginActivity: a ViewModelFactory and
 * SharedPreferences, taken from the two providers held by this object. injectMembers queries the
 * providers in field order and writes the values through the static inject methods. Those methods
 * also serve callers that already have the values.
 */
package com.zenmelix.edustream.ui.login;

import android.content.SharedPreferences;

import com.zenmelix.edustream.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoginActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The factory is assigned before the preferences provider is queried. A failure in the second
    // provider therefore leaves the activity half injected, with only viewModelFactory set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelFactory viewModelFactory) {
    // This field holds the app's own ViewModelFactory type, whereas MainActivity's injector uses
    // androidx ViewModelProvider.Factory.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferences(LoginActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
