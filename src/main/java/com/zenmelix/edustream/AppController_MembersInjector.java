/*
 * Fills three fields of an AppController that already exists, taking each value from its own
 * Provider. The constructor and create only store the three providers. injectMembers calls get on
 * each provider once, in the order Activity injector, Fragment injector, preferences, and hands
 * each value to a static setter. The static setters can also be called directly with a value
 * already in hand, bypassing the providers. Because the setters assign the fields from outside
 * AppController, those fields must stay visible to this package.
 */
package com.zenmelix.edustream;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects the two dispatching injectors and the preferences into an existing AppController.
 */
public final class AppController_MembersInjector implements MembersInjector<AppController> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorFragmentProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppController_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorFragmentProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.dispatchingAndroidInjectorFragmentProvider = dispatchingAndroidInjectorFragmentProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AppController> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorFragmentProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppController_MembersInjector(dispatchingAndroidInjectorProvider, dispatchingAndroidInjectorFragmentProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AppController instance) {
    // Each call to injectMembers makes a new get on every provider, so whether two AppController
    // instances share one injector or one preferences object depends on how each provider is
    // scoped.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectDispatchingAndroidInjectorFragment(instance, dispatchingAndroidInjectorFragmentProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectDispatchingAndroidInjector(AppController instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectDispatchingAndroidInjectorFragment(AppController instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorFragment) {
    instance.dispatchingAndroidInjectorFragment = dispatchingAndroidInjectorFragment;
  }

  public static void injectSharedPreferences(AppController instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
