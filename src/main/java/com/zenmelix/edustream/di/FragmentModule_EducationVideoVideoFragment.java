/*
 * Registers how EducationPlayFragment is injected. The module names
 * EducationPlayFragmentSubcomponent, and the abstract binding puts its Builder into the
 * class-keyed injector map under EducationPlayFragment.class. On injection the dispatching
 * Fragment injector matches the exact class, then builds a new subcomponent to inject that
 * fragment instance.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.educationStart.EducationPlayFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_EducationVideoVideoFragment.EducationPlayFragmentSubcomponent.class)
public abstract class FragmentModule_EducationVideoVideoFragment {
  private FragmentModule_EducationVideoVideoFragment() {}

  /**
   * Maps EducationPlayFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(EducationPlayFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EducationPlayFragmentSubcomponent.Builder builder);

  /**
   * With no modules of its own, this subcomponent supplies only bindings inherited from its
   * enclosing component.
   */
  @Subcomponent
  public interface EducationPlayFragmentSubcomponent
      extends AndroidInjector<EducationPlayFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EducationPlayFragment> {}
  }
}
