/*
 * Hooks SplashActivity into dagger.android injection by binding its subcomponent builder into the
 * class-keyed factory map.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_SplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityModule_SplashActivity {
  private ActivityModule_SplashActivity() {}

  /**
   * The Builder serves as the Factory here with no extra code, because the Builder already extends
   * AndroidInjector.Builder.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {FragmentModule.class})
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
