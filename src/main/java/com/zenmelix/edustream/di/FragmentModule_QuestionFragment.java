/*
 * Registers with dagger-android how a QuestionFragment is injected: a subcomponent is declared for
 * it, and that subcomponent's builder is bound into the injector-factory map under the fragment's
 * class, where a lookup by class finds it.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.educationStart.QuestionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_QuestionFragment.QuestionFragmentSubcomponent.class)
public abstract class FragmentModule_QuestionFragment {
  private FragmentModule_QuestionFragment() {}

  /**
   * Maps QuestionFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(QuestionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QuestionFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface QuestionFragmentSubcomponent extends AndroidInjector<QuestionFragment> {
    /**
     * Dagger generates this builder; create(fragment) seeds the fragment and builds the injecting
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuestionFragment> {}
  }
}
