/*
 * Wires TutorialActivity into dagger.android by adding its subcomponent builder to the map of
 * injector factories keyed by class.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.tutorial.TutorialActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_TutorialActivity.TutorialActivitySubcomponent.class)
public abstract class ActivityModule_TutorialActivity {
  private ActivityModule_TutorialActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TutorialActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TutorialActivitySubcomponent.Builder builder);

  /**
   * The subcomponent that injects TutorialActivity; FragmentModule is installed in it, so its
   * bindings are reachable there.
   */
  @Subcomponent(modules = {FragmentModule.class})
  public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TutorialActivity> {}
  }
}
