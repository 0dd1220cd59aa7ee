/*
 * Shows one PDF inside a WebView, taking its address from the EducationStartViewModel that is
 * scoped to the activity and shared with the list screen. Once the view exists, the loader
 * animation is shown, the address is worked out and loaded, and the close icon is wired to back
 * navigation. The loader stays visible until the WebView reports that the page has finished.
 */
package com.zenmelix.edustream.ui.educationStart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.zenmelix.edustream.R
import dagger.android.support.AndroidSupportInjection
import java.net.URLEncoder

class PDFViewFragment : Fragment() {
    /**
     * This is assigned in onViewCreated, so reading it any earlier throws, because it is lateinit.
     */
    private lateinit var viewModel:EducationStartViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pdf_view, container, false)
    }


    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, which is the order dagger-android expects for
        // fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, not this fragment, so this is the same
        // instance whose pdfUrl PDFlistFragment sets. If there is no activity, an exception is
        // thrown.
        viewModel = activity?.let {
            ViewModelProviders.of(it).get(EducationStartViewModel::class.java)
        }?: throw Exception("Invalid Activity")
        requireView().findViewById<LottieAnimationView>(R.id.lottie_loader_pdf).visibility = View.VISIBLE
        getPdfUrl()
        setOnClickListeners()
    }

    private fun getPdfUrl() {
        // A null or empty pdfUrl falls back to viewModel.getPdf(), and any other value is used as
        // it is.
        val url = if (viewModel.pdfUrl.isNullOrEmpty()){
            viewModel.getPdf()
        } else{
            viewModel.pdfUrl!!
        }
        openPdf(url)
    }


    private fun openPdf(url:String) {
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The screen may have closed before the page finished.
                this@PDFViewFragment.view?.findViewById<LottieAnimationView>(R.id.lottie_loader_pdf)?.visibility = View.GONE

            }
        }
        requireView().findViewById<WebView>(R.id.webView).settings.setSupportZoom(true)
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        // The document is shown through the Google Docs viewer, its address encoded as one
        // query parameter
        requireView().findViewById<WebView>(R.id.webView).loadUrl("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url, "UTF-8"))
    }

    private fun setOnClickListeners(){
        // Closing goes through the activity's back handling rather than removing this fragment
        // directly.
        requireView().findViewById<ImageView>(R.id.closeImg).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

}
