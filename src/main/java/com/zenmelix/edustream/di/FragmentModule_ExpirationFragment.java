/*
 * Registers how ExpirationFragment is injected. The module names ExpirationFragmentSubcomponent,
 * and its Builder goes into the injector map under ExpirationFragment.class as an
 * AndroidInjector.Factory. The dispatching Fragment injector looks up the fragment's exact class
 * there and builds one new subcomponent for each instance it injects.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.createEducation.ExpirationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_ExpirationFragment.ExpirationFragmentSubcomponent.class)
public abstract class FragmentModule_ExpirationFragment {
  private FragmentModule_ExpirationFragment() {}

  /**
   * Maps ExpirationFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(ExpirationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExpirationFragmentSubcomponent.Builder builder);

  /**
   * Holds no modules, so only bindings already in the enclosing component reach the fragment.
   */
  @Subcomponent
  public interface ExpirationFragmentSubcomponent extends AndroidInjector<ExpirationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExpirationFragment> {}
  }
}
