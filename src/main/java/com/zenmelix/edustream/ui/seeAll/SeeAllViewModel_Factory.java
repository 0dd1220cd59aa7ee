/*
 * Creates SeeAllViewModel objects from three providers: a database access object, a REST service
 * and a video service. The constructor and create only store the providers. The dependencies are
 * resolved inside get and passed to the static helper in the order the view model constructor
 * expects, and each get call returns a distinct view model.
 */
package com.zenmelix.edustream.ui.seeAll;

import com.zenmelix.edustream.data.db.EducationDao;
import com.zenmelix.edustream.data.db.remote.ApiService;
import com.zenmelix.edustream.data.db.remote.VimeoApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeeAllViewModel_Factory implements Factory<SeeAllViewModel> {
  private final Provider<EducationDao> educationDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<VimeoApiService> vimeoApiServiceProvider;

  public SeeAllViewModel_Factory(Provider<EducationDao> educationDaoProvider,
      Provider<ApiService> apiServiceProvider, Provider<VimeoApiService> vimeoApiServiceProvider) {
    this.educationDaoProvider = educationDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.vimeoApiServiceProvider = vimeoApiServiceProvider;
  }

  @Override
  public SeeAllViewModel get() {
    return newSeeAllViewModel(educationDaoProvider.get(), apiServiceProvider.get(), vimeoApiServiceProvider.get());
  }

  public static SeeAllViewModel_Factory create(Provider<EducationDao> educationDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<VimeoApiService> vimeoApiServiceProvider) {
    return new SeeAllViewModel_Factory(educationDaoProvider, apiServiceProvider, vimeoApiServiceProvider);
  }

  // Skips the providers entirely: a caller that already holds the three dependencies gets a view
  // model built from exactly those objects.
  public static SeeAllViewModel newSeeAllViewModel(EducationDao educationDao, ApiService apiService,
      VimeoApiService vimeoApiService) {
    return new SeeAllViewModel(educationDao, apiService, vimeoApiService);
  }
}
