/*
 * Registers how CreateProfileActivity is injected by binding its subcomponent builder as an
 * AndroidInjector.Factory under CreateProfileActivity.class in the injector map.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.createProfile.CreateProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_CreateProfileActivity.CreateProfileActivitySubcomponent.class)
public abstract class ActivityModule_CreateProfileActivity {
  private ActivityModule_CreateProfileActivity() {}

  /**
   * The map key is the exact class; an instance is matched by the class given here, so this entry
   * is found when a CreateProfileActivity is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateProfileActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {FragmentModule.class})
  public interface CreateProfileActivitySubcomponent
      extends AndroidInjector<CreateProfileActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateProfileActivity> {}
  }
}
