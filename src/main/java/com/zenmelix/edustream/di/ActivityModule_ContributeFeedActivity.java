/*
 * Registers the injector for HolderActivity: a subcomponent that injects HolderActivity is reached
 * through its builder, which is placed in the class-keyed map of injector factories.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.createProfile.HolderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFeedActivity {
  private ActivityModule_ContributeFeedActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HolderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HolderActivitySubcomponent.Builder builder);

  /**
   * Injecting a HolderActivity runs through this subcomponent, which brings FragmentModule's
   * bindings into scope for that injection.
   */
  @Subcomponent(modules = {FragmentModule.class})
  public interface HolderActivitySubcomponent extends AndroidInjector<HolderActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HolderActivity> {}
  }
}
