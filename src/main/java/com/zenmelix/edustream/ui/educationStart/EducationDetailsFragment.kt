/*
 * Shows the details of one education item and lets the user start it, read its PDF attachments or
 * delete it. The screen is filled in by an observer on the activity-scoped
 * EducationStartViewModel's educationDetails, and that observer runs again on each emission.
 * Clicks hand off to other fragments through StartEducationActivity.setFragment, or open
 * PopUpDialogFragment dialogs. The view model must be obtained in onViewCreated before any other
 * method runs, because every later step reads it. The "profileT" and "userId" values in the
 * injected SharedPreferences decide whether deletion is offered and which delete dialog appears.
 */
package com.zenmelix.edustream.ui.educationStart

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.ScrollingMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zenmelix.edustream.AnalyticsDataHolder
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.Status
import com.zenmelix.edustream.data.apiModel.ApiResponse
import com.zenmelix.edustream.data.apiModel.Education
import com.zenmelix.edustream.ui.popup.PopUpDialogFragment
import com.zenmelix.edustream.ui.rating.Run
import com.zenmelix.edustream.utils.Util
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

import dagger.android.support.AndroidSupportInjection

import java.util.Calendar

import javax.inject.Inject

class EducationDetailsFragment : Fragment() {

    /**
     * Lateinit, and assigned only in onViewCreated, so any method that reaches it earlier throws.
     */
    private lateinit var viewModel: EducationStartViewModel
    /**
     * Filled by AndroidSupportInjection in onAttach, so it is set before onViewCreated reads it.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_education_details, container, false)

    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity rather than the fragment lets this screen share state such as
        // videoOrder and isPreviewActive with the play and PDF fragments that the same activity
        // shows.
        activity?.also {
            viewModel = ViewModelProviders.of(it).get(EducationStartViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        // Without a scrolling movement method, a long description inside a fixed-height TextView
        // would be cut off with no way to scroll it.
        val educationDescription: TextView = requireView().findViewById(R.id.education_description)
        educationDescription.movementMethod = ScrollingMovementMethod()

        setContent()

        setOnClickListeners()
        setButtonTitleForProgressEducations()
    }

    /**
     * Runs once at view creation, so a later change to isEducationInProgress does not retitle the
     * button. A null value is treated as not in progress.
     */
    private fun setButtonTitleForProgressEducations(){
        val isEducationInProgress = viewModel.isEducationInProgress;

        if (isEducationInProgress != null && isEducationInProgress){
            val startEducationButton: MaterialButton = requireView().findViewById(R.id.start_education)

            startEducationButton.text = getText(R.string.continue_education)
        }
    }

