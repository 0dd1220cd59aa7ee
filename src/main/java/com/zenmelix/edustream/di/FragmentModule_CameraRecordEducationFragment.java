/*
 * Registers how CameraRecordEducationFragment is injected: a subcomponent for the fragment is
 * exposed through its Builder, which is bound into the map of injector factories keyed by class.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.createEducation.CameraRecordEducationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_CameraRecordEducationFragment.CameraRecordEducationFragmentSubcomponent.class)
public abstract class FragmentModule_CameraRecordEducationFragment {
  private FragmentModule_CameraRecordEducationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CameraRecordEducationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraRecordEducationFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CameraRecordEducationFragmentSubcomponent
      extends AndroidInjector<CameraRecordEducationFragment> {
    /**
     * The Builder extends AndroidInjector.Builder, which is seeded with the fragment instance and
     * then builds the subcomponent that injects it, using only bindings from the parent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CameraRecordEducationFragment> {}
  }
}
