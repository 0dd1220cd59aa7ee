/*
 * Shows a rating screen where the user taps one of five stars, may type a comment, and submits
 * both; the screen then turns into a thank-you screen. onViewCreated wires everything in a fixed
 * order: it reads educationId from the arguments, derives a per-star height, then installs the
 * text, focus and IME listeners, starts the intro animation, and sets the star, submit and
 * keyboard-measuring listeners. The listeners share three fields: star clicks write rating, a
 * global layout listener writes keyboardHeight, and the focus listener reads keyboardHeight to
 * lift the comment box above the keyboard. On submit, rating, educationId and the comment go to
 * RatingViewModel after a 500 ms delay, while the thank-you screen appears at once.
 */
package com.zenmelix.edustream.ui.rating

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.zenmelix.edustream.R
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.utils.CommentEditTextField
import com.google.android.material.button.MaterialButton

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Dagger fills the injected fields in onAttach, so viewModelFactory is ready by the time
 * onViewCreated builds the view model.
 */
class RatingFragment : Fragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var viewModel: RatingViewModel
    /**
     * This is the value submitted if no star is tapped; star click listeners overwrite it with 1
     * to 5.
     */
    private var rating = 1
    /**
     * The default applies only until onViewCreated replaces it with the fragment argument.
     */
    var educationId = 1

    /**
     * Height in pixels of the part of the content view hidden below the visible frame. It stays 0
     * until the first layout pass after getKeyboardHeightOnOpen registers its listener.
     */
    private var keyboardHeight = 0
    /**
     * The same instance is kept so onDestroyView can unregister exactly this listener.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        /**
         * The argument key must match the "educationId" key that onViewCreated reads back.
         */
        fun newInstance(educationId: Int = 1) = RatingFragment().apply {
            arguments = bundleOf("educationId" to educationId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rating, container, false)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the injected fields are set before any later
        // lifecycle callback runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    fun hideNavBar() {
        // Immersive sticky fullscreen with the navigation bar hidden
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideNavBar()
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RatingViewModel::class.java)
        educationId = arguments?.get("educationId") as Int
        // Each star step is a fifth of the unrated layout's maxHeight, with integer division
        // truncating. For example, 503 px gives 100 px per step.
        val starHeight = (requireView().findViewById<ConstraintLayout>(R.id.no_rated_layout).maxHeight) / 5
        // Focus goes to the root layout, so the comment field is not the focused view at start;
        // its focus listener then reacts to the user tapping into it.
        requireView().findViewById<ConstraintLayout>(R.id.root_rating_view).requestFocus()
        setOnTextChangeListener()
        setupAnimations()
        setRatingOnTouchListener(starHeight)
        setSubmitAndCancelRatingOnClickListener()
        getKeyboardHeightOnOpen()
    }



    /**
     * Registers a listener that recomputes keyboardHeight on every global layout of the activity's
     * content view. It needs a host activity, because the window is taken from it.
     */
    private fun getKeyboardHeightOnOpen(){
        val rootWindow: Window = activity?.window ?: throw NullPointerException()
        val rootView: View = rootWindow.decorView.findViewById(android.R.id.content)
        // The keyboard height is the part of the content view below the visible display frame.
        keyboardListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                val visibleFrame = Rect()
                rootWindow.decorView.getWindowVisibleDisplayFrame(visibleFrame)

                // Example: a content view 2000 px tall with the visible frame ending at 1200 gives
                // 800. When the frame reaches the bottom of the view, the result is 0.
                val heightDiff = rootView.height - visibleFrame.bottom

                keyboardHeight = heightDiff
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    override fun onDestroyView() {
        // The listener sits on the activity's content view, which outlives this view.
        activity?.window?.decorView?.findViewById<View>(android.R.id.content)?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(keyboardListener)
        super.onDestroyView()
    }

    /**
     * Besides the character counter, this installs the focus and IME listeners, so all three are
     * attached to the same comment field in one call.
     */
    private fun setOnTextChangeListener(){
        setOnFocusChangeListener()
        setKeyImeChangeListener()
        requireView().findViewById<CommentEditTextField>(R.id.comment_textbox).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Updates the counter on every edit from the current length; "hello" shows 5.
                requireView().findViewById<TextView>(R.id.current_number_of_comment_characters).text = s?.length.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Handles the back key reported by the comment field. The star area is made visible again, and
     * the field is docked 40 px above the bottom of the root layout. The cast requires the host to
     * be StartEducationActivity; any other host throws ClassCastException.
     */
    private fun setKeyImeChangeListener(){
        requireView().findViewById<CommentEditTextField>(R.id.comment_textbox).setKeyImeChangeListener { _, event ->
            if(null != event) {
                if (KeyEvent.KEYCODE_BACK == event.keyCode) {
                    val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    setCommonLayoutParams(layoutParams)
                    (activity as StartEducationActivity).isCalledBackFromKeyboard = true
                    requireView().findViewById<ConstraintLayout>(R.id.no_rated_layout).visibility = View.VISIBLE
                    layoutParams.bottomToBottom = requireView().findViewById<ConstraintLayout>(R.id.root_rating_view).id
                    layoutParams.bottomMargin = 40
                    // If the field held focus, clearing it also fires the focus listener with
                    // hasFocus false, which runs hideKeyboard and applies the same 40 px margin.
                    requireView().findViewById<CommentEditTextField>(R.id.comment_textbox).clearFocus()
                    requireView().findViewById<CommentEditTextField>(R.id.comment_textbox).layoutParams = layoutParams
                    hideNavBar()
                }
            }
        }
    }

    /**
     * When the field gains focus, the star area fades out, and 1500 ms later the field moves up to
     * keyboardHeight + 40. For example, an 800 px keyboard gives an 840 px bottom margin. When
     * focus is lost, hideKeyboard restores the lower position.
     */
    private fun setOnFocusChangeListener(){
        requireView().findViewById<CommentEditTextField>(R.id.comment_textbox).onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            setCommonLayoutParams(layoutParams)
            if (!hasFocus) {
                hideKeyboard(view, layoutParams)
            } else {
                setAnimationOnRating()
                // The delay equals the fade-out duration set in setAnimationOnRating.
                // keyboardHeight is read when the block runs, not at the moment focus changed.
                Run.after(1500) {
                    // Nothing is left to lay out once the screen has closed.
                    if (this@RatingFragment.view == null) return@after
                    requireView().findViewById<CommentEditTextField>(R.id.comment_textbox).visibility = View.VISIBLE
                    layoutParams.bottomToBottom = requireView().findViewById<ConstraintLayout>(R.id.root_rating_view).id
                    layoutParams.bottomMargin = keyboardHeight + 40
                    requireView().findViewById<CommentEditTextField>(R.id.comment_textbox).layoutParams = layoutParams
                    hideNavBar()
                }
            }
        }
    }

    /**
     * Hides the soft keyboard, shows the star area again, and applies the caller's layout params
     * with a fixed 40 px bottom margin.
     */
    private fun hideKeyboard(view: View, layoutParams: ConstraintLayout.LayoutParams){
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
        requireView().findViewById<ConstraintLayout>(R.id.no_rated_layout).visibility = View.VISIBLE
        layoutParams.bottomToBottom = requireView().findViewById<ConstraintLayout>(R.id.root_rating_view).id
        layoutParams.bottomMargin = 40
        requireView().findViewById<CommentEditTextField>(R.id.comment_textbox).layoutParams = layoutParams
        hideNavBar()
    }

    /**
     * Pins the field to both sides of the root layout. LayoutParams margins are in pixels, so the
     * 40 px side margins do not scale with screen density.
     */
    private fun setCommonLayoutParams(layoutParams: ConstraintLayout.LayoutParams){
        layoutParams.startToStart = requireView().findViewById<ConstraintLayout>(R.id.root_rating_view).id
        layoutParams.endToEnd = requireView().findViewById<ConstraintLayout>(R.id.root_rating_view).id
        layoutParams.rightMargin = 40
        layoutParams.leftMargin = 40
    }

    /**
     * Clears the star area out of the way while the comment field is being edited, using the same
     * 1500 ms fade length as the intro.
     */
    private fun setAnimationOnRating(){
        val fadeOut = AnimationUtils.loadAnimation(activity as Context, R.anim.fade_out)
        fadeOut.duration = 1500
        requireView().findViewById<ConstraintLayout>(R.id.no_rated_layout).visibility = View.INVISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.no_rated_layout).startAnimation(fadeOut)
    }

    private fun setKeyboardHeight() {
        requireView().findViewById<ConstraintLayout>(R.id.root_rating_view).also {
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val visibleFrame = Rect()
                    requireView().findViewById<ConstraintLayout>(R.id.root_rating_view).getWindowVisibleDisplayFrame(visibleFrame)
                    val heightDiff: Int = requireView().findViewById<ConstraintLayout>(R.id.root_rating_view).rootView.height - visibleFrame.bottom
                    keyboardHeight = heightDiff
                    if(keyboardHeight < 200L){
                        requireView().findViewById<CommentEditTextField>(R.id.comment_textbox).clearFocus()
                    }
                }
            })
        }
    }

    /**
     * Immersive flags are reapplied on every resume, in the same way as after each keyboard
     * change.
     */
    override fun onResume() {
        super.onResume()
        hideNavBar()
    }

    /**
     * The hand icon and swipe text fade out over 1500 ms. After that, the instruction group is
     * hidden, and the comment field, counters and both buttons appear, with the counters and
     * buttons fading in.
     */
    private fun setupAnimations(){
        val fadeIn = AnimationUtils.loadAnimation(activity as Context, R.anim.fade_in)
        val fadeOut = AnimationUtils.loadAnimation(activity as Context, R.anim.fade_out)
        fadeOut.duration = 1500
        fadeIn.duration = 1500
        requireView().findViewById<AppCompatImageView>(R.id.hand_icon).startAnimation(fadeOut)
        requireView().findViewById<TextView>(R.id.swipe_instructions).startAnimation(fadeOut)
        Run.after(1500) {
            // Nothing is left to show once the screen has closed.
            if (view == null) return@after
            requireView().findViewById<Group>(R.id.rating_instructions_group).visibility = View.INVISIBLE
            requireView().findViewById<MaterialButton>(R.id.rating_submit_button).visibility = View.VISIBLE
            requireView().findViewById<CommentEditTextField>(R.id.comment_textbox).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.cancel_rate_button).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.current_number_of_comment_characters).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.total_characters).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.current_number_of_comment_characters).startAnimation(fadeIn)
            requireView().findViewById<TextView>(R.id.total_characters).startAnimation(fadeIn)
            requireView().findViewById<MaterialButton>(R.id.rating_submit_button).startAnimation(fadeIn)
            requireView().findViewById<AppCompatButton>(R.id.cancel_rate_button).startAnimation(fadeIn)
        }
    }

    /**
     * Cancel hands control to the activity's back handling.
     */
    private fun setSubmitAndCancelRatingOnClickListener(){
        requireView().findViewById<AppCompatButton>(R.id.cancel_rate_button).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<MaterialButton>(R.id.rating_submit_button).setOnClickListener {
            val usersComment = requireView().findViewById<CommentEditTextField>(R.id.comment_textbox).text.toString()
            // Only an exactly empty string becomes null; a comment of only spaces is sent
            // unchanged.
            val comment = if(usersComment == "") null else usersComment
            // The view model call runs 500 ms later. In the meantime the keyboard is hidden and
            // the thank-you screen is shown without waiting for the result.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    viewModel.rateEducation(educationId, rating, comment)
                }
            }, 500)
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A safe call is used because the fragment's view may already be gone when the click
            // is handled.
            inputMethodManager.hideSoftInputFromWindow(view?.applicationWindowToken, 0)
            showThankYouScreen()
        }
    }

    /**
     * Each star gets a fill height proportional to its number, so the fifth star fills five steps.
     * That is close to the layout's maxHeight, minus any remainder lost to truncation.
     */
    private fun setRatingOnTouchListener(starHeight: Int){
        setStarOnClickListener(starHeight*5, requireView().findViewById<AppCompatImageView>(R.id.fifthStar), 5)
        setStarOnClickListener(starHeight*4, requireView().findViewById<AppCompatImageView>(R.id.fourthStar), 4)
        setStarOnClickListener(starHeight*3, requireView().findViewById<AppCompatImageView>(R.id.thirdStar), 3)
        setStarOnClickListener(starHeight*2, requireView().findViewById<AppCompatImageView>(R.id.secondStar), 2)
        setStarOnClickListener(starHeight*1, requireView().findViewById<AppCompatImageView>(R.id.firstStar), 1)
    }

    /**
     * A tap resizes rated_layout to the given height, anchored to the bottom of the unrated
     * layout, so the fill grows upward. For example, with 100 px steps the third star gives a 300
     * px fill and a rating of 3. Tapping the same star again sets the same values.
     */
    private fun setStarOnClickListener(height : Int, view : View, starRating : Int){
        view.setOnClickListener {
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
            layoutParams.bottomToBottom = requireView().findViewById<ConstraintLayout>(R.id.no_rated_layout).id
            requireView().findViewById<ConstraintLayout>(R.id.rated_layout).layoutParams = layoutParams
            rating = starRating
        }
    }

    /**
     * Reuses the error screen layout with thank-you content. Cancel, the error home button and the
     * extended description are hidden, and the thank-you home button is shown. If the drawable is
     * missing, the texts are not filled, but the screen is still shown.
     */
    private fun showThankYouScreen() {
        activity?.getDrawable(R.drawable.feedback_sent_icon)?.let {
            val title = activity?.getString(R.string.thank_you).toString()
            val description = activity?.getString(R.string.feedback_sent).toString()
            setupErrorScreenData(title, it, description)
        }
        requireView().findViewById<AppCompatButton>(R.id.cancel_rate_button).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.error_occurred_screen).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.go_home_error_button).visibility = View.INVISIBLE
        requireView().findViewById<MaterialButton>(R.id.go_home_thank_you_button).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.error_extended_description).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.error_title).visibility = View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.go_home_thank_you_button).setOnClickListener {
            // The new MainActivity carries a true "ThankYouRatingScreen" extra, and the current
            // activity is finished, so back does not return to this screen.
            val intent = Intent(activity as Context, MainActivity::class.java)
            intent.putExtra("ThankYouRatingScreen", true)
            startActivity(intent)
            activity?.finish()
        }
    }

    /**
     * Only the title, image and short description are filled in; visibility is left to the caller.
     */
    private fun setupErrorScreenData(title: String, imageDrawable: Drawable, description: String) {
        requireView().findViewById<TextView>(R.id.error_title).text = title
        requireView().findViewById<ImageView>(R.id.error_image).setImageDrawable(imageDrawable)
        requireView().findViewById<TextView>(R.id.error_description).text = description
    }
}
