/*
 * Registers how StartEducationActivity is injected: a subcomponent for that activity is reached
 * through its Builder, which is bound as an AndroidInjector.Factory under the activity's class.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.educationStart.StartEducationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_StartEducationActivity.StartEducationActivitySubcomponent.class)
public abstract class ActivityModule_StartEducationActivity {
  private ActivityModule_StartEducationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StartEducationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StartEducationActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {FragmentModule.class})
  public interface StartEducationActivitySubcomponent
      extends AndroidInjector<StartEducationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StartEducationActivity> {}
  }
}
