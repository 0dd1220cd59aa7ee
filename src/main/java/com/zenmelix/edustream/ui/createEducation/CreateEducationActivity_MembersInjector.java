/*
 * Completes injection of a CreateEducationActivity by assigning its viewModelFactory and
 * sharedPreferences fields. These must be non-private, since this class writes them. The
 * constructor and create() only store the two providers, and nothing is fetched until
 * injectMembers runs, which queries each provider once for that activity.
 */
package com.zenmelix.edustream.ui.createEducation;

import android.content.SharedPreferences;

import com.zenmelix.edustream.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateEducationActivity_MembersInjector implements MembersInjector<CreateEducationActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CreateEducationActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CreateEducationActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CreateEducationActivity_MembersInjector(viewModelFactoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CreateEducationActivity instance) {
    // The fields are written one at a time, factory first, so a failure in the second provider
    // leaves the activity half-injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectViewModelFactory(CreateEducationActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferences(CreateEducationActivity instance,
      SharedPreferences sharedPreferences) {
    // This is a plain assignment with no null check, and a repeat call overwrites the earlier
    // value.
    instance.sharedPreferences = sharedPreferences;
  }
}
