/*
 * Registers how CreateEducationFragment is injected. The module names
 * CreateEducationFragmentSubcomponent, and the abstract binding puts its Builder into the injector
 * map keyed by CreateEducationFragment.class. The dispatching Fragment injector matches on the
 * fragment's exact class and builds one new subcomponent for each fragment instance it injects.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.createEducation.CreateEducationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_CreateEducationFragment.CreateEducationFragmentSubcomponent.class)
public abstract class FragmentModule_CreateEducationFragment {
  private FragmentModule_CreateEducationFragment() {}

  /**
   * Maps CreateEducationFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateEducationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateEducationFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules, so the fragment receives only bindings that the enclosing component offers.
   */
  @Subcomponent
  public interface CreateEducationFragmentSubcomponent
      extends AndroidInjector<CreateEducationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateEducationFragment> {}
  }
}
