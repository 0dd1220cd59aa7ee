/*
 * Registers an injector for SeeAllActivity by putting its subcomponent builder, as an
 * AndroidInjector.Factory, into the map keyed by SeeAllActivity.class.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.seeAll.SeeAllActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_SeeAllActivity.SeeAllActivitySubcomponent.class)
public abstract class ActivityModule_SeeAllActivity {
  private ActivityModule_SeeAllActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SeeAllActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SeeAllActivitySubcomponent.Builder builder);

  /**
   * SeeAllActivity is injected by this subcomponent, which includes FragmentModule.
   */
  @Subcomponent(modules = {FragmentModule.class})
  public interface SeeAllActivitySubcomponent extends AndroidInjector<SeeAllActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SeeAllActivity> {}
  }
}
