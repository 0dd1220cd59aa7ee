/*
 * Registers how PopUpDialogFragment is injected. The module names PopUpDialogFragmentSubcomponent,
 * whose Builder becomes an AndroidInjector.Factory in the class-keyed injector map. When a
 * PopUpDialogFragment asks to be injected, the dispatching injector finds the factory under its
 * exact class and creates a fresh subcomponent for it.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.popup.PopUpDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_CongratsFailedFragment.PopUpDialogFragmentSubcomponent.class)
public abstract class FragmentModule_CongratsFailedFragment {
  private FragmentModule_CongratsFailedFragment() {}

  /**
   * Maps PopUpDialogFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(PopUpDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PopUpDialogFragmentSubcomponent.Builder builder);

  /**
   * Holds no modules, so only bindings from the enclosing component reach the dialog fragment.
   */
  @Subcomponent
  public interface PopUpDialogFragmentSubcomponent extends AndroidInjector<PopUpDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PopUpDialogFragment> {}
  }
}
