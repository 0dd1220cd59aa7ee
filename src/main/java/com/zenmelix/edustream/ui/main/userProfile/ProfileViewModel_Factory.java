/*
 * Produces ProfileViewModel instances wired to a UserDao, an ApiService and SharedPreferences. get
 * reads the three providers left to right and passes their values to the constructor, giving a new
 * view model per call. create wraps providers in a factory, while newProfileViewModel builds a
 * view model from dependencies the caller already holds.
 */
package com.zenmelix.edustream.ui.main.userProfile;

import android.content.SharedPreferences;

import com.zenmelix.edustream.data.db.UserDao;
import com.zenmelix.edustream.data.db.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProfileViewModel_Factory(Provider<UserDao> userDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.userDaoProvider = userDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Argument order must match the ProfileViewModel constructor: DAO, then API service, then
    // preferences. A provider that throws stops construction before the later providers are asked.
    return new ProfileViewModel(userDaoProvider.get(), apiServiceProvider.get(), sharedPreferencesProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserDao> userDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProfileViewModel_Factory(userDaoProvider, apiServiceProvider, sharedPreferencesProvider);
  }

  public static ProfileViewModel newProfileViewModel(UserDao userDao, ApiService apiService,
      SharedPreferences sharedPreferences) {
    return new ProfileViewModel(userDao, apiService, sharedPreferences);
  }
}
