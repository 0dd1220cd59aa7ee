/*
 * Gives a ProfileInfoFragment its SharedPreferences. The injector only holds a Provider.
 * injectMembers fetches a value on every call and passes it to the static setter, which assigns
 * the fragment's sharedPreferences field.
 */
package com.zenmelix.edustream.ui.main.userProfile;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileInfoFragment_MembersInjector implements MembersInjector<ProfileInfoFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProfileInfoFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ProfileInfoFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProfileInfoFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ProfileInfoFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Callers that already have a preferences object can use this directly. Nothing is checked, so a
   * null argument is stored as is.
   */
  public static void injectSharedPreferences(ProfileInfoFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
