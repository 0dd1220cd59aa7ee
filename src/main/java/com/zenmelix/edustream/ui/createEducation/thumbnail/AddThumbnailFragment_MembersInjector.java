/*
 * Fills the shared-preferences field of an AddThumbnailFragment through Dagger's MembersInjector
 * contract. A caller builds the injector with create or the constructor, which holds one provider,
 * and then calls injectMembers on each fragment. Each call asks the provider for a value and
 * passes it to the static setter, which other code may also call directly.
 */
package com.zenmelix.edustream.ui.createEducation.thumbnail;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddThumbnailFragment_MembersInjector implements MembersInjector<AddThumbnailFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AddThumbnailFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AddThumbnailFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AddThumbnailFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AddThumbnailFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(AddThumbnailFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
