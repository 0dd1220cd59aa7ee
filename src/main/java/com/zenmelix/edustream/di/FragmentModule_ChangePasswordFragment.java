/*
 * Registers how ChangePasswordFragment is injected. The module names
 * ChangePasswordFragmentSubcomponent, and the abstract binding exposes its Builder as an
 * AndroidInjector.Factory in the map keyed by ChangePasswordFragment.class. The dispatching
 * Fragment injector looks up the fragment's exact class there, so a subclass would not match this
 * entry.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.main.settings.ChangePasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.class)
public abstract class FragmentModule_ChangePasswordFragment {
  private FragmentModule_ChangePasswordFragment() {}

  /**
   * Maps ChangePasswordFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangePasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePasswordFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules of its own, so the fragment gets only bindings that the enclosing component
   * already provides.
   */
  @Subcomponent
  public interface ChangePasswordFragmentSubcomponent
      extends AndroidInjector<ChangePasswordFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {}
  }
}
