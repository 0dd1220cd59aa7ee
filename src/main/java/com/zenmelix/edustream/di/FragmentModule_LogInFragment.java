/*
 * Registers with dagger-android how a LogInFragment is injected: a subcomponent is declared for
 * it, and its builder is bound into the injector-factory map under the fragment's class, where a
 * lookup by class finds it.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.login.LogInFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_LogInFragment.LogInFragmentSubcomponent.class)
public abstract class FragmentModule_LogInFragment {
  private FragmentModule_LogInFragment() {}

  /**
   * Maps LogInFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(LogInFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LogInFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LogInFragmentSubcomponent extends AndroidInjector<LogInFragment> {
    /**
     * Dagger generates this builder; create(fragment) seeds the fragment and builds the
     * subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LogInFragment> {}
  }
}
