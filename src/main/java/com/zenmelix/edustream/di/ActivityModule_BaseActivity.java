/*
 * Registers an injector for BaseActivity with dagger.android: a subcomponent that injects
 * BaseActivity instances, bound into a class-keyed map of injector factories so that an instance's
 * class selects its injector.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.BaseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BaseActivity.BaseActivitySubcomponent.class)
public abstract class ActivityModule_BaseActivity {
  private ActivityModule_BaseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseActivitySubcomponent.Builder builder);

  /**
   * The subcomponent includes FragmentModule, so the bindings FragmentModule declares are
   * available while a BaseActivity is being injected.
   */
  @Subcomponent(modules = {FragmentModule.class})
  public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseActivity> {}
  }
}
