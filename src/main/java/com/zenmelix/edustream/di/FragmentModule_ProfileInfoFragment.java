/*
 * Registers how ProfileInfoFragment is injected. The module names ProfileInfoFragmentSubcomponent,
 * and the abstract binding puts its Builder into the class-keyed map under
 * ProfileInfoFragment.class. The dispatching Fragment injector finds the factory by the fragment's
 * exact class and builds a fresh subcomponent for each injected instance.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.main.userProfile.ProfileInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_ProfileInfoFragment.ProfileInfoFragmentSubcomponent.class)
public abstract class FragmentModule_ProfileInfoFragment {
  private FragmentModule_ProfileInfoFragment() {}

  /**
   * Maps ProfileInfoFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileInfoFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules of its own, so injection draws only on bindings from the enclosing component.
   */
  @Subcomponent
  public interface ProfileInfoFragmentSubcomponent extends AndroidInjector<ProfileInfoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileInfoFragment> {}
  }
}
