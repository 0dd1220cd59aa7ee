/*
 * Builds the home screen shown inside MainActivity, with one layout for learners and another for
 * educators, chosen by the host's profileType. onViewCreated reads the access token and gets the
 * MainViewModel shared with the activity, then registers two observers. Each educationsResponse
 * emission reruns setEducationDetails, which fills up to three education cards, the featured card
 * and the education count. Each educationsLiveData emission can reveal the see-all row. Screen
 * states are built by switching the visibility of shared groups and views, so the setup method
 * that runs last decides what stays on screen.
 */
package com.zenmelix.edustream.ui.main.home

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zenmelix.edustream.R
import com.zenmelix.edustream.RoundRectCornerImageView
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Educations
import com.zenmelix.edustream.data.apiModel.MainEducation
import com.zenmelix.edustream.ui.createEducation.CreateEducationActivity
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.main.MainViewModel
import com.zenmelix.edustream.ui.popup.PopUpDialogFragment
import com.zenmelix.edustream.ui.seeAll.SeeAllActivity
import com.zenmelix.edustream.ui.tutorial.TutorialActivity
import com.zenmelix.edustream.utils.Util
import com.bumptech.glide.Glide

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Several methods cast activity to MainActivity, so this fragment must be hosted by that activity
 * or those casts throw ClassCastException.
 */
