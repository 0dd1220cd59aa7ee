package com.zenmelix.edustream.ui.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

private const val TERMS_OF_SERVICE_URL = "https://generator.lorem-ipsum.info/terms-and-conditions"
/**
 * Loaded from the app's bundled assets rather than over the network.
 */
private const val PRIVACY_POLICY_FILE_PATH = "file:///android_asset/privacy_policy.html"
private const val WEB_SOURCE = "source"

/**
 * Shows the terms of service page or the bundled privacy policy, chosen by the preference key
 * passed to newInstance.
 */
class WebViewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val webView = WebView(requireContext())
        // Links open inside this view instead of a browser.
        webView.webViewClient = WebViewClient()
        val source = arguments?.getString(WEB_SOURCE)
        webView.loadUrl(
            if (source == PreferenceKey.TERMS_OF_SERVICE.keyValue) TERMS_OF_SERVICE_URL
            else PRIVACY_POLICY_FILE_PATH
        )
        return webView
    }

    companion object {
        fun newInstance(source: String): Fragment {
            val fragment = WebViewFragment()
            fragment.arguments = Bundle().apply { putString(WEB_SOURCE, source) }
            return fragment
        }
    }
}
