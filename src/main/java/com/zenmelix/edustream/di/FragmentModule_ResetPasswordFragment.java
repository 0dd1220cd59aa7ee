/*
 * Adds ResetPasswordFragment to Dagger's class-keyed map of injector factories. The value stored
 * is the builder of a subcomponent that injects only that fragment type, which dagger.android can
 * then find when one needs its fields set.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.login.ResetPasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.class)
public abstract class FragmentModule_ResetPasswordFragment {
  private FragmentModule_ResetPasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ResetPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResetPasswordFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ResetPasswordFragmentSubcomponent extends AndroidInjector<ResetPasswordFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ResetPasswordFragment> {}
  }
}
