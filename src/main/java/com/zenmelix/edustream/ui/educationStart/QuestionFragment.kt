/*
 * Runs a quiz over the questions of the current video held in an activity-scoped
 * EducationStartViewModel, showing one question at a time in up to five fixed answer rows whose
 * tag holds the answer's correctness as text. onViewCreated reads the video, builds a strip with
 * one progress bar per video of the education, and shows the first question with its answers
 * shuffled. With one correct answer a tap is graded at once. With more, checkboxes replace radio
 * buttons and the submit button grades every checked row. A pass records an attempt and slides in
 * the next question, while a failure shows a fail popup, logs and sends the attempts. When the
 * questions run out, the last video ends with a congrats popup; otherwise videoOrder is advanced
 * and a wellDone popup is shown.
 */
package com.zenmelix.edustream.ui.educationStart

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.Answer
import com.zenmelix.edustream.data.apiModel.Education
import com.zenmelix.edustream.data.apiModel.Question
import com.zenmelix.edustream.data.apiModel.Video
import com.zenmelix.edustream.data.db.remote.analytics.FirebaseEventHandler
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.popup.PopUpDialogFragment
import com.zenmelix.edustream.ui.rating.Run
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton

import dagger.android.support.AndroidSupportInjection

import java.util.Random

import javax.inject.Inject

class QuestionFragment : Fragment(), EventManager {

    /**
     * Answer rows filled for the current question, in display order. setAnswers rebuilds it, and
     * the grading and reset code walks it.
     */
    private var answerViews: ArrayList<View> = ArrayList()
    private lateinit var viewModel: EducationStartViewModel
    /**
     * Walks the current video's questions; hasNext decides between showing another question and
     * ending the video.
     */
    private lateinit var questionIterator: Iterator<Question>
    private lateinit var currentQuestion: Question
    private lateinit var currentVideo: Video
    /**
     * One-based number of the next question to display. changeQuestionNumber increments it after
     * showing a question, so after question k it holds k+1.
     */
    private var questionNumber = 1
    private var questionListSize: Int = 0
    private var progressBarsParentLayout: LinearLayout? = null
    /**
     * Number of rows tagged "true" for the current question. A value of 1 selects single-tap
     * grading, and more selects checkbox mode with a submit button.
     */
    var totalNumberOfCorrectAnswers = 0
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    @Inject
    internal lateinit var sharedPreferences: SharedPreferences

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory and sharedPreferences are
        // set before any later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model comes from the activity's provider, so video, videoOrder and answer
        // attempts are shared with anything else using that activity; without an activity this
        // throws.
        activity?.let { act ->
            ViewModelProviders.of(act).get(EducationStartViewModel::class.java)
                ?.let { sharedViewModel ->
                    viewModel = sharedViewModel
                } ?: throw Exception("Invalid Activity")
        } ?: throw Exception("Invalid Activity")
        return inflater.inflate(R.layout.fragment_education_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the video LiveData to already hold a value; the !! throws otherwise.
        currentVideo = viewModel.videoLiveData!!.value!!
        viewModel.stopPosition = 0
        questionListSize = currentVideo.questions.size
        questionIterator = currentVideo.questions.iterator()
        // The question iterator must be assigned before getNextQuestion reads it, and the
        // answer-row listeners are attached after the first question fills the rows.
        setProgressBarsByNumberOfVideos()
        getNextQuestion()
        setOnClickListeners()
        // The submit button is only shown in checkbox mode, by setSubmitAnswersButtonVisibility.
        requireView().findViewById<MaterialButton>(R.id.submit_answers).setOnClickListener {
            getResultOfMultipleAnswersQuestion()
        }
    }

    /**
     * Passes only when every correct row is checked and no wrong row is. For example, with 3
     * correct rows, checking 2 of them gives (2, 0) and fails; checking all 3 plus one wrong row
     * gives (3, 1) and also fails.
     */
    private fun getResultOfMultipleAnswersQuestion() {
        val answers = showResultOfCheckedAnswers()
        val wrongAnsNum = answers.second
        val correctAnsNum = answers.first
        if (totalNumberOfCorrectAnswers == correctAnsNum && wrongAnsNum == 0) {
            // An attempt is recorded only when both the question id and the video id are non-null.
            currentQuestion.id?.let { queId ->
                currentQuestion.videoId?.let { videoId ->
                    viewModel.addNewAnswerAttempt(videoId, queId)
                }
            }
            requireView().findViewById<MaterialButton>(R.id.submit_answers).visibility = View.GONE
            slideInNextQuestion()
        } else {
            showPopUp("multipleFail")
            logEvent()
            viewModel.sendAnswerAttempts()
        }
    }

