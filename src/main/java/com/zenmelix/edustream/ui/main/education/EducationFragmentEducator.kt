/*
 * Binds a fragment's cards to a view model owned by the host activity. onAttach runs the Dagger
 * injection. onViewCreated then fetches the view model, calls the host's shimmer toggle with false
 * and registers two observers tied to the view lifecycle. The educationsResponse observer rebinds
 * every card through setApiData each time it emits, and calls the shimmer toggle with true when
 * the resource carries no message. The educationsLiveData observer reveals the see-all controls
 * once more than six published items exist. Binding only ever makes views visible; nothing here
 * hides a card or message again.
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
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.MainEducation
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.main.MainViewModel
import com.zenmelix.edustream.ui.seeAll.SeeAllActivity
import com.zenmelix.edustream.utils.Util
import com.bumptech.glide.Glide

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Educations tab of the educator view. It fills up to three top-ranked cards and up to six
 * published-video cards from the MainViewModel shared with the host activity. Every card is bound
 * by hand, so adding a card means adding its layout ids and another indexed block below.
 */
@Suppress("NAME_SHADOWING")
class EducationFragmentEducator : Fragment() {

    /**
     * Assigned in onViewCreated. The observers and setApiData read it, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MainViewModel

    /**
     * Filled by AndroidSupportInjection.inject in onAttach, which runs before the view is created.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_education_educator, container, false)
    }

    /**
     * Does nothing when the URL is null or the fragment is detached, since context is then null.
     * Otherwise the URL passes through Util.convertToHttps before Glide loads it into the given
     * view.
     */
    private fun loadImage(urlImage: String?, imageView: ImageView) {
        urlImage?.let {
            context?.let {
                Glide.with(it)
                    .load(Util.convertToHttps(urlImage))
                    .into(imageView)
            }
        }
    }

    /**
     * Maps a point count to a badge drawable. Only 1, 2 and 5 have images. Any other value, for
     * example 3, or a detached fragment returns null. The callers pass that null to
     * setImageDrawable after making the badge visible, so the badge then shows no image.
     */
    private fun setMercatorPointImage(mercatorPoints: Int): Drawable? {
        when(mercatorPoints) {
            1 -> return context?.getDrawable(R.drawable.one_point)
            2 -> return context?.getDrawable(R.drawable.two_points)
            5 -> return context?.getDrawable(R.drawable.five_points)
        }
        return null
    }

    /**
     * Injection happens here so the injected members are set before onCreateView and onViewCreated
     * run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside run, this is the FragmentActivity, so the view model is scoped to the activity
        // and shared with it. A null activity throws "Invalid Activity", and a host other than
        // MainActivity fails on the cast.
        activity?.run {
            viewModel = ViewModelProviders.of(
                this
            ).get(MainViewModel::class.java)
            (activity as MainActivity).hideOrShowShimmerLayout(false)
            // Both calls need viewModel to be set first. Their observers use viewLifecycleOwner,
            // so they are dropped when the view is destroyed and registered again when it is
            // recreated.
            loadApiData()
            setSeeAllAction()
        } ?: throw Exception("Invalid Activity")
    }

    private fun setSeeAllAction() {
        // The emitted value is ignored and the published list is read from the view model instead.
        // The threshold of six matches the six published-card slots. Seven items show the group
        // and the count label; six or fewer leave both at their layout visibility.
        viewModel.educationsLiveData.observe(viewLifecycleOwner, Observer {
            val publishedEducations = viewModel.getPublishedEducations()
            if (publishedEducations != null) {
                if (publishedEducations.size > 6) {
                    requireView().findViewById<Group>(R.id.my_videos_see_all_group).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.my_videos_number_of_educations).visibility =
                        View.VISIBLE
                }
            }
        })

        // The label button and the arrow open the same screen.
        requireView().findViewById<AppCompatButton>(R.id.see_all_my_videos_label).setOnClickListener {
            goToSeeAll()
        }

        requireView().findViewById<AppCompatImageView>(R.id.right_arrow_my_videos).setOnClickListener {
            goToSeeAll()
        }
    }

    /**
     * The only extra is status with the value published.
     */
    private fun goToSeeAll() {
        val intent = Intent(activity, SeeAllActivity::class.java)
        intent.putExtra("status", "published")
        startActivity(intent)
    }

