/*
 * Builds RewardViewModel instances from three providers: a database access object, a REST service
 * and a video service. Each get call pulls one value from every provider and hands them to the
 * static helper, which calls the constructor. This class keeps no view model, so every get returns
 * a new one built from whatever the providers return at that moment.
 */
package com.zenmelix.edustream.ui.main.userProfile.rewards;

import com.zenmelix.edustream.data.db.EducationDao;
import com.zenmelix.edustream.data.db.remote.ApiService;
import com.zenmelix.edustream.data.db.remote.VimeoApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardViewModel_Factory implements Factory<RewardViewModel> {
  private final Provider<EducationDao> educationDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<VimeoApiService> vimeoApiServiceProvider;

  public RewardViewModel_Factory(Provider<EducationDao> educationDaoProvider,
      Provider<ApiService> apiServiceProvider, Provider<VimeoApiService> vimeoApiServiceProvider) {
    this.educationDaoProvider = educationDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.vimeoApiServiceProvider = vimeoApiServiceProvider;
  }

  // The arguments are resolved in the order of the view model constructor's parameters, so adding
  // a dependency means changing the fields, both factory methods and this call together.
  @Override
  public RewardViewModel get() {
    return newRewardViewModel(educationDaoProvider.get(), apiServiceProvider.get(), vimeoApiServiceProvider.get());
  }

  public static RewardViewModel_Factory create(Provider<EducationDao> educationDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<VimeoApiService> vimeoApiServiceProvider) {
    return new RewardViewModel_Factory(educationDaoProvider, apiServiceProvider, vimeoApiServiceProvider);
  }

  public static RewardViewModel newRewardViewModel(EducationDao educationDao, ApiService apiService,
      VimeoApiService vimeoApiService) {
    return new RewardViewModel(educationDao, apiService, vimeoApiService);
  }
}