    private fun setContent() {
        // A missing key falls back to the default, which never equals "Educator", so the delete
        // button keeps its layout visibility.
        val profileTypeT = sharedPreferences.getString("profileT", "")
        if (profileTypeT == "Educator") {
            val deleteBtn : MaterialButton = requireView().findViewById(R.id.deleteBtn)
            deleteBtn.visibility=VISIBLE
        }

        // Each emission rebuilds every field and replaces the start button's click listener, so
        // the listener always acts on the latest resource.
        val educationDetails = Observer<Resource<Education>> { resource ->

            if (resource.data?.thumbnailURL != null && context != null) {
                context?.let {
                    // The thumbnail URL is passed through Util.convertToHttps before Glide loads
                    // it into the header image.
                    Glide.with(it)
                        .load(Util.convertToHttps(resource.data.thumbnailURL!!))
                        .into(requireView().findViewById<ImageView>(R.id.education_image))
                }
            }

            // Values other than 1, 2 or 5 still make the points view visible, but
            // setMercatorPointImage returns null for them, so the view shows no image.
            if (resource.data?.points != null) {
                resource.data.points?.let {
                    requireView().findViewById<ImageView>(R.id.education_points).visibility = VISIBLE
                    requireView().findViewById<ImageView>(R.id.education_points).setImageDrawable(setMercatorPointImage(it))
                }
            }

            val durationValue: TextView = requireView().findViewById(R.id.durationValue)
            // Only the duration value is bold. For a label "Duration" (8 chars) plus a space,
            // durationStart is 9 and the bold span runs from 9 to the end.
            val spannableStringBuilder = SpannableStringBuilder().append(getText(R.string.duration)).append(" ")
            val durationStart = spannableStringBuilder.length
            spannableStringBuilder.append(resource.data?.getDurationTime() ?: "")
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD), durationStart,
                spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            durationValue.text = spannableStringBuilder
            // The count and the label are bolded by separate spans, and the single space between
            // them stays plain. For count 12, the span covers 0 to 2 and the label span starts at
            // 3.
            val numberOfQuestions: TextView = requireView().findViewById(R.id.numberOfQuestions)
            val spannableStringBuilderQuestions = SpannableStringBuilder()
            val questionCountStart = spannableStringBuilderQuestions.length
            spannableStringBuilderQuestions.append(resource.data?.questionCount?.toString() ?: "")
            spannableStringBuilderQuestions.setSpan(
                StyleSpan(Typeface.BOLD), questionCountStart,
                spannableStringBuilderQuestions.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilderQuestions.append(" ")
            val questionLabelStart = spannableStringBuilderQuestions.length
            spannableStringBuilderQuestions.append(getText(R.string.question_number))
            spannableStringBuilderQuestions.setSpan(
                StyleSpan(Typeface.BOLD), questionLabelStart,
                spannableStringBuilderQuestions.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            numberOfQuestions.text = spannableStringBuilderQuestions

            val description = resource.data?.description

            requireView().findViewById<TextView>(R.id.education_title).text =
                resource.data?.title
            requireView().findViewById<TextView>(R.id.education_description).text =
                description

            // Average rating; shown as zero when there are no ratings
            val currentRating = resource.data?.currentRating
            val ratingsCount = resource.data?.ratingsCount
            // The division runs only when currentRating is non-null. If result ends up null, the
            // rating bar keeps whatever value it already had.
            val result = if(ratingsCount == 0) 0 else currentRating?.div(ratingsCount!!)
            if (result != null){
                requireView().findViewById<AppCompatRatingBar>(R.id.rating_bar_education).rating = result.toFloat()
            }

            // A user rating being present hides the start button.
            if (resource.data?.userRating != null){
                requireView().findViewById<MaterialButton>(R.id.start_education).visibility = GONE
            }

            requireView().findViewById<MaterialButton>(R.id.start_education).setOnClickListener {

                // No videos means the content cannot be played, and the "forbidden" popup is shown
                // instead of starting.
                if(resource.data?.videos.isNullOrEmpty()){
                    showIpAddressRestriction()
                }else{

                    // This must run before the play fragment opens, so that preview mode does not
                    // leave playback at a later video.
                    resetVideoOrderIfPreviewIsActive()

                        resource.data?.let { education ->
                        education.id?.let {
                            // When completed is true, the congrats popup is shown. When it is
                            // false, the item starts. When it is null, or the id is null, the
                            // click does nothing.
                            if(education.completed == true){
                                showPopUp(it, resource.data)
                            }else if(education.completed == false){
                                // The start time is stored in AnalyticsDataHolder before the play
                                // fragment is shown.
                                AnalyticsDataHolder.timeWhenEducationStarted = Calendar.getInstance().timeInMillis
                                (activity as StartEducationActivity).setFragment(
                                    EducationPlayFragment(),
                                    false,
                                    "FRAGMENT_EDUCATION_PLAY_TAG"
                                )

                                viewEducationAnalytics(it)
                            }
                        }
                    }
                }
            }

            // The PDF link and its icon are only hidden here, never shown again, so they rely on
            // the layout's default visibility.
            if (!viewModel.isPdfAvailable()){
                requireView().findViewById<TextView>(R.id.attachedPdf).visibility = GONE
                requireView().findViewById<ImageView>(R.id.pdfIcon).visibility = GONE
            }

            // The expiry row appears only for a non-null, non-empty date. Otherwise it keeps its
            // layout visibility.
            val expireDate = viewModel.getExpireDate()
            if(expireDate != null && expireDate.isNotEmpty()){
                requireView().findViewById<LinearLayout>(R.id.expireView).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.expireText).text = expireDate
            }

            requireView().findViewById<TextView>(R.id.authorName).text = viewModel.getAuthorName()
        }
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed and
        // avoids duplicate observers when the view is recreated.
        viewModel.educationDetails.observe(
            viewLifecycleOwner,
            educationDetails
        )
    }

