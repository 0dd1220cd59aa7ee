/*
 * Registers how EducationDetailsFragment is injected. The module names
 * EducationDetailsFragmentSubcomponent, whose Builder is placed in the injector map under
 * EducationDetailsFragment.class. When the fragment is injected, the dispatching Fragment injector
 * finds the factory by exact class and builds a new subcomponent for that single instance.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.educationStart.EducationDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_EducationDetailsFragment.EducationDetailsFragmentSubcomponent.class)
public abstract class FragmentModule_EducationDetailsFragment {
  private FragmentModule_EducationDetailsFragment() {}

  /**
   * Maps EducationDetailsFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(EducationDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EducationDetailsFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules, so every binding the fragment receives must come from the enclosing
   * component.
   */
  @Subcomponent
  public interface EducationDetailsFragmentSubcomponent
      extends AndroidInjector<EducationDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EducationDetailsFragment> {}
  }
}
