/*
 * Registers how ChooseLanguageActivity gets injected: its subcomponent builder is bound as an
 * AndroidInjector.Factory and added to a map keyed by the activity's class.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.chooseLanguage.ChooseLanguageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ChooseLanguageActivity.ChooseLanguageActivitySubcomponent.class)
public abstract class ActivityModule_ChooseLanguageActivity {
  private ActivityModule_ChooseLanguageActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChooseLanguageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseLanguageActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {FragmentModule.class})
  public interface ChooseLanguageActivitySubcomponent
      extends AndroidInjector<ChooseLanguageActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseLanguageActivity> {}
  }
}
