/*
 * Produces FeedViewModel objects for the injection graph. Each get call fetches a PostDao and an
 * ApiService from the two stored providers and passes them to the FeedViewModel constructor
 * through newFeedViewModel.
 */
package com.zenmelix.edustream.ui.feed;

import com.zenmelix.edustream.data.db.PostDao;
import com.zenmelix.edustream.data.db.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  private final Provider<PostDao> postDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public FeedViewModel_Factory(Provider<PostDao> postDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    this.postDaoProvider = postDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeedViewModel get() {
    // Java evaluates arguments left to right, so the PostDao provider is queried before the
    // ApiService provider. Both are queried again on every call, so whether view models share one
    // DAO or service depends on how those providers are bound.
    return newFeedViewModel(postDaoProvider.get(), apiServiceProvider.get());
  }

  public static FeedViewModel_Factory create(Provider<PostDao> postDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    return new FeedViewModel_Factory(postDaoProvider, apiServiceProvider);
  }

  public static FeedViewModel newFeedViewModel(PostDao postDao, ApiService apiService) {
    return new FeedViewModel(postDao, apiService);
  }
}
