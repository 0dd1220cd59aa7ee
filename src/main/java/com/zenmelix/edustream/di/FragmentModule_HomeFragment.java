/*
 * Registers with dagger-android how a HomeFragment is injected: a subcomponent is declared for it,
 * and its builder is bound into the injector-factory map under the fragment's class, where a
 * lookup by class finds it.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.main.home.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_HomeFragment.HomeFragmentSubcomponent.class)
public abstract class FragmentModule_HomeFragment {
  private FragmentModule_HomeFragment() {}

  /**
   * Maps HomeFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    /**
     * Dagger generates this builder; create(fragment) seeds the fragment and builds the injecting
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
  }
}
