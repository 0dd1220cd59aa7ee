/*
 * Injects a SharedPreferences and a ViewModelProvider.Factory into a SeeAllActivity that has
 * already been created. The instance method draws one value from each provider and passes it to a
 * matching static setter, which writes the activity's field directly. The setters are public, so a
 * caller already holding the values can assign them without any provider.
 */
package com.zenmelix.edustream.ui.seeAll;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeeAllActivity_MembersInjector implements MembersInjector<SeeAllActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SeeAllActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SeeAllActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SeeAllActivity_MembersInjector(sharedPreferencesProvider, viewModelFactoryProvider);
  }

  // Both providers are queried on every call, so repeated injection replaces the fields with
  // whatever the providers return at that time.
  @Override
  public void injectMembers(SeeAllActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSharedPreferences(SeeAllActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectViewModelFactory(SeeAllActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