    /**
     * Every emission rebinds the cards, whether or not the resource has a message. The shimmer
     * call with true happens only when message is null.
     */
    private fun loadApiData() {
        viewModel.educationsResponse.observe(viewLifecycleOwner, Observer { resource ->
            setApiData()

            if (resource.message == null) {
                (activity as MainActivity).
                    hideOrShowShimmerLayout(true)

            }
        })
    }

    /**
     * The result is the mean rating, currentRating divided by ratingsCount. For example, 14 over 4
     * gives 3.5. The zero-count check returns 0 so that float division by zero does not feed NaN
     * or Infinity to the RatingBar.
     */
    private fun getRating(education: MainEducation): Float {

        if (education.ratingsCount == 0) {
            return 0f
        }

        return education.currentRating.toFloat() / education.ratingsCount
    }

    /**
     * Reads getTop3List, getPublishedEducations (twice) and getEducations on each call. Every slot
     * is bound only when its index exists, so slots past the end of a list keep whatever state
     * they had before.
     */
    private fun setApiData() {

        val top3List = viewModel.getTop3List()
        // A null list makes the safe call yield null, which is not equal to 0. So the empty
        // message appears only for a non-null empty list.
        if (top3List?.size == 0) {
            requireView().findViewById<TextView>(R.id.no_top3_educations).visibility = View.VISIBLE
        }

        // The non-null result also proves top3List is non-null, which lets the index on the next
        // line compile without a safe call.
        if (top3List?.getOrNull(0) != null) {
            val firstEducation = top3List[0]
            val thumbnailFirstCard = firstEducation.thumbnailURL

            // The target type for findViewById is inferred as ImageView from loadImage's
            // parameter.
            loadImage(thumbnailFirstCard, requireView().findViewById(R.id.top_first_card))

            requireView().findViewById<TextView>(R.id.top_number_previews_first_card).text =
                firstEducation.viewCount.toString()
            requireView().findViewById<RatingBar>(R.id.top_rating_bar_first_card).rating =
                getRating(firstEducation)

            val educationId = firstEducation.id
            // Shows the card and makes a tap open this item by its id.
            setIdToView(educationId, requireView().findViewById(R.id.top3_first_card))

            // A null points value leaves the badge at its layout visibility. A non-null value
            // always makes it visible, even when no drawable matches.
            firstEducation.points?.let {
                requireView().findViewById<ImageView>(R.id.top3_first_card_education_points).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.top3_first_card_education_points).setImageDrawable(setMercatorPointImage(it))
            }
        }

