/*
 * Sets the SharedPreferences and the project's own ViewModelFactory on a RatingFragment that
 * already exists. injectMembers takes one value from each provider and assigns it directly to the
 * fragment's fields through the static setters, preferences first. Unlike the activity injectors
 * here, which use ViewModelProvider.Factory, this one needs the concrete ViewModelFactory type for
 * the fragment's field.
 */
package com.zenmelix.edustream.ui.rating;

import android.content.SharedPreferences;

import com.zenmelix.edustream.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RatingFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RatingFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RatingFragment_MembersInjector(sharedPreferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSharedPreferences(RatingFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  // Both static setters are public and can be called on their own to assign one field while
  // leaving the other untouched.
  public static void injectViewModelFactory(RatingFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