class HomeFragment: Fragment() {
    private lateinit var viewModel: MainViewModel
    /**
     * Injected in onAttach. This code reads the "accessToken" and "tutorialAccess" keys from it.
     */
    @Inject
    internal lateinit var sharedPreferences: SharedPreferences
    /**
     * Filled in onViewCreated from "accessToken", with an empty string when the key is absent.
     */
    private var token: String? = null
    /**
     * Holds the observer that loadApiData registers on educationsResponse. It is bound to
     * viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    private var currentVideoObserver: Observer<Resource<Educations>>? = null
    /**
     * Stays -1 until leaveFeedback copies the id of the unrated education into it. goToDetails
     * sends it as the "educationId" extra.
     */
    private var educationId = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onAttach(context: Context) {
        // Dagger injection runs before super.onAttach, so sharedPreferences is set before any
        // later lifecycle callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Does nothing when the URL is null or the fragment has no context, for example after it is
     * detached. Otherwise the URL is passed through Util.convertToHttps before Glide loads it.
     */
    private fun loadImage(url: String?, imageView: ImageView) {
        if (url != null) {
            context?.let { Glide.with(it).load(Util.convertToHttps(url)).into(imageView) }
        }
    }

    /**
     * Hides the add button and makes the delete icon open a confirmation dialog of type
     * "deleteUnpublished". The dialog gets this fragment as its target, with request code 0.
     */
    private fun setDeleteUnpublishedEducationAction(){
         val addNewEducationButton = requireView().findViewById<AppCompatButton>(R.id.add_new_education_button)
         addNewEducationButton.visibility = View.GONE
         val deleteUnpublishedIcon = requireView().findViewById<ImageView>(R.id.delete_unpublished)
         deleteUnpublishedIcon.setOnClickListener {
             val fragment = PopUpDialogFragment.newInstance("deleteUnpublished")
             fragment.setTargetFragment(this, 0)
             fragment.show(requireActivity().supportFragmentManager, "popUpType")
         }
     }

     /**
      * Sets up the educator's empty state for when no unpublished education exists. The featured
      * image and the add button both become entry points for creating a new education, and every
      * group that belongs to the other states is hidden.
      */
     private fun setNoUnpublishedEducationContent(){
         requireView().findViewById<TextView>(R.id.finish_education_title).visibility = View.INVISIBLE
         requireView().findViewById<AppCompatButton>(R.id.add_new_education_button).visibility = View.VISIBLE
         setAddNewEducationAction(requireView().findViewById<RoundRectCornerImageView>(R.id.video_education_view))
         setAddNewEducationAction(requireView().findViewById<AppCompatButton>(R.id.add_new_education_button))

        val unfinishedEducationText = requireView().findViewById<TextView>(R.id.unfinished_educations_instructions)
         unfinishedEducationText.visibility = View.GONE
         requireView().findViewById<AppCompatImageView>(R.id.play_video).visibility = View.GONE
         requireView().findViewById<TextView>(R.id.educator_learner_about_title).visibility = View.INVISIBLE
         requireView().findViewById<TextView>(R.id.title_educator).visibility = View.VISIBLE
         requireView().findViewById<TextView>(R.id.title_educator).text = getString(R.string.no_unpublished_educations)

         setImageDrawable(requireView().findViewById(R.id.video_education_view), R.drawable.book_cover)

         requireView().findViewById<Group>(R.id.no_unpublished_group).visibility = View.INVISIBLE
         requireView().findViewById<Group>(R.id.unpublished_group).visibility = View.INVISIBLE
         requireView().findViewById<Group>(R.id.learner_group).visibility = View.INVISIBLE
        requireView().findViewById<Group>(R.id.progress_group).visibility = View.INVISIBLE
        requireView().findViewById<CardView>(R.id.leave_feedback_button).visibility = View.INVISIBLE

    }

    /**
     * The click only acts while the add button is VISIBLE, so the featured image stays inert once
     * another state has hidden the button. If the view model already holds a created education, a
     * toast appears instead. "tutorialAccess" defaults to true, so the tutorial opens until that
     * flag is stored as false. After that, the create screen opens and the host activity is
     * finished.
     */
    private fun setAddNewEducationAction(view: View){
        view.setOnClickListener {
            val addNewEducationButton = requireView().findViewById<AppCompatButton>(R.id.add_new_education_button)
            if(addNewEducationButton.visibility == View.VISIBLE){
                if(viewModel.getCreatedEducation() == null) {
                   val isAccessTutorial = sharedPreferences.getBoolean("tutorialAccess", true)
                    if(isAccessTutorial){
                        val tutorialIntent = Intent(getActivity(), TutorialActivity::class.java)
                        startActivity(tutorialIntent)
                    }else {
                        val createEducationIntent = Intent(getActivity(), CreateEducationActivity::class.java)
                        startActivity(createEducationIntent)
                        getActivity()?.finish()
                    }
                }else{
                    Toast.makeText(getActivity(), getString(R.string.publishing_education), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

     /**
      * Deletes the view model's unpublished education by id, skipping the call when there is none.
      * It then removes the matching entry from the list cached in educationsLiveData, editing that
      * list in place. Editing the contents of a LiveData value does not notify observers, so
      * setNoUnpublishedEducationContent redraws the screen directly.
      */
     fun deleteUnpublishedEducation(){
         viewModel.getUnpublishedEducation()?.id?.let { viewModel.deleteEducation(it) }
         requireView().findViewById<ImageView>(R.id.delete_unpublished).visibility = View.GONE

         viewModel.educationsLiveData.value?.data?.educations?.removeIf {
             it.id == viewModel.getUnpublishedEducation()?.id
         }

         setNoUnpublishedEducationContent()

     }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored access token is read first, before the view model and observers are set up.
        token = sharedPreferences.getString("accessToken", "")

        // Scoping the view model to the activity lets this fragment read the same education data
        // the activity loads. An exception is thrown if the fragment is detached at this point.
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(MainViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

            // These calls must come after viewModel is assigned because each of them reads it.
            loadApiData()
            setDeleteUnpublishedEducationAction()
            setSeeAllAction()
    }

    /**
     * Opens StartEducationActivity for the education saved in educationId, then finishes the host
     * activity so the user does not return to this screen.
     */
    private fun goToDetails(){
        val startEducationIntent = Intent(getActivity(), StartEducationActivity::class.java)
        startEducationIntent.putExtra("educationId", educationId)
        startActivity(startEducationIntent)
        getActivity()?.finish()
    }

    /**
     * The row only ever becomes visible here and is never hidden again. A learner needs more than
     * three latest educations and an educator more than three published ones, matching the three
     * cards on screen. For example, an educator with 4 published educations sees the row, and one
     * with 3 does not.
     */
    private fun setSeeAllAction(){
        val seeAllObserver = Observer<Resource<Educations>> {
            if(viewModel.getLatestEducations() != null) {
                if((activity as MainActivity).profileType == "Learner" && viewModel.getLatestEducations()!!.size > 3){
                    requireView().findViewById<Group>(R.id.see_all_group).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.number_of_educations).visibility = View.VISIBLE
                }
            }
            if(viewModel.getPublishedEducations() != null) {
                if((activity as MainActivity).profileType == "Educator" && viewModel.getPublishedEducations()!!.size > 3){
                    requireView().findViewById<Group>(R.id.see_all_group).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.number_of_educations).visibility = View.VISIBLE
                }
            }
        }
        viewModel.educationsLiveData.observe(viewLifecycleOwner, seeAllObserver)
        // The label and the arrow share the same handler.
        requireView().findViewById<TextView>(R.id.see_all_label).setOnClickListener {
            checkProfileType()
        }

        requireView().findViewById<AppCompatImageView>(R.id.right_arrow_see_all).setOnClickListener {
            checkProfileType()
        }

    }

    /**
     * Learners go to the "latest" list and educators to the "published" list. Any other
     * profileType value does nothing.
     */
    private fun checkProfileType(){

    if((activity as MainActivity).profileType == "Learner") {
        goToSeeAll("latest")
    }else if((activity as MainActivity).profileType == "Educator") {
        goToSeeAll("published")
    }
    }

    /**
     * The "status" extra tells SeeAllActivity which list to show.
     */
    private fun goToSeeAll(status: String){
        val seeAllIntent = Intent(getActivity(), SeeAllActivity::class.java)
        seeAllIntent.putExtra("status", status)
        startActivity(seeAllIntent)
    }

    /**
     * Acts only for learners, and only while no_unpublished_group is not INVISIBLE; the empty
     * states set that group to INVISIBLE. It first runs setupHomeLearnerScreen and then overrides
     * parts of it: the play icon is hidden, the feedback card is shown, and the featured image and
     * "more details" both open the details screen.
     */
    private fun leaveFeedback(education: MainEducation?){

        if((activity as MainActivity).profileType == "Learner" && requireView().findViewById<Group>(R.id.no_unpublished_group).visibility != View.INVISIBLE) {
            setupHomeLearnerScreen()
            education?.let { educationId = it.id }

            setEducationInfo(education)

            requireView().findViewById<AppCompatImageView>(R.id.play_video).visibility = View.INVISIBLE
            requireView().findViewById<CardView>(R.id.leave_feedback_button).visibility = View.VISIBLE

            requireView().findViewById<RoundRectCornerImageView>(R.id.video_education_view).setOnClickListener {
                // The featured image opens details only while the feedback card is visible, so a
                // later state that hides the card also makes this click do nothing.
                if(requireView().findViewById<CardView>(R.id.leave_feedback_button).visibility == View.VISIBLE){
                    goToDetails()
                }
            }

            requireView().findViewById<TextView>(R.id.more_details).setOnClickListener {
                goToDetails()
            }
        }
    }

    /**
     * The thumbnail is loaded only when one exists. A null education sets both texts to null,
     * which shows them as empty, and passes nulls on to setProgress.
     */
    private fun setEducationInfo(education: MainEducation?){
        education?.thumbnailURL?.let {
            Glide.with(requireContext()).load(Util.convertToHttps(it)).into(requireView().findViewById<RoundRectCornerImageView>(R.id.video_education_view))
        }
        requireView().findViewById<TextView>(R.id.educator_description).text = education?.description
        requireView().findViewById<TextView>(R.id.education_title_learner).text = education?.title

        setProgress(education?.totalSteps, education?.step)

    }

    /**
     * Every emission, whatever its content, reruns setEducationDetails. The emitted value itself
     * is not used; the method reads what it needs from the view model's getters.
     */
    private fun loadApiData(){

            currentVideoObserver = Observer {
                setEducationDetails()
            }
            viewModel.educationsResponse.observe(viewLifecycleOwner, currentVideoObserver!!)
    }

    /**
     * Sets up the educator state for when an unpublished education exists. It shows the delete
     * icon and the unpublished group, hides the learner and progress groups and the feedback card,
     * and resets the images and description to placeholders.
     */
    private fun setupHomeEducatorScreen(){
         requireView().findViewById<AppCompatButton>(R.id.add_new_education_button).visibility = View.GONE
         requireView().findViewById<ImageView>(R.id.delete_unpublished).visibility = View.VISIBLE
         requireView().findViewById<Group>(R.id.unpublished_group).visibility = View.VISIBLE
         requireView().findViewById<TextView>(R.id.title_educator).visibility = View.VISIBLE
         requireView().findViewById<AppCompatImageView>(R.id.play_video).visibility = View.VISIBLE

         requireView().findViewById<Group>(R.id.learner_group).visibility = View.INVISIBLE
         requireView().findViewById<Group>(R.id.progress_group).visibility = View.INVISIBLE
         requireView().findViewById<Group>(R.id.no_unpublished_group).visibility = View.VISIBLE
         requireView().findViewById<CardView>(R.id.leave_feedback_button).visibility = View.INVISIBLE


         setImageDrawable(requireView().findViewById(R.id.play_video), R.drawable.educator_unpublished)
         setImageDrawable(requireView().findViewById(R.id.video_education_view), R.drawable.unpublished_placeholder)

         requireView().findViewById<TextView>(R.id.educator_description).text = getString(R.string.no_description_added)
         requireView().findViewById<TextView>(R.id.educator_description).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))


     }

     /**
      * Sets up the learner's featured card with its progress bar and play icon, and hides every
      * unpublished-related view. The description is set to a fixed string that setEducationInfo
      * overwrites when it runs afterwards.
      */
     private fun setupHomeLearnerScreen(){
         requireView().findViewById<Group>(R.id.learner_group).visibility = View.VISIBLE
         requireView().findViewById<Group>(R.id.no_unpublished_group).visibility = View.VISIBLE
         requireView().findViewById<AppCompatImageView>(R.id.play_video).visibility = View.VISIBLE

         requireView().findViewById<TextView>(R.id.educator_description).text = getString(R.string.the_cold_war_as_a_system)
         setImageDrawable(requireView().findViewById(R.id.video_education_view),R.drawable.unpublished_placeholder)
         setImageDrawable(requireView().findViewById(R.id.play_video),R.drawable.play_icon)
         requireView().findViewById<TextView>(R.id.educator_description).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))


        requireView().findViewById<TextView>(R.id.title_educator).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.unpublished).visibility = View.INVISIBLE
         requireView().findViewById<Group>(R.id.progress_group).visibility = View.VISIBLE
         requireView().findViewById<CardView>(R.id.unpublished_wrapper).visibility = View.INVISIBLE
         requireView().findViewById<Group>(R.id.unpublished_group).visibility = View.INVISIBLE


