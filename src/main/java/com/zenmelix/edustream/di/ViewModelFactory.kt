/*
 * Creates ViewModels from the provider map that Dagger fills from ViewModelModule. It looks up the
 * requested class directly, then falls back to a compatible key. Any failure to find or build a
 * model becomes an exception.
 */
package com.zenmelix.edustream.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match is tried first. For example, asking for LoginViewModel finds the
        // provider bound under LoginViewModel::class.
        var viewModel: Provider<out ViewModel>? = viewModels[modelClass]

        // Fall back to a binding registered for a subclass of the requested type
        if (viewModel == null) {
            // If the requested type is a supertype shared by several keys, such as ViewModel
            // itself, the first one the map yields is used.
            val entry =
                viewModels.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }
                    ?.value
            if (entry != null)
                viewModel = entry
        }

        if (viewModel == null) {
            // This exception is thrown outside the try block, so callers see
            // IllegalArgumentException, not a wrapped RuntimeException.
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            // The cast is unchecked. The fallback only picks keys assignable to modelClass, so the
            // instance fits the requested type.
            return viewModel.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
