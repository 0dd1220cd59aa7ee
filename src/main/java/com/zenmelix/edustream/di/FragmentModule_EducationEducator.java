/*
 * Registers how EducationFragmentEducator is injected. The module names
 * EducationFragmentEducatorSubcomponent, and its Builder is bound as an AndroidInjector.Factory
 * under the key EducationFragmentEducator.class. The dispatching Fragment injector matches the
 * fragment's exact class against that key and creates a fresh subcomponent for each injected
 * instance.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.main.education.EducationFragmentEducator;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_EducationEducator.EducationFragmentEducatorSubcomponent.class)
public abstract class FragmentModule_EducationEducator {
  private FragmentModule_EducationEducator() {}

  /**
   * Maps EducationFragmentEducator.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(EducationFragmentEducator.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EducationFragmentEducatorSubcomponent.Builder builder);

  /**
   * Has no modules of its own, so only bindings from the enclosing component are available to the
   * fragment.
   */
  @Subcomponent
  public interface EducationFragmentEducatorSubcomponent
      extends AndroidInjector<EducationFragmentEducator> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EducationFragmentEducator> {}
  }
}