    /**
     * Any of the three ids may be null here; they are passed to logFailedAnswerEvent as they are,
     * then a named event goes to FirebaseEventHandler.
     */
    private fun logEvent() {
        logFailedAnswerEvent(
            viewModel.educationDetails.value?.data?.id,
            currentQuestion.id,
            viewModel.videoLiveData?.value?.id
        )
        FirebaseEventHandler.dispatchEvent("failed_answer_event")
    }

    /**
     * Counts and colours only the checked rows: correct ones get a white button tint and the
     * correct-answer background, wrong ones get the theme's wrongAnswerColor. Unchecked correct
     * rows are left as they were. Returns (correct, wrong).
     */
    private fun showResultOfCheckedAnswers(): Pair<Int, Int> {
        var correctAns = 0
        var wrongAns = 0
        answerViews.forEach { view ->
            val btn = getSelectedRadioButton(view)
            // The tag is compared as text because setAnswers stores answer.correct.toString(); a
            // null correct becomes "null" and counts as wrong when checked.
            if (view.tag.toString() == "true" && btn.isChecked) {
                correctAns++
                btn.buttonTintList = getColorStateList(R.color.white)
                view.backgroundTintList = resources.getColorStateList(R.color.correct_answer_color)
            } else if (btn.isChecked && !(view.tag.toString() == "true")) {
                wrongAns++
                btn.buttonTintList = getColorStateList(R.color.white)
                view.backgroundTintList =
                    ColorStateList.valueOf(requireContext().getColorFromAttr(R.attr.wrongAnswerColor))
            }

        }
        return Pair(correctAns, wrongAns)
    }

