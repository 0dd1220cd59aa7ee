/*
 * Maps each settings preference key string to the fragment opened when that preference is clicked.
 * The two web entries pass their own key so that WebViewFragment can choose what to load.
 */
package com.zenmelix.edustream.ui.main.settings

import androidx.fragment.app.Fragment

enum class PreferenceKey(val keyValue: String) {
    LANGUAGE("language_key") {
        override fun preformClick() = LanguageFragment()
    },
    TERMS_OF_SERVICE("terms_of_service") {
        override fun preformClick() = WebViewFragment.newInstance(keyValue)
    },
    PRIVACY_POLICY("privacy_policy") {
        override fun preformClick() = WebViewFragment.newInstance(keyValue)
    },
    PASSWORD("change_password") {
        override fun preformClick() = ChangePasswordFragment()
    };

    abstract fun preformClick(): Fragment
}
