/*
 * Wires AddVideoOptionFragment into dagger.android by adding its subcomponent builder, as an
 * injector factory, under AddVideoOptionFragment.class in the class-keyed map.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.createEducation.AddVideoOptionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_AddVideoOptionFragment.AddVideoOptionFragmentSubcomponent.class)
public abstract class FragmentModule_AddVideoOptionFragment {
  private FragmentModule_AddVideoOptionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddVideoOptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddVideoOptionFragmentSubcomponent.Builder builder);

  /**
   * This subcomponent lists no modules, so it draws every binding beyond the fragment itself from
   * its parent component.
   */
  @Subcomponent
  public interface AddVideoOptionFragmentSubcomponent
      extends AndroidInjector<AddVideoOptionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddVideoOptionFragment> {}
  }
}
