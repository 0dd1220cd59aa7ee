/*
 * Registers with dagger-android how a PostFragment is injected: a subcomponent is declared for it,
 * and its builder is bound into the injector-factory map under the fragment's class, where a
 * lookup by class finds it.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.feed.PostFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_PostFragment.PostFragmentSubcomponent.class)
public abstract class FragmentModule_PostFragment {
  private FragmentModule_PostFragment() {}

  /**
   * Maps PostFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(PostFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PostFragmentSubcomponent extends AndroidInjector<PostFragment> {
    /**
     * Dagger generates this builder; create(fragment) seeds the fragment and builds the injecting
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PostFragment> {}
  }
}
