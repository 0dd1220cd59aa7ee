/*
 * Creates EducationStartViewModel objects from providers of an EducationDao, an ApiService and a
 * VimeoApiService. The constructor only keeps the providers. get asks each one for a value every
 * time it runs and returns a new view model, while newEducationStartViewModel builds one from
 * values the caller already holds.
 */
package com.zenmelix.edustream.ui.educationStart;

import com.zenmelix.edustream.data.db.EducationDao;
import com.zenmelix.edustream.data.db.remote.ApiService;
import com.zenmelix.edustream.data.db.remote.VimeoApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EducationStartViewModel_Factory implements Factory<EducationStartViewModel> {
  private final Provider<EducationDao> educationDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<VimeoApiService> vimeoApiServiceProvider;

  public EducationStartViewModel_Factory(Provider<EducationDao> educationDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<VimeoApiService> vimeoApiServiceProvider) {
    this.educationDaoProvider = educationDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.vimeoApiServiceProvider = vimeoApiServiceProvider;
  }

  @Override
  public EducationStartViewModel get() {
    // Values are fetched in the constructor's parameter order: DAO, then API service, then Vimeo
    // service. A provider that throws stops construction, and nothing is returned.
    return new EducationStartViewModel(educationDaoProvider.get(), apiServiceProvider.get(), vimeoApiServiceProvider.get());
  }

  public static EducationStartViewModel_Factory create(
      Provider<EducationDao> educationDaoProvider, Provider<ApiService> apiServiceProvider,
      Provider<VimeoApiService> vimeoApiServiceProvider) {
    return new EducationStartViewModel_Factory(educationDaoProvider, apiServiceProvider, vimeoApiServiceProvider);
  }

  public static EducationStartViewModel newEducationStartViewModel(EducationDao educationDao,
      ApiService apiService, VimeoApiService vimeoApiService) {
    return new EducationStartViewModel(educationDao, apiService, vimeoApiService);
  }
}
