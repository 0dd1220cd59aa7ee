/*
 * Registers how EducationCommentsFragment is injected. The module names
 * EducationCommentsFragmentSubcomponent, whose Builder is bound into the class-keyed map as an
 * AndroidInjector.Factory. On injection the dispatching Fragment injector finds this factory under
 * EducationCommentsFragment.class, matching the exact class, and builds a new subcomponent for
 * that instance.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.educationStart.EducationCommentsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_EducationCommentsFragment.EducationCommentsFragmentSubcomponent.class)
public abstract class FragmentModule_EducationCommentsFragment {
  private FragmentModule_EducationCommentsFragment() {}

  /**
   * Maps EducationCommentsFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(EducationCommentsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EducationCommentsFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules of its own, so injection is limited to bindings already present in the
   * enclosing component.
   */
  @Subcomponent
  public interface EducationCommentsFragmentSubcomponent
      extends AndroidInjector<EducationCommentsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EducationCommentsFragment> {}
  }
}
