/*
 * Wires RewardsActivity into injection: its subcomponent builder is added to the class-keyed map
 * of AndroidInjector factories.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.main.userProfile.rewards.RewardsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_RewardsActivity.RewardsActivitySubcomponent.class)
public abstract class ActivityModule_RewardsActivity {
  private ActivityModule_RewardsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RewardsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RewardsActivitySubcomponent.Builder builder);

  /**
   * The subcomponent that injects RewardsActivity; it includes FragmentModule, so FragmentModule's
   * bindings can be used during that injection.
   */
  @Subcomponent(modules = {FragmentModule.class})
  public interface RewardsActivitySubcomponent extends AndroidInjector<RewardsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RewardsActivity> {}
  }
}
