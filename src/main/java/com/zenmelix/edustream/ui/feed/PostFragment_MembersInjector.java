/*
 * Fills the viewModelFactory field of a PostFragment that already exists with a ViewModelFactory
 * from the stored provider. The fragment is not created here: injectMembers must be called on it,
 * and the field keeps its default value until then.
 */
package com.zenmelix.edustream.ui.feed;

import com.zenmelix.edustream.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFragment_MembersInjector implements MembersInjector<PostFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PostFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PostFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PostFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PostFragment instance) {
    // Calling this again on the same fragment overwrites the field with whatever the provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PostFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
