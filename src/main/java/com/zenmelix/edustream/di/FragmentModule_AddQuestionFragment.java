/*
 * Registers an injector for AddEditQuestionFragment: its subcomponent builder is bound as an
 * AndroidInjector.Factory in a map keyed by the fragment's class.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.createEducation.AddEditQuestionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_AddQuestionFragment.AddEditQuestionFragmentSubcomponent.class)
public abstract class FragmentModule_AddQuestionFragment {
  private FragmentModule_AddQuestionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddEditQuestionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddEditQuestionFragmentSubcomponent.Builder builder);

  /**
   * Declared with no modules of its own, so injecting this fragment can use only the bindings of
   * the component that installs this module, plus the fragment instance itself.
   */
  @Subcomponent
  public interface AddEditQuestionFragmentSubcomponent
      extends AndroidInjector<AddEditQuestionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddEditQuestionFragment> {}
  }
}
