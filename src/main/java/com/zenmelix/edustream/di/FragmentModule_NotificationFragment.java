/*
 * Registers how NotificationFragment is injected. The module names
 * NotificationFragmentSubcomponent, whose Builder is exposed as an AndroidInjector.Factory keyed
 * by NotificationFragment.class. On each injection the dispatching Fragment injector matches the
 * fragment's exact class to this entry and creates a new subcomponent for that instance.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.main.notifications.NotificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_NotificationFragment.NotificationFragmentSubcomponent.class)
public abstract class FragmentModule_NotificationFragment {
  private FragmentModule_NotificationFragment() {}

  /**
   * Maps NotificationFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules, so the fragment receives only bindings offered by the enclosing
   * component.
   */
  @Subcomponent
  public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationFragment> {}
  }
}
