/*
 * Shows a learner's education screen with three sections (in progress, finished, to do), each
 * filling up to three cards from the MainViewModel shared with the host activity. onViewCreated
 * gets that view model and registers two LiveData observers. educationsResponse triggers
 * setApiData, which writes the section counts and fills the cards. educationsLiveData decides
 * whether each section's count and see-all controls appear. Tapping a card starts an education in
 * StartEducationActivity or, for finished ones, fetches its videos and opens
 * PreviewVideosActivity, while see-all controls open SeeAllActivity with a status string.
 */
package com.zenmelix.edustream.ui.main.education

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.MainEducation
import com.zenmelix.edustream.data.apiModel.Video
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.createEducation.PreviewVideosActivity
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.main.MainViewModel
import com.zenmelix.edustream.ui.seeAll.SeeAllActivity
import com.zenmelix.edustream.utils.Util
import com.bumptech.glide.Glide

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class EducationFragmentLearner : Fragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach, before any lifecycle callback that follows
     * it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: MainViewModel
    /**
     * Holds the three see-all buttons and three arrow icons of the current view;
     * setSeeAllViewsInArray refills it each time the view is created.
     */
    private var seeAllViews = ArrayList<View>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_education_learner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the activity, so this fragment reads the same lists the
        // activity and its other fragments hold. A detached fragment throws here, and both shimmer
        // calls cast the host to MainActivity, so any other host fails with ClassCastException.
        viewModel = activity?.let { ViewModelProviders.of(it).get(MainViewModel::class.java) }
                ?: throw Exception("Invalid Activity")

        (activity as MainActivity).hideOrShowShimmerLayout(false)

        // Both calls only register observers bound to viewLifecycleOwner, so they stop with this
        // view and are registered again for each new view.
        loadApiData()
        setSeeAllActions()
    }

    /**
     * A null url or a detached fragment leaves the image unchanged; otherwise the url goes through
     * Util.convertToHttps before Glide loads it.
     */
    private fun loadImage(url: String?, imageView: ImageView) {
        if (url != null && context != null) {
            Glide.with(context!!).load(Util.convertToHttps(url)).into(imageView)
        }
    }

    /**
     * Maps a points value to its badge: 1, 2 and 5 each have a drawable, and any other value or a
     * missing context gives null, which clears the badge image when passed to setImageDrawable.
     */
    private fun setMercatorPointImage(value: Int): Drawable? {
        return when (value) {
            1 -> {
                context?.getDrawable(R.drawable.one_point)
            }
            2 -> {
                context?.getDrawable(R.drawable.two_points)
            }
            5 -> {
                context?.getDrawable(R.drawable.five_points)
            }
            else -> {
                null
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected field is set before the fragment's
        // own attach work.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Collects the see-all views first, then attaches click listeners, then sets up the observer
     * that reveals them.
     */
    private fun setSeeAllActions() {
        setSeeAllViewsInArray()
        setSeeAllOnClickListeners()
        setVisibilityViewsToEachGroupOfEducations()
    }

    private fun setVisibilityViewsToEachGroupOfEducations() {
        // Runs on every educationsLiveData emission and reads the lists from the view model rather
        // than from the emitted value.
        viewModel.educationsLiveData.observe(viewLifecycleOwner, Observer {
            // IN PROGRESS //
            var inProgressEducationListSize: Int? = viewModel.getInProgressList()?.size
            val inProgressText = requireView().findViewById<TextView>(R.id.in_progress_number_of_educations)
            val inProgressSeeAllViews = requireView().findViewById<Group>(R.id.in_progress_see_all_group)
            setEducationsNumberAndSeeAllVisibility(
                    inProgressEducationListSize,
                    arrayListOf(inProgressText, inProgressSeeAllViews)
            )

            // FINISHED //
            var finishedEducationListSize: Int? = viewModel.finishedList?.size
            val finishedText = requireView().findViewById<TextView>(R.id.finished_number_of_educations)
            val finishedSeeAllViews = requireView().findViewById<Group>(R.id.finished_see_all_group)
            setEducationsNumberAndSeeAllVisibility(
                    finishedEducationListSize,
                    arrayListOf(finishedText, finishedSeeAllViews)
            )

            // TO DO //
            var toDoEducationListSize: Int? = viewModel.toDoList?.size
            val toDoText = requireView().findViewById<TextView>(R.id.to_do_number_of_educations)
            val toDoSeeAllViews = requireView().findViewById<Group>(R.id.to_do_see_all_group)
            setEducationsNumberAndSeeAllVisibility(
                    toDoEducationListSize,
                    arrayListOf(toDoText, toDoSeeAllViews)
            )
        })
    }

    private fun setEducationsNumberAndSeeAllVisibility(educationsListSize: Int?, views: ArrayList<View>) {
        // Sections show only three cards, so extras exist only past three: a list of 3 leaves the
        // count text and see-all group as the layout set them, while 4 makes both visible. Nothing
        // here hides them again if a later list shrinks.
        if (educationsListSize != null && educationsListSize > 3) {
            for (view in views) {
                view.visibility = View.VISIBLE
            }
        }
    }

    private fun setSeeAllOnClickListeners() {
        for (seeAllView in seeAllViews) {
            // Each listener reads the list size when clicked, not when registered, so goToSeeAll
            // checks the data current at tap time.
            setAllOnClickListener(requireView().findViewById(R.id.in_progress_see_all_group), object : View.OnClickListener {
                override fun onClick(view: View?) {
                    goToSeeAll("inProgress", viewModel.getInProgressList()?.size)
                }
            })
            setAllOnClickListener(requireView().findViewById(R.id.finished_see_all_group), object : View.OnClickListener {
                override fun onClick(view: View?) {
                    goToSeeAll("finished", viewModel.finishedList?.size)
                }
            })
            setAllOnClickListener(requireView().findViewById(R.id.to_do_see_all_group), object : View.OnClickListener {
                override fun onClick(view: View?) {
                    goToSeeAll("toDo", viewModel.toDoList?.size)
                }
            })
        }
    }

    private fun setAllOnClickListener(group: Group, listener: View.OnClickListener) {
        // A ConstraintLayout Group does not pass clicks to its members, so the listener is set on
        // each referenced view, found by id from the root view.
        group.referencedIds.forEach { id ->
            group.rootView.findViewById<View>(id).setOnClickListener(listener)
        }
    }

    private fun setSeeAllViewsInArray() {
        // A recreated view replaces the views of the one before.
        seeAllViews.clear()
        seeAllViews.add(
                requireView().findViewById<AppCompatButton>(R.id.see_all_completed)
        )
        seeAllViews.add(
                requireView().findViewById<AppCompatButton>(R.id.see_all_in_progress)
        )
        seeAllViews.add(
                requireView().findViewById<AppCompatButton>(R.id.see_all_to_do)
        )
        seeAllViews.add(
                requireView().findViewById<AppCompatImageView>(R.id.right_arrow_completed)
        )
        seeAllViews.add(
                requireView().findViewById<AppCompatImageView>(R.id.right_arrow_in_progress)
        )
        seeAllViews.add(
                requireView().findViewById<AppCompatImageView>(R.id.right_arrow_to_do)
        )
    }

    private fun goToSeeAll(status: String, educationsListSize: Int?) {
        if (educationsListSize != null && educationsListSize > 3) {
            val intent = Intent(activity, SeeAllActivity::class.java)
            intent.putExtra("status", status)
            startActivity(intent)
        }
    }

    private fun loadApiData() {
        // Each response emission rewrites the counts and cards from the view model's current
        // lists.
        viewModel.educationsResponse.observe(viewLifecycleOwner, Observer {
            setApiData()
            // A response without a message is treated as success and calls hideOrShowShimmerLayout
            // with true; with a message the call is skipped.
            if (it.message == null) {
                (activity as MainActivity).hideOrShowShimmerLayout(true)
            }
        })
    }

    private fun setEducationNumberPerSection() {
        // The texts use the count fields of the education summary, which can differ from the sizes
        // of the lists that decide the see-all visibility.
        val educations = viewModel.getEducations()
        educations?.let {
            val inProgressText = requireView().findViewById<TextView>(R.id.in_progress_number_of_educations)
            inProgressText.text = getEducationNumberString(it.inProgressCount)
            val finishedText = requireView().findViewById<TextView>(R.id.finished_number_of_educations)
            finishedText.text = getEducationNumberString(it.finishedCount)
            val toDoText = requireView().findViewById<TextView>(R.id.to_do_number_of_educations)
            toDoText.text = getEducationNumberString(it.toDoCount)
        }
    }

    private fun getEducationNumberString(educationCount: Int?): String {
        // A null count shows as 0; a count of 4 becomes "4 " followed by the text of
        // R.string.education.
        val number = educationCount ?: 0
        return number.toString() + " " + getText(R.string.education)

    }

    private fun setDetailsToInProgressEducation(
            education: MainEducation,
            imageView: ImageView,
            progressTextView: TextView,
            progressBar: ProgressBar,
            educationCard: CardView,
            educationPoints: ImageView
    ) {
        loadImage(education.thumbnailURL, imageView)
        progressTextView.text = "${education.step.toString()}/${education.totalSteps.toString()}"
        // Integer division happens first: with 3 total steps, 100 / 3 is 33, so step 2 gives 66
        // and step 3 gives 99.
        progressBar.progress = (100 / education.totalSteps) * education.step
        // Marks the card as in progress, so its click starts the education with inProgress set to
        // true.
        setIdToView(education.id, educationCard, true)
        // Without points the badge keeps the visibility and image the layout gives it.
        education.points?.let {
            educationPoints.visibility = View.VISIBLE
            val pointsDrawable = setMercatorPointImage(it)
            educationPoints.setImageDrawable(pointsDrawable)
        }
    }

    private fun setVisibilityToNoDataMessage(educationList: ArrayList<MainEducation>, noDataHolder: TextView) {
        // Only shows the empty-section message; a non-empty list leaves it as the layout set it.
        if (educationList.size == 0) {
            noDataHolder.visibility = View.VISIBLE
        }
    }

    private fun setEducationDetails(
            education: MainEducation,
            imageView: ImageView,
            cardTitleHolder: TextView,
            durationTimeHolder: TextView,
            educationCard: CardView,
            educationPoints: ImageView,
            isEducationFinished: Boolean = false
    ) {
        loadImage(education.thumbnailURL, imageView)
        cardTitleHolder.text = education.title
        durationTimeHolder.text = education.durationTime
        // Finished cards get a click that plays the education's videos instead of starting it.
        if (isEducationFinished) {
            setIdToView(education.id, educationCard, false, true)
        } else {
            setIdToView(education.id, educationCard)
        }
        education.points?.let {
            educationPoints.visibility = View.VISIBLE
            val pointsDrawable = setMercatorPointImage(it)
            educationPoints.setImageDrawable(pointsDrawable)
        }
    }

    private fun setDetailsToProgressEducations() {
        // getOrNull fills only as many cards as there are items, so a list of one fills only the
        // first card. Items past the third are reached through see-all instead.
        val inProgressEducationsList = viewModel.getInProgressList()
        if (inProgressEducationsList != null) {
            val noProgressView = requireView().findViewById<TextView>(R.id.no_progress_educations)
            setVisibilityToNoDataMessage(
                    inProgressEducationsList,
                    noProgressView
            )
            inProgressEducationsList.getOrNull(0)?.let {
                setDetailsToInProgressEducation(
                        it,
                        requireView().findViewById<ImageView>(R.id.in_progress_first_image),
                        requireView().findViewById<TextView>(R.id.first_progress_text),
                        requireView().findViewById<ContentLoadingProgressBar>(R.id.first_progress_bar),
                        requireView().findViewById<CardView>(R.id.in_progress_first_card),
                        requireView().findViewById<ImageView>(R.id.in_progress_first_card_education_points)
                )
            }
            inProgressEducationsList.getOrNull(1)?.let {
                setDetailsToInProgressEducation(
                        it,
                        requireView().findViewById<ImageView>(R.id.in_progress_second_image),
                        requireView().findViewById<TextView>(R.id.second_progress_text),
                        requireView().findViewById<ContentLoadingProgressBar>(R.id.second_progress_bar),
                        requireView().findViewById<CardView>(R.id.in_progress_second_card),
                        requireView().findViewById<ImageView>(R.id.in_progress_second_card_education_points)
                )
            }
            inProgressEducationsList.getOrNull(2)?.let {
                setDetailsToInProgressEducation(
                        it,
                        requireView().findViewById<ImageView>(R.id.in_progress_third_image),
                        requireView().findViewById<TextView>(R.id.third_progress_text),
                        requireView().findViewById<ContentLoadingProgressBar>(R.id.third_progress_bar),
                        requireView().findViewById<CardView>(R.id.in_progress_third_card),
                        requireView().findViewById<ImageView>(R.id.in_progress_third_card_education_points)
                )
            }
        }
    }

    private fun setDetailsToFinishedEducations() {
        // Same three-card pattern as the in-progress section, but every card is flagged as
        // finished.
        val finishedEducationsList = viewModel.finishedList
        if (finishedEducationsList != null) {
            val noFinishedView = requireView().findViewById<TextView>(R.id.no_finished_educations)
            setVisibilityToNoDataMessage(
                    finishedEducationsList,
                    noFinishedView
            )
            finishedEducationsList.getOrNull(0)?.let {
                setEducationDetails(
                        it,
                        requireView().findViewById<ImageView>(R.id.finished_first_image),
                        requireView().findViewById<TextView>(R.id.finished_first_card_title),
                        requireView().findViewById<TextView>(R.id.finished_first_number_of_questions),
                        requireView().findViewById<CardView>(R.id.finished_first_card),
                        requireView().findViewById<ImageView>(R.id.finished_first_card_education_points),
                        true
                )
            }
            finishedEducationsList.getOrNull(1)?.let {
                setEducationDetails(
                        it,
                        requireView().findViewById<ImageView>(R.id.finished_second_image),
                        requireView().findViewById<TextView>(R.id.finished_second_card_title),
                        requireView().findViewById<TextView>(R.id.finished_second_number_of_questions),
                        requireView().findViewById<CardView>(R.id.finished_second_card),
                        requireView().findViewById<ImageView>(R.id.finished_second_card_education_points),
                        true
                )
            }
            finishedEducationsList.getOrNull(2)?.let {
                setEducationDetails(
                        it,
                        requireView().findViewById<ImageView>(R.id.finished_third_image),
                        requireView().findViewById<TextView>(R.id.finished_third_card_title),
                        requireView().findViewById<TextView>(R.id.finished_third_number_of_questions),
                        requireView().findViewById<CardView>(R.id.finished_third_card),
                        requireView().findViewById<ImageView>(R.id.finished_third_card_education_points),
                        true
                )
            }
        }
    }

    private fun setDetailsToToDoEducations() {
        // To-do cards use the defaults, so their clicks start the education with inProgress and
        // finished both false.
        val toDoEducationsList = viewModel.toDoList
        if (toDoEducationsList != null) {
            val noToDoView = requireView().findViewById<TextView>(R.id.no_to_do_educations)
            setVisibilityToNoDataMessage(
                    toDoEducationsList,
                    noToDoView
            )
            toDoEducationsList.getOrNull(0)?.let {
                setEducationDetails(
                        it,
                        requireView().findViewById<ImageView>(R.id.to_do_first_image),
                        requireView().findViewById<TextView>(R.id.to_first_card_title),
                        requireView().findViewById<TextView>(R.id.to_first_number_of_questions),
                        requireView().findViewById<CardView>(R.id.to_do_first_card),
                        requireView().findViewById<ImageView>(R.id.to_do_first_card_education_points)
                )
            }
            toDoEducationsList.getOrNull(1)?.let {
                setEducationDetails(
                        it,
                        requireView().findViewById<ImageView>(R.id.to_do_second_image),
                        requireView().findViewById<TextView>(R.id.to_second_card_title),
                        requireView().findViewById<TextView>(R.id.to_second_number_of_questions),
                        requireView().findViewById<CardView>(R.id.to_do_second_card),
                        requireView().findViewById<ImageView>(R.id.to_do_second_card_education_points)
                )
            }
            toDoEducationsList.getOrNull(2)?.let {
                setEducationDetails(
                        it,
                        requireView().findViewById<ImageView>(R.id.to_do_third_image),
                        requireView().findViewById<TextView>(R.id.to_third_card_title),
                        requireView().findViewById<TextView>(R.id.to_third_number_of_questions),
                        requireView().findViewById<CardView>(R.id.to_do_third_card),
                        requireView().findViewById<ImageView>(R.id.to_do_third_card_education_points)
                )
            }
        }
    }


    private fun setApiData() {
        // Counts are written first, then each section's cards; a section whose list is null is
        // skipped entirely.
        setEducationNumberPerSection()
        setDetailsToProgressEducations()
        setDetailsToFinishedEducations()
        setDetailsToToDoEducations()
    }

    private fun getAllVideos(educationId: Int) {
        // Collects the urls from one fetch and is handed to PreviewVideosActivity under
        // "videos_urls".
        val videos = ArrayList<String>()
        // Every card tap calls getAllVideosBy again and adds a new observer bound to the view's
        // lifecycle.
        viewModel.getAllVideosBy(educationId).observe(viewLifecycleOwner, Observer {
            // A failed request has no data and opens nothing. Videos without a url are skipped,
            // so the list can be shorter than the response.
            for (video: Video in it.data ?: return@Observer) {
                video.url?.let { videos.add(it) }
            }
            // The preview opens even when no video had a url, with an empty list.
            val videosIntent = Intent(activity, PreviewVideosActivity::class.java)
            videosIntent.putStringArrayListExtra("videos_urls", videos)
            startActivity(videosIntent)
        })
    }

    /**
     * Shows the card and binds its click to the education id. inProgressEducation is sent as the
     * "inProgress" extra, while isEducationFinished picks between starting the education and
     * previewing its videos.
     */
    private fun setIdToView(
            id: Int,
            cardView: CardView,
            inProgressEducation: Boolean = false,
            isEducationFinished: Boolean = false
    ) {
        cardView.visibility = View.VISIBLE
        cardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isEducationFinished) {
                    val intent = Intent(activity, StartEducationActivity::class.java)
                    intent.putExtra("educationId", id)
                    intent.putExtra("inProgress", inProgressEducation)
                    intent.putExtra("finished", isEducationFinished)
                    startActivity(intent)
                    // The host activity finishes after the start, so it leaves the back stack and
                    // going back from StartEducationActivity does not return to it.
                    activity?.finish()
                } else {
                    getAllVideos(id)
                }
            }
        })
    }
}
