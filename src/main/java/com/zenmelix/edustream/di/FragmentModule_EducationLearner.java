/*
 * Registers how EducationFragmentLearner is injected. The module names
 * EducationFragmentLearnerSubcomponent, whose Builder is exposed as an AndroidInjector.Factory in
 * the map keyed by EducationFragmentLearner.class. The dispatching Fragment injector finds this
 * factory under the fragment's exact class and builds one new subcomponent for each instance.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.main.education.EducationFragmentLearner;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_EducationLearner.EducationFragmentLearnerSubcomponent.class)
public abstract class FragmentModule_EducationLearner {
  private FragmentModule_EducationLearner() {}

  /**
   * Maps EducationFragmentLearner.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(EducationFragmentLearner.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EducationFragmentLearnerSubcomponent.Builder builder);

  /**
   * Declares no modules, so the fragment gets only the bindings its enclosing component already
   * provides.
   */
  @Subcomponent
  public interface EducationFragmentLearnerSubcomponent
      extends AndroidInjector<EducationFragmentLearner> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EducationFragmentLearner> {}
  }
}
