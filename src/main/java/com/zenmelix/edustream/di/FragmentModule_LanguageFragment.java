/*
 * Registers with dagger-android how a LanguageFragment is injected: a subcomponent is declared for
 * it, and that subcomponent's builder is bound into the injector-factory map under the fragment's
 * class, where a lookup by class finds it.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.main.settings.LanguageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_LanguageFragment.LanguageFragmentSubcomponent.class)
public abstract class FragmentModule_LanguageFragment {
  private FragmentModule_LanguageFragment() {}

  /**
   * Maps LanguageFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(LanguageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LanguageFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LanguageFragmentSubcomponent extends AndroidInjector<LanguageFragment> {
    /**
     * Dagger generates this builder; create(fragment) seeds the fragment and builds the injecting
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LanguageFragment> {}
  }
}
