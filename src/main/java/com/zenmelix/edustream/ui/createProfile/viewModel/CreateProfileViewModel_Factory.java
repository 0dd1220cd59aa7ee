/*
 * Supplies CreateProfileViewModel objects from providers of a UserDao, a JobDao and an ApiService.
 * Construction only stores the providers. get reads each of them once per call and builds a new
 * view model, while newCreateProfileViewModel takes the three values directly.
 */
package com.zenmelix.edustream.ui.createProfile.viewModel;

import com.zenmelix.edustream.data.db.JobDao;
import com.zenmelix.edustream.data.db.UserDao;
import com.zenmelix.edustream.data.db.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProfileViewModel_Factory implements Factory<CreateProfileViewModel> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<JobDao> jobDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public CreateProfileViewModel_Factory(Provider<UserDao> userDaoProvider,
      Provider<JobDao> jobDaoProvider, Provider<ApiService> apiServiceProvider) {
    this.userDaoProvider = userDaoProvider;
    this.jobDaoProvider = jobDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreateProfileViewModel get() {
    // Providers are read in constructor order: user DAO, job DAO, then API service. Each get call
    // yields a distinct view model even if the providers return shared objects.
    return new CreateProfileViewModel(userDaoProvider.get(), jobDaoProvider.get(), apiServiceProvider.get());
  }

  public static CreateProfileViewModel_Factory create(Provider<UserDao> userDaoProvider,
      Provider<JobDao> jobDaoProvider, Provider<ApiService> apiServiceProvider) {
    return new CreateProfileViewModel_Factory(userDaoProvider, jobDaoProvider, apiServiceProvider);
  }

  public static CreateProfileViewModel newCreateProfileViewModel(UserDao userDao, JobDao jobDao,
      ApiService apiService) {
    return new CreateProfileViewModel(userDao, jobDao, apiService);
  }
}
