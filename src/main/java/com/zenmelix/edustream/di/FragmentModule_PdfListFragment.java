/*
 * Registers with dagger-android how a PDFlistFragment is injected: a subcomponent is declared for
 * it, and that subcomponent's builder is bound into the injector-factory map under the fragment's
 * class, where a lookup by class finds it.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.educationStart.PDFlistFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_PdfListFragment.PDFlistFragmentSubcomponent.class)
public abstract class FragmentModule_PdfListFragment {
  private FragmentModule_PdfListFragment() {}

  /**
   * Maps PDFlistFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(PDFlistFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PDFlistFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PDFlistFragmentSubcomponent extends AndroidInjector<PDFlistFragment> {
    /**
     * Dagger generates this builder; create(fragment) seeds the fragment and builds the injecting
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PDFlistFragment> {}
  }
}
