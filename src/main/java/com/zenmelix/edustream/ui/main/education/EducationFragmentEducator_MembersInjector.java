/*
 * Sets the viewModelFactory field of an EducationFragmentEducator from a stored Provider of
 * ViewModelFactory. create and the constructor only keep the provider. injectMembers asks the
 * provider for a value and hands it to the static setter.
 */
package com.zenmelix.edustream.ui.main.education;

import com.zenmelix.edustream.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationFragmentEducator_MembersInjector implements MembersInjector<EducationFragmentEducator> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EducationFragmentEducator_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EducationFragmentEducator> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EducationFragmentEducator_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EducationFragmentEducator instance) {
    // Provider.get runs on every call, so each injected fragment gets whatever the provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EducationFragmentEducator instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
