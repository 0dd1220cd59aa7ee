/*
 * Produces RatingViewModel instances from providers of a database access object, a REST service
 * and a video service. get asks each provider for a value at call time and passes all three to the
 * static helper, which calls the constructor. Nothing is stored except the providers, so every get
 * returns a new view model.
 */
package com.zenmelix.edustream.ui.rating;

import com.zenmelix.edustream.data.db.EducationDao;
import com.zenmelix.edustream.data.db.remote.ApiService;
import com.zenmelix.edustream.data.db.remote.VimeoApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingViewModel_Factory implements Factory<RatingViewModel> {
  private final Provider<EducationDao> educationDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<VimeoApiService> vimeoApiServiceProvider;

  // Only the providers are kept here, so obtaining the actual dependencies is put off until get is
  // called.
  public RatingViewModel_Factory(Provider<EducationDao> educationDaoProvider,
      Provider<ApiService> apiServiceProvider, Provider<VimeoApiService> vimeoApiServiceProvider) {
    this.educationDaoProvider = educationDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.vimeoApiServiceProvider = vimeoApiServiceProvider;
  }

  @Override
  public RatingViewModel get() {
    return newRatingViewModel(educationDaoProvider.get(), apiServiceProvider.get(), vimeoApiServiceProvider.get());
  }

  public static RatingViewModel_Factory create(Provider<EducationDao> educationDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<VimeoApiService> vimeoApiServiceProvider) {
    return new RatingViewModel_Factory(educationDaoProvider, apiServiceProvider, vimeoApiServiceProvider);
  }

  public static RatingViewModel newRatingViewModel(EducationDao educationDao, ApiService apiService,
      VimeoApiService vimeoApiService) {
    return new RatingViewModel(educationDao, apiService, vimeoApiService);
  }
}
