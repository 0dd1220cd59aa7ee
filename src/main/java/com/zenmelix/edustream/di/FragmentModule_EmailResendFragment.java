/*
 * Registers how EmailResendFragment is injected. The module names EmailResendFragmentSubcomponent,
 * whose Builder is bound as an AndroidInjector.Factory keyed by EmailResendFragment.class. When
 * the fragment asks to be injected, the dispatching Fragment injector finds that factory by exact
 * class and creates a fresh subcomponent for it.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.login.EmailResendFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that its builder can be bound into the injector map.
 */
@Module(subcomponents = FragmentModule_EmailResendFragment.EmailResendFragmentSubcomponent.class)
public abstract class FragmentModule_EmailResendFragment {
  private FragmentModule_EmailResendFragment() {}

  /**
   * Maps EmailResendFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(EmailResendFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmailResendFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules, so the fragment can receive only bindings from the enclosing component.
   */
  @Subcomponent
  public interface EmailResendFragmentSubcomponent extends AndroidInjector<EmailResendFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EmailResendFragment> {}
  }
}
