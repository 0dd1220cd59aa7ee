/*
 * Fills three fields of a ChangePasswordFragment: viewModelFactory, sharedPreferences and
 * tokenInterceptor. The injector keeps one Provider per field from construction. injectMembers
 * asks each provider for a value and passes it to the matching static setter. The setters work on
 * their own, so a caller can also assign a single field with a value it already holds.
 */
package com.zenmelix.edustream.ui.main.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.zenmelix.edustream.utils.TokenInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  /**
   * Typed as the AndroidX ViewModelProvider.Factory interface, so any implementation bound to that
   * interface is accepted, not only one particular class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    return new ChangePasswordFragment_MembersInjector(viewModelFactoryProvider, sharedPreferencesProvider, tokenInterceptorProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Fields are set in the order factory, preferences, interceptor. If one provider throws, the
    // fields after it stay unassigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectTokenInterceptor(instance, tokenInterceptorProvider.get());
  }

  public static void injectViewModelFactory(ChangePasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferences(ChangePasswordFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectTokenInterceptor(ChangePasswordFragment instance,
      TokenInterceptor tokenInterceptor) {
    instance.tokenInterceptor = tokenInterceptor;
  }
}
