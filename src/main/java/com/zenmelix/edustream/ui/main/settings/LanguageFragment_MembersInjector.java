/*
 * Gives a LanguageFragment its SharedPreferences. The injector stores a Provider at construction,
 * and each injectMembers call takes one value from it and writes that value into the fragment's
 * sharedPreferences field.
 */
package com.zenmelix.edustream.ui.main.settings;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageFragment_MembersInjector implements MembersInjector<LanguageFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LanguageFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<LanguageFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LanguageFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LanguageFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static, so the field can be set from an existing SharedPreferences without building an
   * injector.
   */
  public static void injectSharedPreferences(LanguageFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
