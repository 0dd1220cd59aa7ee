/*
 * Registers how ChooseProfileFragment is injected. The module names
 * ChooseProfileFragmentSubcomponent, and its Builder is bound as an AndroidInjector.Factory under
 * the key ChooseProfileFragment.class. On each injection request the dispatching Fragment injector
 * finds that factory by exact class and builds a new subcomponent for that fragment instance.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.createProfile.ChooseProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_ChooseProfileFragment.ChooseProfileFragmentSubcomponent.class)
public abstract class FragmentModule_ChooseProfileFragment {
  private FragmentModule_ChooseProfileFragment() {}

  /**
   * Maps ChooseProfileFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(ChooseProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseProfileFragmentSubcomponent.Builder builder);

  /**
   * With no modules, this subcomponent can supply only bindings inherited from its enclosing
   * component.
   */
  @Subcomponent
  public interface ChooseProfileFragmentSubcomponent
      extends AndroidInjector<ChooseProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseProfileFragment> {}
  }
}
