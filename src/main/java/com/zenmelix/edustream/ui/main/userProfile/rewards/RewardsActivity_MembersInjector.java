/*
 * Fills the injectable fields of a RewardsActivity that already exists: a SharedPreferences and a
 * ViewModelProvider.Factory. injectMembers reads one value from each provider and writes it
 * straight into the activity's fields through the static setters, preferences first and then the
 * factory. Because the fields are assigned directly, they must stay visible from this package.
 */
package com.zenmelix.edustream.ui.main.userProfile.rewards;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardsActivity_MembersInjector implements MembersInjector<RewardsActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RewardsActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RewardsActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RewardsActivity_MembersInjector(sharedPreferencesProvider, viewModelFactoryProvider);
  }

  // Nothing here checks for null, so a provider that returns null leaves the matching field null.
  // Calling this again overwrites both fields with fresh provider values.
  @Override
  public void injectMembers(RewardsActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSharedPreferences(RewardsActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectViewModelFactory(RewardsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
