/*
 * Sets two fields of an AddVideoOptionFragment, its ViewModelFactory and its SharedPreferences,
 * from providers held since construction. injectMembers draws one value from each provider per
 * call and hands it to a static setter. Because the setters are public, callers that already hold
 * a value can assign it without going through a provider.
 */
package com.zenmelix.edustream.ui.createEducation;

import android.content.SharedPreferences;

import com.zenmelix.edustream.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVideoOptionFragment_MembersInjector implements MembersInjector<AddVideoOptionFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AddVideoOptionFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AddVideoOptionFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AddVideoOptionFragment_MembersInjector(viewModelFactoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AddVideoOptionFragment instance) {
    // The factory is fetched and assigned first. If the SharedPreferences provider then throws,
    // the fragment is left with only viewModelFactory set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectViewModelFactory(AddVideoOptionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferences(AddVideoOptionFragment instance,
      SharedPreferences sharedPreferences) {
    // This does no null check and performs no other work, so a later call simply overwrites the
    // field.
    instance.sharedPreferences = sharedPreferences;
  }
}
