/*
 * Injects an AddEditQuestionFragment by assigning a SharedPreferences value from the stored
 * Provider to the fragment's sharedPreferences field. The constructor and create() only keep the
 * provider, and each injectMembers call queries it once.
 */
package com.zenmelix.edustream.ui.createEducation;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditQuestionFragment_MembersInjector implements MembersInjector<AddEditQuestionFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AddEditQuestionFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AddEditQuestionFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AddEditQuestionFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AddEditQuestionFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(AddEditQuestionFragment instance,
      SharedPreferences sharedPreferences) {
    // This is a plain assignment to a non-private field with no validation. Passing null leaves
    // the fragment with null, and repeating the call replaces the earlier value.
    instance.sharedPreferences = sharedPreferences;
  }
}
