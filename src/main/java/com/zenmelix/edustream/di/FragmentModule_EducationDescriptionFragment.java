/*
 * Registers how EducationDescriptionFragment is injected. The module names
 * EducationDescriptionFragmentSubcomponent, and the abstract binding exposes its Builder as an
 * AndroidInjector.Factory keyed by EducationDescriptionFragment.class. The dispatching Fragment
 * injector looks that key up using the fragment's exact runtime class, then creates a fresh
 * subcomponent to inject that fragment.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.createEducation.EducationDescriptionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_EducationDescriptionFragment.EducationDescriptionFragmentSubcomponent.class)
public abstract class FragmentModule_EducationDescriptionFragment {
  private FragmentModule_EducationDescriptionFragment() {}

  /**
   * Maps EducationDescriptionFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(EducationDescriptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EducationDescriptionFragmentSubcomponent.Builder builder);

  /**
   * With no modules listed, this subcomponent can only hand the fragment bindings that come from
   * its enclosing component.
   */
  @Subcomponent
  public interface EducationDescriptionFragmentSubcomponent
      extends AndroidInjector<EducationDescriptionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EducationDescriptionFragment> {}
  }
}
