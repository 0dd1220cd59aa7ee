/*
 * Presents the job list as a full-screen dialog over a dimmed backdrop and hands the chosen job
 * back to the hosting activity. The list arrives in the arguments bundle from newInstance, and the
 * activity is captured as a JobInterface when attached. onCreateDialog builds the window, the list
 * and the submit handler in that order. JobAdapter writes the chosen row into
 * selectedJobPositionIndex and toggles submitButton, and the submit click reads that index to
 * report the job's id and name.
 */
package com.zenmelix.edustream.ui.createProfile

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.Job

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class JobSuggestionFragment : DialogFragment() {
    private lateinit var jobInterface: JobInterface
    /**
     * Public so JobAdapter can show or hide it; it is assigned in onCreateDialog, after the
     * adapter is attached but before any row is bound during layout.
     */
    lateinit var submitButton: Button
    private lateinit var listOfJobs:ArrayList<Job>
    /**
     * Shared with JobAdapter, which writes the chosen row index into it, or -1 when nothing is
     * chosen.
     */
    private var selectedJobPositionIndex = AtomicInteger(-1)

    companion object {
        fun newInstance(jobList: ArrayList<Job>): JobSuggestionFragment {
            val fragment = JobSuggestionFragment()
            val args = bundleOf("jobList" to jobList)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onStart() {
        super.onStart()
        //remove navigation bar...
        hideNavBar()
    }



    private fun hideNavBar() {
        val w: Window = dialog!!.window!!
        w.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)

    }

    private fun setJobList(dialog: Dialog) {

        val adapter = JobAdapter(selectedJobPositionIndex,listOfJobs,this)

        dialog.findViewById<RecyclerView>(R.id.jobListRecyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            addItemDecoration(DividerDecorator(this.context))
        }

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws ClassCastException if the host activity does not implement JobInterface.
        jobInterface = activity as JobInterface
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar)

        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_job_suggestion, null)

        // Reads the list stored under the same key that newInstance uses.
        listOfJobs = arguments?.get("jobList") as ArrayList<Job>

        // Must run first, because makeParentTransparent sets the content view, and the dialog's
        // findViewById calls here and below find views only after that.
        initializeScreenActions(dialog, view)

        dialog.findViewById<ConstraintLayout>(R.id.transparentLayout).setOnClickListener {
            dialog.cancel()
        }
        submitButton = dialog.findViewById<Button>(R.id.submit)

        setOnClickListener()
        return dialog
    }

    private fun initializeScreenActions(dialog: Dialog, view: View) {
        makeParentTransparent(dialog, view)
        addShapeToView(dialog)
        setJobList(dialog)
    }

    private fun setOnClickListener() {
        submitButton.setOnClickListener {
            // The dialog closes even when nothing is chosen; the callback fires only for an index
            // other than -1.
            dialog!!.dismiss()
            if (selectedJobPositionIndex.get() != -1) {
                jobInterface.getSelectedJob(
                    listOfJobs[selectedJobPositionIndex.get()].id!!,
                    listOfJobs[selectedJobPositionIndex.get()].name!!
                )
            }
        }
    }

    private fun addShapeToView(dialog: Dialog) {
        val jobListLayout = dialog.findViewById<RelativeLayout>(R.id.jobListLayout)
        jobListLayout.background =
            ContextCompat.getDrawable(this.activity as AppCompatActivity, R.drawable.dialog_shape)
    }

    private fun makeParentTransparent(dialog: Dialog, view: View) {
        val colorDrawable = ColorDrawable(Color.BLACK)
        // Alpha 130 out of 255 gives a roughly half-transparent black backdrop.
        colorDrawable.alpha = 130
        dialog.window!!.setBackgroundDrawable(colorDrawable)

        dialog.window!!.setContentView(view)
        val layoutParams: WindowManager.LayoutParams = dialog.window!!.attributes
        // The match-parent size lets the dialog cover the whole screen, so taps on
        // transparentLayout around the list cancel it.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER
    }
}
