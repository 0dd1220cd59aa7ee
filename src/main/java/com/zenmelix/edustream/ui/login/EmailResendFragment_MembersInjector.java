/*
 * Gives an existing EmailResendFragment its SharedPreferences by writing the provider's value into
 * the fragment's sharedPreferences field. Nothing happens until injectMembers runs, so code in the
 * fragment that reads the field earlier sees its default. The static injectSharedPreferences
 * performs the same write with a value the caller supplies.
 */
package com.zenmelix.edustream.ui.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailResendFragment_MembersInjector implements MembersInjector<EmailResendFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EmailResendFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<EmailResendFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EmailResendFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EmailResendFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(EmailResendFragment instance,
      SharedPreferences sharedPreferences) {
    // A direct field write with no reflection, which only compiles because the field is not
    // private.
    instance.sharedPreferences = sharedPreferences;
  }
}
