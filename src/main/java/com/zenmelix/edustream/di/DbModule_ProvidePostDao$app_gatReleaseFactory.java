/*
 * Supplies PostDao: get() takes the AppDatabase from its provider and hands it to
 * DbModule.providePostDao$app_gatRelease, throwing NullPointerException if that returns null;
 * create() and the constructor just store the module and provider.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.data.db.AppDatabase;
import com.zenmelix.edustream.data.db.PostDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvidePostDao$app_gatReleaseFactory implements Factory<PostDao> {
  private final DbModule module;

  /**
   * This provider is asked for the database on every get(), before the module method runs, so how
   * often a database is built depends on the provider passed in.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DbModule_ProvidePostDao$app_gatReleaseFactory(DbModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PostDao get() {
    return proxyProvidePostDao$app_gatRelease(module, appDatabaseProvider.get());
  }

  public static DbModule_ProvidePostDao$app_gatReleaseFactory create(DbModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DbModule_ProvidePostDao$app_gatReleaseFactory(module, appDatabaseProvider);
  }

  public static PostDao proxyProvidePostDao$app_gatRelease(DbModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providePostDao$app_gatRelease(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
