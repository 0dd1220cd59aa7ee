/*
 * Builds CreateEducationViewModel objects from three providers: an education DAO, an ApiService
 * and a VimeoApiService. The providers are stored at construction and read only in get, so each
 * get call asks all three for values and passes them to a new view model. The static
 * newCreateEducationViewModel skips the providers and takes ready instances.
 */
package com.zenmelix.edustream.ui.createEducation.viewModel;

import com.zenmelix.edustream.data.db.EducationDao;
import com.zenmelix.edustream.data.db.remote.ApiService;
import com.zenmelix.edustream.data.db.remote.VimeoApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateEducationViewModel_Factory implements Factory<CreateEducationViewModel> {
  private final Provider<EducationDao> educationDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<VimeoApiService> vimeoApiServiceProvider;

  public CreateEducationViewModel_Factory(Provider<EducationDao> educationDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<VimeoApiService> vimeoApiServiceProvider) {
    this.educationDaoProvider = educationDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.vimeoApiServiceProvider = vimeoApiServiceProvider;
  }

  @Override
  public CreateEducationViewModel get() {
    // Arguments follow the constructor's parameter order: DAO, then API service, then Vimeo
    // service. Each call returns a new view model, even if the providers hand back shared objects.
    return new CreateEducationViewModel(educationDaoProvider.get(), apiServiceProvider.get(), vimeoApiServiceProvider.get());
  }

  public static CreateEducationViewModel_Factory create(
      Provider<EducationDao> educationDaoProvider, Provider<ApiService> apiServiceProvider,
      Provider<VimeoApiService> vimeoApiServiceProvider) {
    return new CreateEducationViewModel_Factory(educationDaoProvider, apiServiceProvider, vimeoApiServiceProvider);
  }

  public static CreateEducationViewModel newCreateEducationViewModel(EducationDao educationDao,
      ApiService apiService, VimeoApiService vimeoApiService) {
    return new CreateEducationViewModel(educationDao, apiService, vimeoApiService);
  }
}
