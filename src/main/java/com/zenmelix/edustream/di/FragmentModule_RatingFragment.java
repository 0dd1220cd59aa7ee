/*
 * Registers a Dagger subcomponent builder for RatingFragment in the multibound map keyed by class,
 * so that dagger.android can find the injector for that fragment type when it is asked to inject
 * one.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.rating.RatingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_RatingFragment.RatingFragmentSubcomponent.class)
public abstract class FragmentModule_RatingFragment {
  private FragmentModule_RatingFragment() {}

  /**
   * The map key and the subcomponent's type must both be RatingFragment, or the lookup by fragment
   * class gets no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(RatingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RatingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface RatingFragmentSubcomponent extends AndroidInjector<RatingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RatingFragment> {}
  }
}
