/*
 * Gives a CreateProfileActivity its ViewModelFactory. injectMembers pulls one factory from the
 * stored provider on every call and writes it through the static injectViewModelFactory, which can
 * also be called with a factory obtained elsewhere.
 */
package com.zenmelix.edustream.ui.createProfile;

import com.zenmelix.edustream.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProfileActivity_MembersInjector implements MembersInjector<CreateProfileActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CreateProfileActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateProfileActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CreateProfileActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateProfileActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CreateProfileActivity instance,
      ViewModelFactory viewModelFactory) {
    // The activity field is assigned without any check, so it must be non-private, and each
    // injection overwrites it.
    instance.viewModelFactory = viewModelFactory;
  }
}
