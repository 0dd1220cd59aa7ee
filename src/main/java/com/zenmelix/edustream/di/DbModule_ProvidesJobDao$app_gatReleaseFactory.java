/*
 * Supplies JobDao: get() obtains the AppDatabase from its provider and passes it to
 * DbModule.providesJobDao$app_gatRelease, and the result is checked for null before being
 * returned.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.data.db.AppDatabase;
import com.zenmelix.edustream.data.db.JobDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvidesJobDao$app_gatReleaseFactory implements Factory<JobDao> {
  private final DbModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DbModule_ProvidesJobDao$app_gatReleaseFactory(DbModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public JobDao get() {
    return proxyProvidesJobDao$app_gatRelease(module, appDatabaseProvider.get());
  }

  public static DbModule_ProvidesJobDao$app_gatReleaseFactory create(DbModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DbModule_ProvidesJobDao$app_gatReleaseFactory(module, appDatabaseProvider);
  }

  /**
   * Static entry point that calls the module method directly, with the same null check as get(),
   * for a caller that already holds a DbModule and an AppDatabase.
   */
  public static JobDao proxyProvidesJobDao$app_gatRelease(DbModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesJobDao$app_gatRelease(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
