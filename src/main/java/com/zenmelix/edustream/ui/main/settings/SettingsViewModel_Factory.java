/*
 * Creates SettingsViewModel objects that need a UserDao and an ApiService. get draws one value
 * from each stored Provider, DAO first, and passes them to the constructor in that order, so every
 * call yields a new view model. newSettingsViewModel skips the providers for callers that already
 * hold both dependencies.
 */
package com.zenmelix.edustream.ui.main.settings;

import com.zenmelix.edustream.data.db.UserDao;
import com.zenmelix.edustream.data.db.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SettingsViewModel_Factory(Provider<UserDao> userDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    this.userDaoProvider = userDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SettingsViewModel get() {
    return new SettingsViewModel(userDaoProvider.get(), apiServiceProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<UserDao> userDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    return new SettingsViewModel_Factory(userDaoProvider, apiServiceProvider);
  }

  public static SettingsViewModel newSettingsViewModel(UserDao userDao, ApiService apiService) {
    return new SettingsViewModel(userDao, apiService);
  }
}
