/*
 * Produces MainViewModel objects from four providers: SharedPreferences, an EducationDao, an
 * ApiService and a VimeoApiService. Each get call fetches one value from every provider and passes
 * all four to the MainViewModel constructor through newMainViewModel. The static create and
 * newMainViewModel let callers build the factory or a view model without an existing instance.
 */
package com.zenmelix.edustream.ui.main;

import android.content.SharedPreferences;

import com.zenmelix.edustream.data.db.EducationDao;
import com.zenmelix.edustream.data.db.remote.ApiService;
import com.zenmelix.edustream.data.db.remote.VimeoApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EducationDao> educationDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<VimeoApiService> vimeoApiServiceProvider;

  public MainViewModel_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EducationDao> educationDaoProvider, Provider<ApiService> apiServiceProvider,
      Provider<VimeoApiService> vimeoApiServiceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.educationDaoProvider = educationDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.vimeoApiServiceProvider = vimeoApiServiceProvider;
  }

  @Override
  public MainViewModel get() {
    // The arguments are evaluated left to right, so the providers are queried in the constructor's
    // parameter order. If one throws partway, the earlier ones have already been queried but no
    // view model is built.
    return newMainViewModel(sharedPreferencesProvider.get(), educationDaoProvider.get(), apiServiceProvider.get(), vimeoApiServiceProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EducationDao> educationDaoProvider, Provider<ApiService> apiServiceProvider,
      Provider<VimeoApiService> vimeoApiServiceProvider) {
    return new MainViewModel_Factory(sharedPreferencesProvider, educationDaoProvider, apiServiceProvider, vimeoApiServiceProvider);
  }

  /**
   * The parameter order must match MainViewModel's constructor exactly. Both service parameters
   * are reference types that the compiler would not confuse, but swapping same-typed providers
   * elsewhere would go unnoticed.
   */
  public static MainViewModel newMainViewModel(SharedPreferences sharedPreferences,
      EducationDao educationDao, ApiService apiService, VimeoApiService vimeoApiService) {
    return new MainViewModel(sharedPreferences, educationDao, apiService, vimeoApiService);
  }
}
