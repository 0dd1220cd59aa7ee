/*
 * Registers with dagger-android how an EnterEmailFragment is injected: a subcomponent is declared
 * for it, and that subcomponent's builder is bound into the injector-factory map under the
 * fragment's class, where a lookup by class finds it.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.login.EnterEmailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_EnterEmailFragment.EnterEmailFragmentSubcomponent.class)
public abstract class FragmentModule_EnterEmailFragment {
  private FragmentModule_EnterEmailFragment() {}

  /**
   * Maps EnterEmailFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(EnterEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnterEmailFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EnterEmailFragmentSubcomponent extends AndroidInjector<EnterEmailFragment> {
    /**
     * Dagger generates this builder; create(fragment) seeds the fragment and builds the
     * subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnterEmailFragment> {}
  }
}
