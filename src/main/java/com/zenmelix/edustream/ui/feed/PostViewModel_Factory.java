/*
 * Produces PostViewModel objects for the injection graph. Each get call obtains a PostDao and an
 * ApiService from the two providers held since construction and hands them to the PostViewModel
 * constructor through the static newPostViewModel.
 */
package com.zenmelix.edustream.ui.feed;

import com.zenmelix.edustream.data.db.PostDao;
import com.zenmelix.edustream.data.db.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostViewModel_Factory implements Factory<PostViewModel> {
  private final Provider<PostDao> postDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PostViewModel_Factory(Provider<PostDao> postDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    this.postDaoProvider = postDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PostViewModel get() {
    // Each call queries both providers again, PostDao first, so instance sharing between view
    // models follows from the providers' own bindings.
    return newPostViewModel(postDaoProvider.get(), apiServiceProvider.get());
  }

  public static PostViewModel_Factory create(Provider<PostDao> postDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    return new PostViewModel_Factory(postDaoProvider, apiServiceProvider);
  }

  public static PostViewModel newPostViewModel(PostDao postDao, ApiService apiService) {
    return new PostViewModel(postDao, apiService);
  }
}