        // Same binding as the first card, using index 1 and the second-card ids.
        if (top3List?.getOrNull(1) != null) {
            val secondEducation = top3List[1]
            val thumbnailSecondCard = secondEducation.thumbnailURL

            loadImage(thumbnailSecondCard, requireView().findViewById(R.id.top_second_card))

            requireView().findViewById<TextView>(R.id.top_number_previews_second_card).text =
                secondEducation.viewCount.toString()
            requireView().findViewById<RatingBar>(R.id.top_rating_bar_second_card).rating =
                getRating(secondEducation)

            val educationId = secondEducation.id
            setIdToView(educationId, requireView().findViewById(R.id.top3_second_card))

            secondEducation.points?.let {
                requireView().findViewById<ImageView>(R.id.top3_second_card_education_points).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.top3_second_card_education_points).setImageDrawable(setMercatorPointImage(it))
            }

        }

        // Same binding using index 2 and the third-card ids. Any items past the third are not
        // shown in this section.
        if (top3List?.getOrNull(2) != null) {
            val thirdEducation = top3List[2]
            val thumbnailThirdCard = thirdEducation.thumbnailURL

            loadImage(thumbnailThirdCard, requireView().findViewById(R.id.top_third_card))

            requireView().findViewById<TextView>(R.id.top_number_previews_third_card).text =
                thirdEducation.viewCount.toString()
            requireView().findViewById<RatingBar>(R.id.top_rating_bar_third_card).rating =
                getRating(thirdEducation)

            val educationId = thirdEducation.id
            setIdToView(educationId, requireView().findViewById(R.id.top3_third_card))

            thirdEducation.points?.let {
                requireView().findViewById<ImageView>(R.id.top3_third_card_education_points).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.top3_third_card_education_points).setImageDrawable(setMercatorPointImage(it))
            }
        }

        // As with the top list, a null published list gives a null count, so the empty message is
        // skipped.
        val publishedEducationsCount = viewModel.getPublishedEducations()?.size
        if (publishedEducationsCount == 0) {
            requireView().findViewById<TextView>(R.id.no_my_videos_educations).visibility = View.VISIBLE
        }

        val publishedEducations = viewModel.getPublishedEducations()

        val educations = viewModel.getEducations()

        // The label uses the count field from getEducations, not the size of the published list. A
        // count of 12 yields "12 " followed by the text of R.string.education.
        if (educations != null) {
            val educationsCount = educations.count
            requireView().findViewById<TextView>(R.id.my_videos_number_of_educations).text =
                "${educationsCount.toString()} ${getText(R.string.education)}"
        }

        // Published items fill six fixed slots, indices 0 to 5. Any beyond the sixth are reached
        // only through the see-all screen.
        if (publishedEducations?.getOrNull(0) != null) {
            val firstEducation = publishedEducations[0]
            val thumbnailFirstCard = firstEducation.thumbnailURL

            loadImage(thumbnailFirstCard, requireView().findViewById(R.id.my_video_first_card))


            requireView().findViewById<TextView>(R.id.my_videos_number_previews_first_card).text =
                firstEducation.viewCount.toString()
            requireView().findViewById<RatingBar>(R.id.my_videos_rating_bar_first_card).rating =
                getRating(firstEducation)

            val educationId = firstEducation.id
            setIdToView(educationId, requireView().findViewById(R.id.my_videos_first_card))

            firstEducation.points?.let {
                requireView().findViewById<ImageView>(R.id.my_videos_first_card_education_points).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.my_videos_first_card_education_points).setImageDrawable(setMercatorPointImage(it))
            }

        }

        // Index 1, bound into the second published card.
        if (publishedEducations?.getOrNull(1) != null) {
            val secondEducation = publishedEducations[1]
            val thumbnailSecondCard = secondEducation.thumbnailURL

            loadImage(thumbnailSecondCard, requireView().findViewById(R.id.my_video_second_card))

            requireView().findViewById<TextView>(R.id.my_videos_number_previews_second_card).text =
                secondEducation.viewCount.toString()
            requireView().findViewById<RatingBar>(R.id.my_videos_rating_bar_second_card).rating =
                getRating(secondEducation)

            val educationId = secondEducation.id
            setIdToView(educationId, requireView().findViewById(R.id.my_videos_second_card))

            secondEducation.points?.let {
                requireView().findViewById<ImageView>(R.id.my_videos_second_card_education_points).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.my_videos_second_card_education_points).setImageDrawable(setMercatorPointImage(it))
            }
        }


        // Index 2, bound into the third published card.
        if (publishedEducations?.getOrNull(2) != null) {
            val thirdEducation = publishedEducations[2]
            val thumbnailThirdCard = thirdEducation.thumbnailURL

            loadImage(thumbnailThirdCard, requireView().findViewById(R.id.my_video_third_card))

            requireView().findViewById<TextView>(R.id.my_videos_number_previews_third_card).text =
                thirdEducation.viewCount.toString()
            requireView().findViewById<RatingBar>(R.id.my_videos_rating_bar_third_card).rating =
                getRating(thirdEducation)

            val educationId = thirdEducation.id
            setIdToView(educationId, requireView().findViewById(R.id.my_videos_third_card))

            thirdEducation.points?.let {
                requireView().findViewById<ImageView>(R.id.my_videos_third_card_education_points).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.my_videos_third_card_education_points).setImageDrawable(setMercatorPointImage(it))
            }
        }


        // Index 3, bound into the fourth published card.
        if (publishedEducations?.getOrNull(3) != null) {
            val fourthEducation = publishedEducations[3]
            val thumbnailFourthCard = fourthEducation.thumbnailURL

            loadImage(thumbnailFourthCard, requireView().findViewById(R.id.my_video_fourth_card))

            requireView().findViewById<TextView>(R.id.my_videos_number_previews_fourth_card).text =
                fourthEducation.viewCount.toString()
            requireView().findViewById<RatingBar>(R.id.my_videos_rating_bar_fourth_card).rating =
                getRating(fourthEducation)

            val educationId = fourthEducation.id
            setIdToView(educationId, requireView().findViewById(R.id.my_videos_fourth_card))

            fourthEducation.points?.let {
                requireView().findViewById<ImageView>(R.id.my_videos_fourth_card_education_points).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.my_videos_fourth_card_education_points).setImageDrawable(setMercatorPointImage(it))
            }
        }

        // Index 4, bound into the fifth published card.
        if (publishedEducations?.getOrNull(4) != null) {
            val fifthEducation = publishedEducations[4]
            val thumbnailFifthCard = fifthEducation.thumbnailURL

            loadImage(thumbnailFifthCard, requireView().findViewById(R.id.my_video_fifth_card))

            requireView().findViewById<TextView>(R.id.my_videos_number_previews_fifth_card).text =
                fifthEducation.viewCount.toString()
            requireView().findViewById<RatingBar>(R.id.my_videos_rating_bar_fifth_card).rating =
                getRating(fifthEducation)

            val educationId = fifthEducation.id
            setIdToView(educationId, requireView().findViewById(R.id.my_videos_fifth_card))

            fifthEducation.points?.let {
                requireView().findViewById<ImageView>(R.id.my_videos_fifth_card_education_points).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.my_videos_fifth_card_education_points).setImageDrawable(setMercatorPointImage(it))
            }
        }

        // Index 5 is the last slot. A seventh item triggers the see-all controls instead.
        if (publishedEducations?.getOrNull(5) != null) {
            val sixthEducation = publishedEducations[5]
            val thumbnailSixthCard = sixthEducation.thumbnailURL

            loadImage(thumbnailSixthCard, requireView().findViewById(R.id.my_video_sixth_card))

            requireView().findViewById<TextView>(R.id.my_videos_number_previews_sixth_card).text =
                sixthEducation.viewCount.toString()
            requireView().findViewById<RatingBar>(R.id.my_videos_rating_bar_sixth_card).rating =
                getRating(sixthEducation)

            val educationId = sixthEducation.id
            setIdToView(educationId, requireView().findViewById(R.id.my_videos_sixth_card))

            sixthEducation.points?.let {
                requireView().findViewById<ImageView>(R.id.my_videos_sixth_card_education_points).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.my_videos_sixth_card_education_points).setImageDrawable(
                    setMercatorPointImage(it))
            }
        }

    }

    /**
     * Makes the card visible and sets its click listener. Each rebind replaces the listener, so a
     * tap always uses the id from the latest data.
     */
    private fun setIdToView(educationId: Int, cardView: CardView) {
        cardView.visibility = View.VISIBLE
        cardView.setOnClickListener {
            val intent = Intent(activity, StartEducationActivity::class.java)
            // The id travels as an Int extra under the key educationId.
            intent.putExtra("educationId", educationId)
            startActivity(intent)
            // Finishing the host removes it from the back stack, so leaving the started screen
            // does not return to this one.
            activity?.finish()
        }
    }
}
