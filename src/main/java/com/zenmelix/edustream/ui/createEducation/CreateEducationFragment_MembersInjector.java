/*
 * Gives a CreateEducationFragment its ViewModelFactory and SharedPreferences by direct field
 * assignment. injectMembers pulls a value from each stored provider and routes it through the
 * matching static setter. Those setters can also be called on their own with values obtained
 * elsewhere.
 */
package com.zenmelix.edustream.ui.createEducation;

import android.content.SharedPreferences;

import com.zenmelix.edustream.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateEducationFragment_MembersInjector implements MembersInjector<CreateEducationFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CreateEducationFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The constructor keeps only references, so no value is resolved until injectMembers.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CreateEducationFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CreateEducationFragment_MembersInjector(viewModelFactoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CreateEducationFragment instance) {
    // The factory is set before preferences. An exception from sharedPreferencesProvider therefore
    // leaves viewModelFactory assigned and sharedPreferences untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectViewModelFactory(CreateEducationFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferences(CreateEducationFragment instance,
      SharedPreferences sharedPreferences) {
    // There is no check on the argument, so null is stored as is.
    instance.sharedPreferences = sharedPreferences;
  }
}
