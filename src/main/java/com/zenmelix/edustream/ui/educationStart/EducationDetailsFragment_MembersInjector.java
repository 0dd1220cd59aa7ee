/*
 * Injects the shared-preferences field of an EducationDetailsFragment. create and the constructor
 * hold one provider. injectMembers asks it for a value on each call and delegates to the static
 * injectSharedPreferences, which performs the field write and may be called on its own.
 */
package com.zenmelix.edustream.ui.educationStart;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationDetailsFragment_MembersInjector implements MembersInjector<EducationDetailsFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EducationDetailsFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<EducationDetailsFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EducationDetailsFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EducationDetailsFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(EducationDetailsFragment instance,
      SharedPreferences sharedPreferences) {
    // This replaces any earlier value, and the field needs package or wider access for the
    // assignment to compile.
    instance.sharedPreferences = sharedPreferences;
  }
}
