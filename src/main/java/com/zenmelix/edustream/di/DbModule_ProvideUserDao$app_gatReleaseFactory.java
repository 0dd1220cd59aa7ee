/*
 * Supplies UserDao by getting the AppDatabase from its provider and calling
 * DbModule.provideUserDao$app_gatRelease with it; a null result is turned into a
 * NullPointerException instead of being injected.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.data.db.AppDatabase;
import com.zenmelix.edustream.data.db.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideUserDao$app_gatReleaseFactory implements Factory<UserDao> {
  private final DbModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DbModule_ProvideUserDao$app_gatReleaseFactory(DbModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    return proxyProvideUserDao$app_gatRelease(module, appDatabaseProvider.get());
  }

  /**
   * Static factory method that does the same as the constructor, storing the given module and
   * provider for use on later get() calls.
   */
  public static DbModule_ProvideUserDao$app_gatReleaseFactory create(DbModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DbModule_ProvideUserDao$app_gatReleaseFactory(module, appDatabaseProvider);
  }

  public static UserDao proxyProvideUserDao$app_gatRelease(DbModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideUserDao$app_gatRelease(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
