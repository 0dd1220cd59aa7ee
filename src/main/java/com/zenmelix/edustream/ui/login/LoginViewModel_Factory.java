/*
 * Produces LoginViewModel objects for the injection graph. Each get call draws a UserDao and an
 * ApiService from the two providers and passes them, in that order, to the LoginViewModel
 * constructor through newLoginViewModel.
 */
package com.zenmelix.edustream.ui.login;

import com.zenmelix.edustream.data.db.UserDao;
import com.zenmelix.edustream.data.db.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LoginViewModel_Factory(Provider<UserDao> userDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    this.userDaoProvider = userDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginViewModel get() {
    // Both providers are queried on every call, UserDao first. Any reuse of the DAO or service
    // across view models is therefore decided by how those providers are scoped, not here.
    return newLoginViewModel(userDaoProvider.get(), apiServiceProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserDao> userDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LoginViewModel_Factory(userDaoProvider, apiServiceProvider);
  }

  public static LoginViewModel newLoginViewModel(UserDao userDao, ApiService apiService) {
    return new LoginViewModel(userDao, apiService);
  }
}
