/*
 * Places a SharedPreferences value from the stored provider into the sharedPreferences field of a
 * ResetPasswordFragment that already exists. The value is not there until injectMembers runs. The
 * static injectSharedPreferences does the same write for callers that already hold a preferences
 * object.
 */
package com.zenmelix.edustream.ui.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ResetPasswordFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(ResetPasswordFragment instance,
      SharedPreferences sharedPreferences) {
    // A plain assignment: a second call overwrites the first and a null argument is stored as is.
    instance.sharedPreferences = sharedPreferences;
  }
}
