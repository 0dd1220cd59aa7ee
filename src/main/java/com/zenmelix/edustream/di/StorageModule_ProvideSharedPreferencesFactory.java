/*
 * Supplies SharedPreferences to Dagger by calling StorageModule.provideSharedPreferences with the
 * Application taken from appProvider. It fails fast if that method returns null. The static create
 * and proxy methods give other code entry points that either wrap the providers or skip them and
 * pass an Application directly.
 */
package com.zenmelix.edustream.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  private final Provider<Application> appProvider;

  public StorageModule_ProvideSharedPreferencesFactory(StorageModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here. Each get() resolves the Application and calls the module again, so
    // any single-instance behaviour has to come from scoping outside this class.
    return proxyProvideSharedPreferences(module, appProvider.get());
  }

  public static StorageModule_ProvideSharedPreferencesFactory create(StorageModule module,
      Provider<Application> appProvider) {
    return new StorageModule_ProvideSharedPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(StorageModule instance,
      Application app) {
    // A null from the module throws NullPointerException with this message instead of passing null
    // on to the fields being injected.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
