/*
 * Registers an injector for CreateEducationActivity: the subcomponent that performs the injection
 * is exposed through its Builder, bound into the class-keyed factory map.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.createEducation.CreateEducationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_CreateEducationActivity.CreateEducationActivitySubcomponent.class)
public abstract class ActivityModule_CreateEducationActivity {
  private ActivityModule_CreateEducationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CreateEducationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateEducationActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {FragmentModule.class})
  public interface CreateEducationActivitySubcomponent
      extends AndroidInjector<CreateEducationActivity> {
    // The Builder extends AndroidInjector.Builder, which takes the activity as its seed instance
    // and then builds the subcomponent that injects that activity, with FragmentModule's bindings
    // in reach.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateEducationActivity> {}
  }
}
