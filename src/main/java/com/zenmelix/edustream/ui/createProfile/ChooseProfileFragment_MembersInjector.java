/*
 * Sets the shared-preferences field on a ChooseProfileFragment. The injector keeps one provider
 * from create or the constructor. injectMembers reads that provider once per call and passes the
 * value to injectSharedPreferences, a static setter that also lets callers supply an instance
 * without a provider.
 */
package com.zenmelix.edustream.ui.createProfile;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseProfileFragment_MembersInjector implements MembersInjector<ChooseProfileFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ChooseProfileFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ChooseProfileFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ChooseProfileFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ChooseProfileFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(ChooseProfileFragment instance,
      SharedPreferences sharedPreferences) {
    // This is a direct field write, so the target field must not be private, and a null value is
    // stored unchanged.
    instance.sharedPreferences = sharedPreferences;
  }
}