    /**
     * Builds a horizontal strip, inserts it as the first child of questions_answer_wrapper, and
     * constrains it 10 below video_part with 40 margins to the wrapper's left and right. Each call
     * adds a new strip and repoints progressBarsParentLayout to it.
     */
    private fun createParentProgressBarLayout() {
        progressBarsParentLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            requestLayout()
            orientation = LinearLayout.HORIZONTAL
            // A generated id is needed because ConstraintSet connects views by id.
            id = android.view.View.generateViewId()
            requireView().findViewById<ConstraintLayout>(R.id.questions_answer_wrapper)
                .layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            val set = ConstraintSet()
            requireView().findViewById<ConstraintLayout>(R.id.questions_answer_wrapper)
                .addView(this, 0)
            requireView().findViewById<ConstraintLayout>(R.id.questions_answer_wrapper)
                .bringChildToFront(this)
            requireView().findViewById<ConstraintLayout>(R.id.questions_answer_wrapper)
                .requestLayout()
            requireView().findViewById<ConstraintLayout>(R.id.questions_answer_wrapper)
                .invalidate()
            // The clone happens after addView, so the copied constraints already include the new
            // strip before it is connected.
            set.clone(requireView().findViewById<ConstraintLayout>(R.id.questions_answer_wrapper)) // get constraints from the current layout
            set.connect(
                this.id,
                ConstraintSet.TOP,
                requireView().findViewById<TextView>(R.id.video_part).id,
                ConstraintSet.BOTTOM,
                10
            )
            set.connect(
                this.id,
                ConstraintSet.RIGHT,
                requireView().findViewById<ConstraintLayout>(R.id.questions_answer_wrapper).id,
                ConstraintSet.RIGHT,
                40
            )
            set.connect(
                this.id,
                ConstraintSet.LEFT,
                requireView().findViewById<ConstraintLayout>(R.id.questions_answer_wrapper).id,
                ConstraintSet.LEFT,
                40
            )
            set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.questions_answer_wrapper))
        }
    }

    /**
     * Adds one bar per video, each with weight 1 so the bars share the width equally. Bars whose
     * part is at most videoOrder are filled to 100: with 4 videos and videoOrder 2, the first two
     * are full. A null count adds nothing.
     */
    private fun addProgressBarsDependentOfNumberOfVideos(numOfVideo: Int?) {
        if (numOfVideo != null) {
            for (part in 1..numOfVideo) {
                val progressBar = LayoutInflater.from(requireContext())
                    .inflate(R.layout.progress_bar_component, null, true) as ProgressBar
                progressBar.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                if (viewModel.videoOrder >= part) {
                    progressBar.progress = 100
                }
                progressBarsParentLayout?.addView(progressBar)
            }
        }
    }

    private fun setProgressBarsByNumberOfVideos() {
        // The observer is bound to the view lifecycle, and each emission rebuilds the strip. The
        // label reads "videoOrder/count", for example "2/4", or "2/null" when the video list is
        // missing.
        viewModel.educationDetails.observe(viewLifecycleOwner, Observer { education ->
            val numOfVideo = education.data?.videos?.size
            requireView().findViewById<TextView>(R.id.video_part).text =
                viewModel.videoOrder.toString() + "/" + numOfVideo.toString()
            createParentProgressBarLayout()
            addProgressBarsDependentOfNumberOfVideos(numOfVideo)
        })
    }

    /**
     * Shows the next question if one remains; otherwise ends the current video and decides between
     * finishing the education and moving on to the next video.
     */
    private fun getNextQuestion() {
        if (questionIterator.hasNext()) {
            changeQuestionNumber()
            currentQuestion = questionIterator.next()
            addDataToView(currentQuestion)
        } else {
            val videoOrder = viewModel.videoOrder
            val numOfVid = viewModel.getEducation()?.videos?.size
            // With videoOrder 3 of 3 the education is finished; with 2 of 3 the else branch raises
            // videoOrder to 3. A null video count also takes the else branch.
            if (numOfVid != null && videoOrder == numOfVid) {
                viewModel.sendAnswerAttempts()
                val answerViewGroup = requireView().findViewById<Group>(R.id.answer_group)
                // Passing null removes the click listeners from every answer row, so nothing can
                // be answered after the last question.
                setAllOnClickListener(answerViewGroup, null)
                // The stored learning duration defaults to 0 when the key is absent.
                logLearningEvent(sharedPreferences.getLong("learningEventDuration", 0L))
                val responseValue = viewModel.educationLiveData.value
                // The congrats popup is shown only when the response, its data and the education
                // id are all present; shouldGoToMainActivity is set regardless.
                responseValue?.let { res ->
                    res.data?.let { education ->
                        education.id?.let { educationId ->
                            showPopUp("congrats", educationId, education)
                        }
                    }
                }
                viewModel.shouldGoToMainActivity = true
            } else {
                viewModel.sendAnswerAttempts()
                viewModel.videoOrder++
                viewModel.playTheSameVideo = false
                showPopUp("wellDone")
            }
        }
    }

    /**
     * Non-congrats popups rely on the defaults, an id of -1 and no education.
     */
    private fun showPopUp(typeOfPopUp: String, educationId: Int = -1, education: Education? = null) {
        Run.after(500) {
            val questionNumberFormat: StringBuilder = StringBuilder()
            // Builds "answered/total" followed by the question_number text. Because questionNumber
            // is one ahead, after showing question 3 of 5 it holds 4, and the text starts "3/5".
            questionNumberFormat.append((questionNumber - 1).toString()).append("/")
                .append(questionListSize.toString()).append(" ")
                .append(getText(R.string.question_number))
            if (typeOfPopUp == "congrats") {
                questionNumberFormat.clear()
                // Congrats uses the education's questionCount on both sides, which prints
                // "null/null" when education is null.
                questionNumberFormat.append(education?.questionCount.toString()).append("/")
                    .append(education?.questionCount.toString()).append(" ")
                    .append(getText(R.string.question_number))
            }
            val popUpDialogFragment: PopUpDialogFragment =
                PopUpDialogFragment.newInstance(
                    typeOfPopUp,
                    questionNumberFormat.toString(),
                    educationId
                )
            popUpDialogFragment.show(requireActivity().supportFragmentManager, "popUpType")
        }
    }

    // Returns every answer index exactly once, in random order.
    private fun getRandomAnswers(answerList: ArrayList<Answer>): List<Int> {
        val random = Random()
        var randomInt = 0
        val pickedInt: MutableSet<Int> = mutableSetOf()

        // Draws in [from, until) until a value not yet picked appears, so later picks may retry
        // several times. For 3 answers, draws of 2, 0, 0 and 1 keep 2, 0 and 1.
        fun pickRandomInt(from: Int, until: Int): Int {
            do {
                randomInt = random.nextInt(until - from) + from
            } while (pickedInt.contains(randomInt))
            pickedInt.add(randomInt)
            return randomInt
        }

        // An empty answer list skips the loop and yields an empty order.
        while (pickedInt.size < answerList.size) {
            pickRandomInt(0, answerList.size)
        }
        // mutableSetOf keeps insertion order, so the picks are already random; shuffled returns
        // them as a list in another random order.
        return pickedInt.shuffled()
    }

    override fun onStop() {
        super.onStop()
        // Every delayed block in this fragment goes through Run.after and calls requireView or
        // requireActivity, which throw when no view or activity is attached; Run.stopAll is called
        // at stop.
        Run.stopAll()
    }

    private fun addDataToView(questionItem: Question) {
        // Requires the question's answers to be non-null.
        val answerIterator = getRandomAnswers(questionItem.answers!!).iterator()
        requireView().findViewById<TextView>(R.id.question_text).text = questionItem.value
        setAnswers(questionItem.answers!!, answerIterator)
    }

    private fun setAnswers(answers: ArrayList<Answer>, answerIterator: Iterator<Int>) {
        var index = 0
        // Rows hidden for a previous question with fewer answers are made visible again before the
        // new ones are filled.
        resetViewAnswers()
        answerViews.clear()
        while (answerIterator.hasNext()) {
            val answer = answers[answerIterator.next()]
            val answerTextGroup = requireView().findViewById<Group>(R.id.answer_text_group)
            // Answers beyond the number of rows in answer_text_group are skipped, but index still
            // counts them.
            if (index < answerTextGroup.referencedIds.size) {
                requireView().findViewById<TextView>(
                    requireView().findViewById<Group>(R.id.answer_text_group).referencedIds[index]
                ).let { view ->
                    view.text = answer.value
                    // The tag on the answer_group row at the same index carries correctness for
                    // grading; the text view only shows the answer value.
                    requireView().findViewById<View>(
                        requireView().findViewById<Group>(R.id.answer_group).referencedIds[index]
                    ).tag = answer.correct.toString()
                    answerViews.add(
                        requireView().findViewById(
                            requireView().findViewById<Group>(R.id.answer_group).referencedIds[index]
                        )
                    )
                }
                // Recounted on every pass, so after the loop it reflects all filled rows and the
                // final radio or checkbox choice.
                val correctAnswers = answerViews.filter { view -> view.tag == "true" }
                totalNumberOfCorrectAnswers = correctAnswers.size
                if (totalNumberOfCorrectAnswers > 1) {
                    requireView().findViewById<Group>(R.id.answer_radio_group).visibility =
                        View.INVISIBLE
                    requireView().findViewById<Group>(R.id.answer_checkbox_group).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<Group>(R.id.answer_radio_group).visibility =
                        View.VISIBLE
                    requireView().findViewById<Group>(R.id.answer_checkbox_group).visibility =
                        View.INVISIBLE
                }
            }
            index++
        }
        // Hides the unused rows: 2 answers hide groups 3 to 5, 3 hide 4 and 5, and 4 hide 5. Any
        // other count leaves all of them visible.
        if (index == 2) {
            requireView().findViewById<Group>(R.id.answer_group_gone_3).visibility = View.GONE
            requireView().findViewById<Group>(R.id.answer_group_gone_4).visibility = View.GONE
            requireView().findViewById<Group>(R.id.answer_group_gone_5).visibility = View.GONE
        } else if (index == 3) {
            requireView().findViewById<Group>(R.id.answer_group_gone_4).visibility = View.GONE
            requireView().findViewById<Group>(R.id.answer_group_gone_5).visibility = View.GONE
        } else if (index == 4) {
            requireView().findViewById<Group>(R.id.answer_group_gone_5).visibility = View.GONE
        }
    }

    private fun resetViewAnswers() {
        requireView().findViewById<Group>(R.id.answer_group_gone_3).visibility = View.VISIBLE
        requireView().findViewById<Group>(R.id.answer_group_gone_4).visibility = View.VISIBLE
        requireView().findViewById<Group>(R.id.answer_group_gone_5).visibility = View.VISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    @ColorInt
    private fun Context.getColorFromAttr(
        @AttrRes attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int {
        // With resolveRefs true, references are followed, so data holds the colour value when the
        // attribute resolves to a colour.
        theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }

    /**
     * Every answer-row tap goes to setRadioButtonSelectionStatus. This runs again after each
     * question because grading removes the row listeners.
     */
    private fun setOnClickListeners() {
        setAllOnClickListener(requireView().findViewById(R.id.answer_group), View.OnClickListener {
            setRadioButtonSelectionStatus(view = it)
        })
        requireView().findViewById<ImageView>(R.id.close_question).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * After the Run.after(1000) delay a correct row records an attempt, turns the correct colour
     * and slides to the next question; a wrong row turns the wrong colour, shows the fail popup,
     * logs and sends the attempts.
     */
    private fun getResultOfAnsweredQuestion(btn: View) {
        Run.after(1000) {
            if (btn.tag.toString() == "true") {
                currentQuestion.id?.let { queId ->
                    currentQuestion.videoId?.let { videoId ->
                        viewModel.addNewAnswerAttempt(videoId, queId)
                    }
                }
                btn.backgroundTintList = resources.getColorStateList(R.color.correct_answer_color)
                slideInNextQuestion()
            } else {
                btn.backgroundTintList =
                    ColorStateList.valueOf(
                        requireContext().getColorFromAttr(
                            R.attr.wrongAnswerColor
                        )
                    )
                showPopUp("fail")
                logEvent()
                viewModel.sendAnswerAttempts()
            }
            // Clears the row listeners straight after grading; on the correct path
            // slideInNextQuestion restores them in its own delayed block.
            setAllOnClickListener(requireView().findViewById(R.id.answer_group), null)
        }
    }

    /**
     * When questions remain, the layout animates out after 500 and back in after 1000, when the
     * rows are also reset. The next question and listeners are set after 500 in either case, so
     * with none left getNextQuestion takes its end-of-video branch.
     */
    private fun slideInNextQuestion() {
        if (questionIterator.hasNext()) {
            Run.after(500) {
                requireView().findViewById<ConstraintLayout>(R.id.question_layout)
                    .startAnimation(
                        AnimationUtils.loadAnimation(
                            activity,
                            R.anim.left_out
                        )
                    )
            }
            Run.after(1000) {
                // Resets the rows held in answerViews at that moment.
                answerViews.forEach {
                    setButtonToDefault(it)
                }
                requireView().findViewById<ConstraintLayout>(R.id.question_layout)
                    .startAnimation(
                        AnimationUtils.loadAnimation(
                            activity,
                            R.anim.right_in
                        )
                    )
            }
        }
        Run.after(500) {
            getNextQuestion()
            setOnClickListeners()
        }
    }

    /**
     * Unchecks the row's button, tints it black and turns the row background white.
     */
    private fun setButtonToDefault(view: View) {
        getSelectedRadioButton(view).also { selectedBtn ->
            selectedBtn.buttonTintList = getColorStateList(R.color.black)
            selectedBtn.isChecked = false
        }
        setBackgroundTint(
            view,
            R.color.white
        )
    }

    /**
     * Sets the subtitle to the question text plus the current number, then advances the number for
     * the next call.
     */
    private fun changeQuestionNumber() {
        val questionText = StringBuilder()
        questionText.append(getText(R.string.question))
        questionText.append(" $questionNumber")
        requireView().findViewById<TextView>(R.id.subtitle_text).text = questionText
        questionNumber++
    }

    private fun setRadioButtonSelectionStatus(view: View) {
        val selectedBtn = getSelectedRadioButton(view)
        // In single-answer mode performClick checks the radio button, its tint turns white after
        // the delay, and the row is graded at once.
        if (totalNumberOfCorrectAnswers == 1) {
            selectedBtn.performClick()
            Run.after(1000) {
                selectedBtn.buttonTintList = getColorStateList(R.color.white)
            }
            getResultOfAnsweredQuestion(view)
        } else {
            // In checkbox mode a tap only toggles the check and updates the submit button; grading
            // waits for submit.
            selectedBtn.isChecked = !selectedBtn.isChecked
            setSubmitAnswersButtonVisibility()
        }
    }

    /**
     * The submit button is visible only while at least one row is checked.
     */
    private fun setSubmitAnswersButtonVisibility() {
        var checkedButtonCount = 0
        answerViews.forEach { view ->
            val btn = getSelectedRadioButton(view)
            if (btn.isChecked)
                checkedButtonCount++
        }
        if (checkedButtonCount > 0)
            requireView().findViewById<MaterialButton>(R.id.submit_answers).visibility =
                View.VISIBLE
        else
            requireView().findViewById<MaterialButton>(R.id.submit_answers).visibility = View.GONE
    }

    /**
     * Uses the same colour for the pressed and default states, so the tint does not change on
     * press.
     */
    private fun getColorStateList(colorInt: Int): ColorStateList {
        val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf())
        val colors = intArrayOf(
            ContextCompat.getColor(requireActivity(), colorInt),
            ContextCompat.getColor(requireActivity(), colorInt)
        )
        return ColorStateList(states, colors)
    }

    /**
     * Maps a row id to its radio button while that is visible, and to its checkbox otherwise. Any
     * unknown id falls back to the first radio button.
     */
    private fun getSelectedRadioButton(view: View): MaterialRadioButton {
        return when (view.id) {
            R.id.first_answer -> {
                (requireView().findViewById<MaterialRadioButton>(R.id.first_radio_answer)).let { radioBtn ->
                    if (radioBtn.visibility == View.VISIBLE) {
                        (requireView().findViewById<MaterialRadioButton>(R.id.first_radio_answer))
                    } else {
                        (requireView().findViewById<MaterialRadioButton>(R.id.first_checkbox_answer))
                    }
                }
            }
            R.id.second_answer -> {
                (requireView().findViewById<MaterialRadioButton>(R.id.second_radio_answer)).let { radioBtn ->
                    if (radioBtn.visibility == View.VISIBLE) {
                        (requireView().findViewById<MaterialRadioButton>(R.id.second_radio_answer))
                    } else {
                        (requireView().findViewById<MaterialRadioButton>(R.id.second_checkbox_answer))
                    }
                }
            }
            R.id.third_answer -> {
                (requireView().findViewById<MaterialRadioButton>(R.id.third_radio_answer)).let { radioBtn ->
                    if (radioBtn.visibility == View.VISIBLE) {
                        (requireView().findViewById<MaterialRadioButton>(R.id.third_radio_answer))
                    } else {
                        (requireView().findViewById<MaterialRadioButton>(R.id.third_checkbox_answer))
                    }
                }
            }
            R.id.fourth_answer -> {
                (requireView().findViewById<MaterialRadioButton>(R.id.fourth_radio_answer)).let { radioBtn ->
                    if (radioBtn.visibility == View.VISIBLE) {
                        (requireView().findViewById<MaterialRadioButton>(R.id.fourth_radio_answer))
                    } else {
                        (requireView().findViewById<MaterialRadioButton>(R.id.fourth_checkbox_answer))
                    }
                }
            }
            R.id.fifth_answer -> {
                (requireView().findViewById<MaterialRadioButton>(R.id.fifth_radio_answer)).let { radioBtn ->
                    if (radioBtn.visibility == View.VISIBLE) {
                        (requireView().findViewById<MaterialRadioButton>(R.id.fifth_radio_answer))
                    } else {
                        (requireView().findViewById<MaterialRadioButton>(R.id.fifth_checkbox_answer))
                    }
                }
            }
            else -> {
                (requireView().findViewById<MaterialRadioButton>(R.id.first_radio_answer))
            }
        }
    }

    /**
     * Resolves the colour resource against the activity and sets it as the view's background tint.
     */
    private fun setBackgroundTint(view: View, colorInt: Int) {
        ViewCompat.setBackgroundTintList(
            view, ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    colorInt
                )
            )
        )
    }

    /**
     * Applies the listener, or null to disable clicks, to every view the group references, looking
     * each one up from the group's root view.
     */
    private fun setAllOnClickListener(answerViewGroup: Group, listener: View.OnClickListener?) {
        answerViewGroup.referencedIds.forEach {
            answerViewGroup.rootView.findViewById<View>(it).setOnClickListener(listener)
        }
    }
}
