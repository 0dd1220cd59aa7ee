/*
 * Supplies an EnterEmailFragment with SharedPreferences after the fragment has been constructed.
 * injectMembers pulls one value from the stored provider per call and passes it to the static
 * injectSharedPreferences. That method assigns the value straight to the fragment's
 * sharedPreferences field.
 */
package com.zenmelix.edustream.ui.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterEmailFragment_MembersInjector implements MembersInjector<EnterEmailFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EnterEmailFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<EnterEmailFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EnterEmailFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EnterEmailFragment instance) {
    // Each call reads the provider afresh, so a repeated injection replaces the earlier value.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(EnterEmailFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
