/*
 * Fills two fields of an EducationPlayFragment: its shared preferences and its ViewModelFactory.
 * Both providers are fixed at construction, in that order. injectMembers reads each one once per
 * call and routes the values to the two static setters, which can also be used separately to set
 * one field with a value from elsewhere.
 */
package com.zenmelix.edustream.ui.educationStart;

import android.content.SharedPreferences;

import com.zenmelix.edustream.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationPlayFragment_MembersInjector implements MembersInjector<EducationPlayFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EducationPlayFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EducationPlayFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EducationPlayFragment_MembersInjector(sharedPreferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EducationPlayFragment instance) {
    // Shared preferences are set before the factory. Each setter only assigns its own field, so
    // swapping these two lines would not change the result.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSharedPreferences(EducationPlayFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectViewModelFactory(EducationPlayFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
