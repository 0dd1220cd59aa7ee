/*
 * Makes SettingsFragment injectable through dagger.android by binding the builder of its own
 * subcomponent into the class-keyed factory map. The subcomponent is declared in this module so
 * that its parent component picks it up.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.main.settings.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_SettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentModule_SettingsFragment {
  private FragmentModule_SettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent extends AndroidInjector for exactly one type. Its empty Builder inherits the
   * seed and build steps from AndroidInjector.Builder.
   */
  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
  }
}
