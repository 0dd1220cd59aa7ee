/*
 * Sets the one injectable field of a SplashActivity that already exists, its SharedPreferences.
 * injectMembers pulls a value from the provider and hands it to the static setter, which assigns
 * the field directly. Each call therefore replaces any earlier value.
 */
package com.zenmelix.edustream.ui.splash;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SplashActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplashActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(SplashActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
