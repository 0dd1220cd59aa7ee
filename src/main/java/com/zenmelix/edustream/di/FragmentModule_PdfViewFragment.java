/*
 * Registers with dagger-android how a PDFViewFragment is injected: a subcomponent is declared for
 * it, and that subcomponent's builder is bound into the injector-factory map under the fragment's
 * class, where a lookup by class finds it.
 */
package com.zenmelix.edustream.di;

import com.zenmelix.edustream.ui.educationStart.PDFViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_PdfViewFragment.PDFViewFragmentSubcomponent.class)
public abstract class FragmentModule_PdfViewFragment {
  private FragmentModule_PdfViewFragment() {}

  /**
   * Maps PDFViewFragment.class to this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(PDFViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PDFViewFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PDFViewFragmentSubcomponent extends AndroidInjector<PDFViewFragment> {
    /**
     * Dagger generates this builder; create(fragment) seeds the fragment and builds the injecting
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PDFViewFragment> {}
  }
}
