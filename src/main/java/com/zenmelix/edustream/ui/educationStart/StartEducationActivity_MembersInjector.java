/*
 * Injects a StartEducationActivity's ViewModelFactory and SharedPreferences fields. Two providers
 * are stored at construction, factory first. Every injectMembers call reads each provider once and
 * hands the results to the matching static setters, which do plain field writes and may also set a
 * field with an instance from elsewhere.
 */
package com.zenmelix.edustream.ui.educationStart;

import android.content.SharedPreferences;

import com.zenmelix.edustream.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartEducationActivity_MembersInjector implements MembersInjector<StartEducationActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StartEducationActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<StartEducationActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StartEducationActivity_MembersInjector(viewModelFactoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(StartEducationActivity instance) {
    // The two assignments are independent, so calling injectMembers again simply overwrites both
    // fields with new provider values. An exception from the first provider leaves the preferences
    // field as it was.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectViewModelFactory(StartEducationActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferences(StartEducationActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
