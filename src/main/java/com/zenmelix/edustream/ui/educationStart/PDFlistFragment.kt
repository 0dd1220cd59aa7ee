/*
 * Shows the attachments held by the activity-scoped EducationStartViewModel as a list that can be
 * tapped, and opens the viewer for the chosen one. A tap stores the url in the shared pdfUrl
 * before PDFViewFragment is swapped in, and that fragment reads the value when its view is
 * created. The back arrow defers to the activity.
 */
package com.zenmelix.edustream.ui.educationStart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.sangcomz.fishbun.BaseFragment
import dagger.android.support.AndroidSupportInjection

class PDFlistFragment : BaseFragment() {
    private lateinit var viewModel: EducationStartViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pdf_list, container, false)
    }


    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the same activity-scoped instance that PDFViewFragment gets. It throws when the
        // fragment has no activity.
        viewModel = activity?.let {
            ViewModelProviders.of(it).get(EducationStartViewModel::class.java)
        }?: throw Exception("Invalid Activity")
        setRecyclerView()
        setOnClickListeners()
    }

    private fun setOnClickListeners(){
        requireView().findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setRecyclerView(){
        val layoutManager = LinearLayoutManager(activity)
        // If getAttachments() returns null, the adapter stays null and the list shows nothing
        // instead of failing.
        val adapter:RecyclerView.Adapter<*>? = viewModel.getAttachments()?.let { list->
            PDFlistAdapter(list, this@PDFlistFragment)
        }
        requireView().findViewById<RecyclerView>(R.id.pdfRecyclerView).apply {
            setLayoutManager(layoutManager)
            setAdapter(adapter)
        }
    }

    fun callPDFfragment(url:String){
        // pdfUrl has to be set before the swap so that PDFViewFragment finds it. The cast requires
        // the host to be StartEducationActivity and throws for any other host.
        viewModel.pdfUrl = url
        (activity as StartEducationActivity).setFragment(PDFViewFragment(), false, "FRAGMENT_PDFVIEW_TAG")

    }

}
