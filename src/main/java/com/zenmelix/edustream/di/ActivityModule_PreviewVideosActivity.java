/*
 * Registers the injector for PreviewVideosActivity, binding the Builder of its subcomponent as the
 * AndroidInjector.Factory kept in the map keyed by class.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.createEducation.PreviewVideosActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_PreviewVideosActivity.PreviewVideosActivitySubcomponent.class)
public abstract class ActivityModule_PreviewVideosActivity {
  private ActivityModule_PreviewVideosActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PreviewVideosActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PreviewVideosActivitySubcomponent.Builder builder);

  /**
   * Each injection of a PreviewVideosActivity goes through this subcomponent, which pulls in
   * FragmentModule so its bindings are visible alongside the parent component's.
   */
  @Subcomponent(modules = {FragmentModule.class})
  public interface PreviewVideosActivitySubcomponent
      extends AndroidInjector<PreviewVideosActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreviewVideosActivity> {}
  }
}
