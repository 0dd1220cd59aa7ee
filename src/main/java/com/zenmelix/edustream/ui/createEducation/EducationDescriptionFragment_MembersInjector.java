/*
 * Assigns the viewModelFactory and sharedPreferences fields of an EducationDescriptionFragment.
 * Each injectMembers call takes one value from each of the two providers given at construction and
 * writes it through a public static setter. The fields being written must therefore be reachable
 * from this package.
 */
package com.zenmelix.edustream.ui.createEducation;

import android.content.SharedPreferences;

import com.zenmelix.edustream.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationDescriptionFragment_MembersInjector implements MembersInjector<EducationDescriptionFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EducationDescriptionFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<EducationDescriptionFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EducationDescriptionFragment_MembersInjector(viewModelFactoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EducationDescriptionFragment instance) {
    // The factory goes first. If the preferences provider fails afterwards, the fragment keeps the
    // factory but has no preferences.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectViewModelFactory(EducationDescriptionFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a direct write with no validation, and calling it again replaces the earlier
    // factory.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferences(EducationDescriptionFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
