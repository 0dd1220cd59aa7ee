/*
 * Gives an existing TutorialActivity its SharedPreferences, the only field it receives this way.
 * The provider is queried on each injectMembers call, and its result goes through the public
 * static setter. That setter can also be called alone when a preferences object is already at
 * hand.
 */
package com.zenmelix.edustream.ui.tutorial;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TutorialActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TutorialActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(TutorialActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
