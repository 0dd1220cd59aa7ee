/*
 * Fills the sharedPreferences field of a ChooseLanguageActivity from a Provider. injectMembers
 * draws a value for each activity it handles and passes it to the static injectSharedPreferences.
 * Other code that already holds a SharedPreferences can call that setter directly.
 */
package com.zenmelix.edustream.ui.chooseLanguage;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLanguageActivity_MembersInjector implements MembersInjector<ChooseLanguageActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ChooseLanguageActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ChooseLanguageActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ChooseLanguageActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ChooseLanguageActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(ChooseLanguageActivity instance,
      SharedPreferences sharedPreferences) {
    // The field cannot be private, because this class writes it directly. The value is assigned as
    // it is, with no null check, and a second call overwrites the first.
    instance.sharedPreferences = sharedPreferences;
  }
}