         requireView().findViewById<CardView>(R.id.leave_feedback_button).visibility = View.INVISIBLE

     }

     /**
      * Acts only when the education's message is null, which also covers a null education.
      * Learners get the empty state only when both the in-progress list and the latest list are
      * non-null and empty. For example, 0 in progress with 2 latest still gives the learner
      * screen. setEducationInfo then runs last, so its texts replace the placeholders set by the
      * setup method.
      */
     private fun setUpMainHomeEducation(education: MainEducation?){
         if(education?.message == null) {
             if((activity as MainActivity).profileType == "Educator"){
                 requireView().findViewById<CardView>(R.id.leave_feedback_button).visibility = View.VISIBLE
                 setupHomeEducatorScreen()
             }else{
                requireView().findViewById<CardView>(R.id.leave_feedback_button).visibility = View.INVISIBLE
                 if (viewModel.getInProgressList() != null && viewModel.getInProgressList()!!.size == 0) {
                     if (viewModel.getLatestEducations() != null && viewModel.getLatestEducations()!!.size == 0) {
                         setupNoUnfinishedEducationsScreen()
                     }
                     else {
                         setupHomeLearnerScreen()
                     }
                 } else {
                    setupHomeLearnerScreen()
                 }
             }
             setEducationInfo(education)
         }


     }

     /**
      * Divides in floating point so that partial progress is kept. For example, step 3 of 4 gives
      * 3/4*100 = 75. When step is null the bar is left alone. When step is present, totalSteps
      * must be non-null. A total of 0 makes the quotient infinite or NaN, which toInt turns into
      * Int.MAX_VALUE or 0, and the progress bar keeps its value within its own range.
      */
     private fun setProgress(totalSteps: Int?, step: Int?){

         val percentage = step?.toFloat()?.div(totalSteps!!)?.times(100)

         if (percentage != null) {
             requireView().findViewById<ContentLoadingProgressBar>(R.id.progress_bar_video).progress = percentage.toInt()
         }
         // The template prints "null" for a missing value, so a null education shows "null/null".
         requireView().findViewById<TextView>(R.id.progress_number).text = "$step/$totalSteps"
     }

     /**
      * Fills at most three cards from the first three entries and ignores any beyond those.
      * Positions that are missing or null leave their card as it was. Each education's click
      * target is the card named fourth, fifth or sixth, in that order.
      */
     private fun setEducationInformation(educationsList: List<MainEducation?>){
         // Cards replace the empty-list label that an earlier, empty list showed.
         requireView().findViewById<TextView>(R.id.no_educations).visibility = View.GONE

         educationsList.getOrNull(0)?.let { firstEducation ->
             requireView().findViewById<TextView>(R.id.to_first_card_title).text = firstEducation.title

             val image = firstEducation.thumbnailURL
             loadImage(image, requireView().findViewById(R.id.to_do_first_card_image))

             requireView().findViewById<TextView>(R.id.to_first_number_of_questions).text =  firstEducation.durationTime

             setOnClickDetailsListener(requireView().findViewById<CardView>(R.id.my_videos_fourth_card), firstEducation.id, false)

             // The points badge is shown only when points exist. When points are null, the badge
             // keeps whatever state it had before.
             firstEducation.points?.let {

                 requireView().findViewById<ImageView>(R.id.first_card_education_points).visibility = View.VISIBLE
                 requireView().findViewById<ImageView>(R.id.first_card_education_points).setImageDrawable(setMercatorPointImage(it))
             }
         }

         educationsList.getOrNull(1)?.let { secondEducation ->
             requireView().findViewById<TextView>(R.id.to_second_card_title).text = secondEducation.title

             val image = secondEducation.thumbnailURL
             loadImage(image, requireView().findViewById(R.id.to_do_second_card_image))

             requireView().findViewById<TextView>(R.id.to_second_number_of_questions).text =  secondEducation.durationTime

             setOnClickDetailsListener(requireView().findViewById<CardView>(R.id.my_videos_fifth_card), secondEducation.id, false)


             secondEducation.points?.let {
                 requireView().findViewById<ImageView>(R.id.second_card_education_points).visibility = View.VISIBLE
                 requireView().findViewById<ImageView>(R.id.second_card_education_points).setImageDrawable(setMercatorPointImage(it))
             }
         }

         educationsList.getOrNull(2)?.let { thirdEducation ->
             requireView().findViewById<TextView>(R.id.to_third_card_title).text = thirdEducation.title

             val image = thirdEducation.thumbnailURL
             loadImage(image, requireView().findViewById(R.id.to_do_third_card_image))

             requireView().findViewById<TextView>(R.id.to_third_number_of_questions).text = thirdEducation.durationTime

             setOnClickDetailsListener(requireView().findViewById<CardView>(R.id.my_videos_sixth_card), thirdEducation.id, false)


             thirdEducation.points?.let {

                 requireView().findViewById<ImageView>(R.id.third_card_education_points).visibility = View.VISIBLE
                 requireView().findViewById<ImageView>(R.id.third_card_education_points).setImageDrawable(setMercatorPointImage(it))
             }
         }
     }


     /**
      * Chooses the branch from profileType. Learners see the latest list and a featured card: the
      * unrated education if one exists, otherwise the home education. Educators see the published
      * list and the unpublished-education card, or the empty state. Both branches end by writing
      * the count with the "education" string.
      */
     private fun setEducationDetails() {
        val numberOfEducations: Int

            if((activity as MainActivity).profileType == "Learner") {
                requireView().findViewById<TextView>(R.id.to_title).text = getText(R.string.latest)

                // A null latest list leaves both the empty label and the cards untouched.
                if (viewModel.getLatestEducations() != null) {
                    if (viewModel.getLatestEducations()!!.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.no_educations).text = getText(R.string.no_to_do_educations)
                        requireView().findViewById<TextView>(R.id.no_educations).visibility = View.VISIBLE
                    } else {
                        setEducationInformation(viewModel.getLatestEducations()!!)
                    }
                }

                val unratedEducation = viewModel.getUnratedEducation()

                // The unrated education takes priority. The home education is wired up only when
                // no unrated education exists.
                if (unratedEducation != null) {
                    leaveFeedback(unratedEducation)
                }

                if (unratedEducation == null) {

                    if (viewModel.getHomeEducation() != null) {
                        setOnClickDetailsListener(requireView().findViewById<TextView>(R.id.more_details), viewModel.getHomeEducation()!!.id, false)
                        setOnClickDetailsListener(requireView().findViewById<AppCompatImageView>(R.id.play_video), viewModel.getHomeEducation()!!.id, false)
                        setUpMainHomeEducation(viewModel.getHomeEducation())
                    }
                }

                numberOfEducations = viewModel.getEducations()?.toDoCount ?: 0
                requireView().findViewById<TextView>(R.id.number_of_educations).text = "${numberOfEducations} ${getText(R.string.education)}"
            }else{
                requireView().findViewById<TextView>(R.id.to_title).text = getText(R.string.my_videos)

                // Only a non-null empty list shows the label. A null list changes nothing.
                if (viewModel.getPublishedEducations() != null && viewModel.getPublishedEducations()!!.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.no_educations).text = getText(R.string.no_educations)
                    requireView().findViewById<TextView>(R.id.no_educations).visibility = View.VISIBLE
                } else {
                    viewModel.getPublishedEducations()?.let { setEducationInformation(it) }
                }

                // Clicks on the unpublished card open CreateEducationActivity rather than the
                // start screen. The default title and description are set after
                // setUpMainHomeEducation, so they replace the texts that setEducationInfo wrote.
                if(viewModel.getUnpublishedEducation() != null){

                    requireView().findViewById<TextView>(R.id.finish_education_title).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.unfinished_educations_instructions).visibility = View.GONE

                    setOnClickDetailsListener(requireView().findViewById<TextView>(R.id.more_details), viewModel.getUnpublishedEducation()!!.id, true)
                    setOnClickDetailsListener(requireView().findViewById<AppCompatImageView>(R.id.play_video), viewModel.getUnpublishedEducation()!!.id, true)
                    setOnClickDetailsListener(requireView().findViewById<RoundRectCornerImageView>(R.id.video_education_view), viewModel.getUnpublishedEducation()!!.id, true)

                    setUpMainHomeEducation(viewModel.getUnpublishedEducation())

                    requireView().findViewById<TextView>(R.id.title_educator).setText(R.string.default_title)
                    requireView().findViewById<TextView>(R.id.educator_description).setText(R.string.default_description)
                }

                // Rechecks the condition above and draws the empty state when no unpublished
                // education exists.
                if(viewModel.getUnpublishedEducation() == null){
                    setNoUnpublishedEducationContent()
                    }

                numberOfEducations = viewModel.getEducations()?.count ?: 0

                requireView().findViewById<TextView>(R.id.number_of_educations).text = "${numberOfEducations} ${getText(R.string.education)}"

            }

    }

    /**
     * Only 1, 2 and 5 points have badge images. Any other value returns null, which leaves the
     * already visible badge empty.
     */
    private fun setMercatorPointImage(value: Int): Drawable?{
         when(value){
             1 -> return ContextCompat.getDrawable(requireContext(), R.drawable.one_point)
             2 -> return ContextCompat.getDrawable(requireContext(), R.drawable.two_points)
             5 -> return ContextCompat.getDrawable(requireContext(), R.drawable.five_points)
             else -> return null
         }
        }

    /**
     * Makes the view visible before attaching the listener. isUnpublished picks
     * CreateEducationActivity instead of StartEducationActivity. Either way the id goes in
     * "educationId" and the host activity is finished.
     */
    private fun setOnClickDetailsListener(view: View, id: Int?, isUnpublished: Boolean){
    view.visibility = View.VISIBLE
         view.setOnClickListener {
             lateinit var intent: Intent
             if(!isUnpublished) {
                 intent = Intent(getActivity(), StartEducationActivity::class.java)
             }else{
                 intent = Intent(getActivity(), CreateEducationActivity::class.java)
             }
             intent.putExtra("educationId",id)
             startActivity(intent)
             getActivity()?.finish()
        }
    }

    /**
     * Sets up the learner's empty state for when both the in-progress list and the latest list are
     * empty. It shows the instructions text and a dedicated image, and hides the learner, progress
     * and unpublished groups and the feedback card.
     */
    private fun setupNoUnfinishedEducationsScreen(){

        requireView().findViewById<TextView>(R.id.unfinished_educations_instructions).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.play_video).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.educator_learner_about_title).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.title_educator).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.title_educator).text = getString(R.string.no_unfinished_educations)

        setImageDrawable(requireView().findViewById(R.id.video_education_view), R.drawable.no_unfinished_educations_image)

        requireView().findViewById<Group>(R.id.no_unpublished_group).visibility = View.INVISIBLE
        requireView().findViewById<Group>(R.id.unpublished_group).visibility = View.INVISIBLE
        requireView().findViewById<Group>(R.id.learner_group).visibility = View.INVISIBLE
        requireView().findViewById<Group>(R.id.progress_group).visibility = View.INVISIBLE
        requireView().findViewById<CardView>(R.id.leave_feedback_button).visibility = View.INVISIBLE

    }

    /**
     * Resolves the drawable through the activity, so it must only be called while the fragment is
     * attached.
     */
    private fun setImageDrawable(view: ImageView, image: Int){
        view.setImageDrawable(ContextCompat.getDrawable(requireActivity(), image))
    }
}
