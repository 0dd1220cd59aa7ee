/*
 * Hooks LoginActivity into dagger.android: its subcomponent builder becomes the injector factory
 * stored under LoginActivity.class in a class-keyed map.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_LoginUserActivity.LoginActivitySubcomponent.class)
public abstract class ActivityModule_LoginUserActivity {
  private ActivityModule_LoginUserActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Builder builder);

  /**
   * The subcomponent injects LoginActivity and includes FragmentModule for any bindings it needs.
   */
  @Subcomponent(modules = {FragmentModule.class})
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