    /**
     * This only has an effect in preview mode, where it clears playTheSameVideo and moves
     * videoOrder back to 1.
     */
    fun resetVideoOrderIfPreviewIsActive() {
        if(viewModel.isPreviewActive){
            viewModel.playTheSameVideo = false
            viewModel.videoOrder = 1
        }
    }


    /**
     * Only 1, 2 and 5 have drawables. For example, 3 returns null.
     */
    fun setMercatorPointImage(points: Int): Drawable? {
        when(points){
            1 -> return ContextCompat.getDrawable(requireContext(), R.drawable.one_point)
            2 -> return ContextCompat.getDrawable(requireContext(), R.drawable.two_points)
            5 -> return ContextCompat.getDrawable(requireContext(), R.drawable.five_points)
        }
        return null
    }

    fun viewEducationAnalytics(educationId: Int){
        viewModel.viewEducation(educationId)
    }

    /**
     * Portrait orientation is requested on every resume, so it is restored after another screen
     * changes it.
     */
    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun showIpAddressRestriction() {
        val popUpDialogFragment =
            PopUpDialogFragment.newInstance("forbidden")
        popUpDialogFragment.show(requireFragmentManager(), "popUpType")
    }

    /**
     * The dialog is built inside the block passed to Run.after(500). For questionCount 8, the text
     * reads "8/8 " followed by the question label.
     */
    fun showPopUp(educationId: Int = -1, education: Education? = null){
        Run.after(500) {
            val result = education?.questionCount.toString() + "/" +
                    education?.questionCount.toString() + " " + getText(R.string.question_number)

            val popUpDialogFragment =
                PopUpDialogFragment.newInstance("congrats", result, educationId)
            popUpDialogFragment.show(requireFragmentManager(), "popUpType")
        }
    }

    private fun setOnClickListeners() {
        requireView().findViewById<ImageView>(R.id.close_education)
            .setOnClickListener {
                activity?.onBackPressed()
            }

        // A single attachment opens the viewer directly. Any other count opens the list fragment.
        requireView().findViewById<TextView>(R.id.attachedPdf).setOnClickListener {
            if (viewModel.getAttachmentsCount() == 1){
                openPdf()
            }else{
                (activity as StartEducationActivity).setFragment(
                    PDFlistFragment(),
                    false,
                    "FRAGMENT_PDFLIST_TAG"
                )
            }
        }

        requireView().findViewById<MaterialButton>(R.id.deleteBtn).setOnClickListener {
            deleteEducation()
        }
    }

    private fun openPdf(){
        (activity as StartEducationActivity).setFragment(
            PDFViewFragment(),
            false,
            "FRAGMENT_PDFVIEW_TAG"
        )
    }

    private fun deleteEducation(){
        // The stored user id defaults to 0 when absent. The dialog type depends on whether the
        // view model says this user owns the item.
        val typePopUp =
            if (viewModel.isSameUser(sharedPreferences.getInt("userId", 0))) "delete_own_education" else "delete_by_id_education"

        val popUpDialogFragment =
            PopUpDialogFragment.newInstance(typePopUp)

        // Setting the target gives the dialog a reference back to this fragment.
        popUpDialogFragment.setTargetFragment(
            this, 0
        )
        popUpDialogFragment.show(requireFragmentManager(), "popUpType")
    }
    /**
     * Deletion is skipped silently if the view model has no current education or the education has
     * no id.
     */
    fun deleteEducationById(){
        val deletedEducation = Observer<Resource<ApiResponse>> { resource ->
            if (resource.status == Status.SUCCESS) {
                // On success, the screen closes through the activity's back handling.
                activity?.onBackPressed()
            } else {
                // Any status other than SUCCESS shows the status name in a short toast.
                Toast.makeText(
                    activity,
                    resource.status.toString(), Toast.LENGTH_SHORT
                ).show()
            }
        }
        viewModel.getEducation()?.id?.let {
            viewModel.deleteEducation(it).observe(
                viewLifecycleOwner,
                deletedEducation
            )
        }
    }
}
