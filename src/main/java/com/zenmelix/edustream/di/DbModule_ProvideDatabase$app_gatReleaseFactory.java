/*
 * Supplies the AppDatabase binding: get() fetches the Application from its provider and passes it
 * to DbModule.provideDatabase$app_gatRelease, rejecting a null result. create() builds the factory
 * from a module and provider, and the static proxy runs the same call without a factory.
 */
package com.zenmelix.edustream.di;

import android.app.Application;

import com.zenmelix.edustream.data.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideDatabase$app_gatReleaseFactory implements Factory<AppDatabase> {
  private final DbModule module;

  private final Provider<Application> applicationProvider;

  public DbModule_ProvideDatabase$app_gatReleaseFactory(DbModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached here; each get() asks the provider for the Application again and calls the
   * module method again.
   */
  @Override
  public AppDatabase get() {
    return proxyProvideDatabase$app_gatRelease(module, applicationProvider.get());
  }

  public static DbModule_ProvideDatabase$app_gatReleaseFactory create(DbModule module,
      Provider<Application> applicationProvider) {
    return new DbModule_ProvideDatabase$app_gatReleaseFactory(module, applicationProvider);
  }

  public static AppDatabase proxyProvideDatabase$app_gatRelease(DbModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideDatabase$app_gatRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
