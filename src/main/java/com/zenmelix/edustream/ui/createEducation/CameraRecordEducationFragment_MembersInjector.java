/*
 * Injects a CameraRecordEducationFragment by writing a ViewModelFactory and a SharedPreferences
 * into its fields, which must be non-private. The providers are fixed at construction and each
 * injectMembers call asks both for a value, so whether fragments share instances depends on how
 * those providers are scoped.
 */
package com.zenmelix.edustream.ui.createEducation;

import android.content.SharedPreferences;

import com.zenmelix.edustream.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraRecordEducationFragment_MembersInjector implements MembersInjector<CameraRecordEducationFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CameraRecordEducationFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CameraRecordEducationFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CameraRecordEducationFragment_MembersInjector(viewModelFactoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CameraRecordEducationFragment instance) {
    // Order only matters on failure: a throw from sharedPreferencesProvider comes after
    // viewModelFactory has already been assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectViewModelFactory(CameraRecordEducationFragment instance,
      ViewModelFactory viewModelFactory) {
    // The value is assigned as given, null included, and can be set this way without any Provider.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferences(CameraRecordEducationFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
