/*
 * Supplies EducationDao by asking the AppDatabase provider for the database and passing it to
 * DbModule.provideEducationDao$app_gatRelease. The database comes from whatever
 * Provider<AppDatabase> is given to create(), and the provider is asked before the module method
 * runs.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.data.db.AppDatabase;
import com.zenmelix.edustream.data.db.EducationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideEducationDao$app_gatReleaseFactory implements Factory<EducationDao> {
  private final DbModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DbModule_ProvideEducationDao$app_gatReleaseFactory(DbModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public EducationDao get() {
    return proxyProvideEducationDao$app_gatRelease(module, appDatabaseProvider.get());
  }

  public static DbModule_ProvideEducationDao$app_gatReleaseFactory create(DbModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DbModule_ProvideEducationDao$app_gatReleaseFactory(module, appDatabaseProvider);
  }

  public static EducationDao proxyProvideEducationDao$app_gatRelease(DbModule instance,
      AppDatabase appDatabase) {
    // A null from the module method throws NullPointerException carrying this message, so a null
    // EducationDao never reaches the code being injected.
    return Preconditions.checkNotNull(instance.provideEducationDao$app_gatRelease(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
