/*
 * Shows a form for writing or editing one question and its answers for one part of a multi-video
 * education, and saves it through a view model shared by the host activity. onViewCreated reads
 * the fragment arguments, wires the buttons and the title watcher, builds the answer list, and in
 * edit mode loads the saved questions. Typing the title seeds blank answer rows, and the adapter
 * calls back through VisibilityHandler to show or hide the add-answer and correct-answer buttons.
 * The Done and Next buttons validate first and then hand the question to the view model or to
 * CreateEducationActivity. itemPosition is the index of the question being edited in
 * viewModel.questionList, and slideAnimation swaps the form between questions.
 */
package com.zenmelix.edustream.ui.createEducation

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.Action
import com.zenmelix.edustream.data.apiModel.Answer
import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel
import com.zenmelix.edustream.ui.createProfile.DividerDecorator
import com.zenmelix.edustream.ui.popup.PopUpDialogFragment
import com.zenmelix.edustream.ui.rating.Run
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AddEditQuestionFragment : Fragment(), VisibilityHandler {

    private lateinit var answerAdapter: AnswerAdapter
    /**
     * The list handed to each new AnswerAdapter; the title watcher and addInitialAnswers clear and
     * refill it in place.
     */
    private var adapterDummyList: MutableList<Answer> = mutableListOf()
    private lateinit var viewModel: CreateEducationViewModel
    /**
     * Passed to deleteOrClearData; the DELETE branch of getQuestionItem sets it to false when
     * there is no earlier question to show.
     */
    private var shouldLoadPreviousQuestion = true
    private var isEditQuestionActive = false
    /**
     * Index in viewModel.questionList of the question on screen; getQuestionItem and the edit-mode
     * Next action move it.
     */
    private var itemPosition = 0
    private var progressBarsParentLayout: LinearLayout? = null


    @Inject
    lateinit var sharedPreferences: SharedPreferences


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_question, container, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so sharedPreferences is set before any lifecycle
        // code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the view model to the activity lets this fragment share question state with the
        // other screens of the same activity.
        viewModel = activity?.let { ViewModelProviders.of(it).get(CreateEducationViewModel::class.java) }
                ?: throw Exception(INVALID_ACTIVITY)
        // The order matters: the adapter must exist before loadDataDependingOnMode calls
        // showQuestionData. The progress row must be created before bars are added, because
        // addProgressBarsDependedOfNumberOfVideos only adds to a non-null row.
        viewModel.apply {
            selectedVideoId = arguments?.getInt(VIDEO_ID)
            // The !! requires the arguments to be set, so the fragment must be built through
            // newInstance.
            isEditQuestionActive = arguments?.getBoolean(QUESTION_EDIT_EXTRA)!!
            resetQuestionData()
            setOnClickListeners()
            addTextListenerOnTitleFields()
            setUpAnswerAdapter()
            addNewAnswerOnClick()
            loadDataDependingOnMode(isEditQuestionActive)
            // The stored position is zero-based, so 1 is added for display: position 0 with three
            // videos gives the label suffix "1/3" and fills the first bar.
            val position = arguments?.getInt(POSITION)!! + 1
            val numberOfVideos = arguments?.getInt(NUMBER_OF_VIDEOS)
            createParentProgressBarLayout()
            addProgressBarsDependedOfNumberOfVideos(numberOfVideos, position)
            requireView().findViewById<TextView>(R.id.video_part).text =  StringBuilder().append("${getText(R.string.part)} $position/$numberOfVideos")
        }
    }

    override fun onDestroy() {
        Run.stopAll()
        super.onDestroy()
    }

    /**
     * In edit mode the saved questions are loaded first, and changeQuestionView is passed as the
     * callback that shows the first one.
     */
    private fun loadDataDependingOnMode(editModeActive: Boolean) {
        if(editModeActive) {
            viewModel.loadSavedQuestionList()
            viewModel.setFirstSavedQuestion(::changeQuestionView)
        }
    }

    private fun addProgressBarsDependedOfNumberOfVideos(numberOfVideos: Int?, position: Int) {
        numberOfVideos?.let {
            // Makes one bar per video with equal weight, so they share the row's width; only the
            // bar whose 1-based index equals position is set to 100. A count of zero adds no bars.
            for(i in 1..it) {
                val progressBar = (LayoutInflater.from(context).inflate(R.layout.progress_bar_component, null, true) as ProgressBar).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    if (i == position ) {
                        progress = 100
                    }
                }
                progressBarsParentLayout?.addView(progressBar)

            }
        }
    }

    // Horizontal row that holds one progress bar per video, placed below the part label
    private fun createParentProgressBarLayout() {
        // The generated id lets the ConstraintSet address this row. The row is added before clone
        // so that the cloned set includes it. It is then pinned 10 below the part label and inset
        // 40 on each side.
        progressBarsParentLayout = LinearLayout(context)
        progressBarsParentLayout?.apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            requestLayout()
            orientation = LinearLayout.HORIZONTAL
            id = View.generateViewId()
            requireView().findViewById<ConstraintLayout>(R.id.add_questions_wrapper).layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val constraintSet = ConstraintSet()
            requireView().findViewById<ConstraintLayout>(R.id.add_questions_wrapper).addView(this, 0)
            requireView().findViewById<ConstraintLayout>(R.id.add_questions_wrapper).bringChildToFront(this)
            requireView().findViewById<ConstraintLayout>(R.id.add_questions_wrapper).requestLayout()
            requireView().findViewById<ConstraintLayout>(R.id.add_questions_wrapper).invalidate()
            constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.add_questions_wrapper))
            constraintSet.connect(id, ConstraintSet.TOP, requireView().findViewById<TextView>(R.id.video_part).id, ConstraintSet.BOTTOM, 10)
            constraintSet.connect(id, ConstraintSet.RIGHT, requireView().findViewById<ConstraintLayout>(R.id.add_questions_wrapper).id, ConstraintSet.RIGHT, 40)
            constraintSet.connect(id, ConstraintSet.LEFT, requireView().findViewById<ConstraintLayout>(R.id.add_questions_wrapper).id, ConstraintSet.LEFT, 40)
            constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.add_questions_wrapper))
        }
    }

    /**
     * Clears the adapter's error state and leaves exactly two blank answers, the fewest that
     * validateQuestion accepts.
     */
    private fun addInitialAnswers() {
        answerAdapter.apply {
            doneClicked = false
        }
        adapterDummyList.clear()
        adapterDummyList.add(Answer(null, null, false, 0, null))
        adapterDummyList.add(Answer(null, null, false, 0, null))
    }

    private fun setUpAnswerAdapter() {
        answerAdapter = AnswerAdapter(adapterDummyList, this@AddEditQuestionFragment)
        requireView().findViewById<RecyclerView>(R.id.answer_recycler_view).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = answerAdapter
            // A new adapter for the next question keeps the one divider already added.
            if (itemDecorationCount == 0) addItemDecoration(DividerDecorator(context))
        }
    }

    private fun addNewAnswerOnClick() {
        requireView().findViewById<MaterialButton>(R.id.add_answer).setOnClickListener {
            answerAdapter.apply {
                // Answers are capped at 5; the add button is hidden once the list reaches 5, for
                // example when a fourth answer is followed by a fifth.
                if(answerList.size < 5) {
                    doneClicked = false
                    answerList.add(Answer(null, null, false, 0, null))
                    notifyDataSetChanged()
                }
                if(answerList.size >= 5)  {
                    addAnswerVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Any blank answer fails at once. Otherwise the question needs a non-empty title, at least two
     * answers, and the add_correct_answer button gone, which is the only sign checked here that a
     * correct answer is marked.
     */
    private fun validateQuestion(): Boolean  {
        answerAdapter.answerList.forEach{
            if(it.value.isNullOrBlank()) {
                return false
            }
        }
        val questionTitleValid = !viewModel.question?.value.isNullOrEmpty()
        val answersValid = answerAdapter.answerList.size >= 2
        val correctAnswerValid = requireView().findViewById<MaterialButton>(R.id.add_correct_answer).visibility == View.GONE
        return questionTitleValid && answersValid && correctAnswerValid
    }

    private fun addTextListenerOnTitleFields() {
        requireView().findViewById<TextInputEditText>(R.id.question).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                viewModel.question?.value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //NOT USED
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reaching exactly one character resets the answers to two blanks, and an empty
                // title clears them. Deleting from two characters back to one also triggers the
                // reset.
                if (s?.length == 1) {
                    addInitialAnswers()
                    answerAdapter.notifyDataSetChanged()
                }
                else if (s?.length == 0) {
                    adapterDummyList.clear()
                    answerAdapter.notifyDataSetChanged()
                }
                requireView().findViewById<TextInputLayout>(R.id.add_question_layout)?.error = null
                requireView().findViewById<TextView>(R.id.current_number_of_characters)?.text = s?.length.toString()
            }
        })
    }

    override fun changeVisibilityForAddAnswer(size: Int) {
        // The add button shows only for 3 or 4 answers: size 2 hides it, 3 and 4 show it, and 5
        // hides it.
        if (size < 3 || size > 4) {
            addAnswerVisibility(View.GONE)
        } else {
            addAnswerVisibility(View.VISIBLE)
        }
    }

    override fun changeCorrectMessageVisibility(visibility: Int) {
        requireView().findViewById<MaterialButton>(R.id.add_correct_answer).visibility = visibility
    }

    override fun addAnswerVisibility(visibility: Int) {
        requireView().findViewById<MaterialButton>(R.id.add_answer).visibility = visibility
    }

    /**
     * Setting the title to empty fires the watcher, which clears adapterDummyList before a fresh
     * adapter is attached for the next question.
     */
    internal fun resetLayout() {
        addAnswerVisibility(View.GONE)
        changeCorrectMessageVisibility(View.GONE)
        requireView().findViewById<TextInputEditText>(R.id.question).setText("")
        setUpAnswerAdapter()
    }

    fun deleteQuestion() {
        val questionLayout = requireView().findViewById<ConstraintLayout>(R.id.question_layout)
        // Hands the delete to the view model along with the edit flag, the layout to animate, and
        // getQuestionItem, slideAnimation and goBackToEducation as callbacks.
        viewModel.deleteOrClearData(isEditQuestionActive, ::getQuestionItem, shouldLoadPreviousQuestion, ::slideAnimation, questionLayout, ::goBackToEducation)
    }

    internal fun showQuestionData() {
        requireView().findViewById<TextInputEditText>(R.id.question).setText(viewModel.question?.value, TextView.BufferType.EDITABLE)
        // The !! requires the current question to carry an answer list. The adapter is pointed at
        // that list, so the saved answers replace the blank rows.
        answerAdapter.answerList = viewModel.question?.answers!!
        answerAdapter.notifyDataSetChanged()
        viewModel.question?.answers?.let {
            if (it.size < 5) {
                addAnswerVisibility(View.VISIBLE)
            }
        }
    }

    private fun getQuestionItem(action: Action) {
        // UPDATE steps to the next saved question. DELETE steps back one: with itemPosition 2 and
        // three questions it moves to 1, while at index 0 or past the end it leaves the screen.
        // DO_NOTHING reloads the current index.
        when(action) {
            Action.UPDATE ->{
                itemPosition++
                viewModel.setQuestionCopy(itemPosition)
                showQuestionData()
            }
            Action.DELETE -> {
                if (itemPosition <= 0 || itemPosition > viewModel.questionList.size) {
                    shouldLoadPreviousQuestion = false
                    goBackToEducation()
                } else {
                    itemPosition--
                    viewModel.setQuestionCopy(itemPosition)
                    shouldLoadPreviousQuestion = true
                }
            }
            Action.DO_NOTHING ->  viewModel.setQuestionCopy(itemPosition)
            else -> {}
        }
    }

    private fun changeQuestionView() {
        // With at least one saved question, editing starts at index 0 and the Next label is
        // refreshed before the data is shown.
        if (viewModel.questionList.size > 0) {
            itemPosition = 0
            changeNextButtonText()
            showQuestionData()
        }
    }

    internal fun setOnClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.delete_button).setOnClickListener {
            val dialog =  PopUpDialogFragment.newInstance("delete")
            dialog.setTargetFragment(this@AddEditQuestionFragment, 0)
            dialog.show(requireActivity().supportFragmentManager, "popUpType")
        }
        requireView().findViewById<MaterialButton>(R.id.done_button).setOnClickListener {
            // Done saves only a valid question and then leaves; an invalid one stays on screen
            // with its errors shown.
            if (validateQuestion()) { doneAndNextAction();  goBackToEducation() } else  showErrorForEmptyFields()

        }
        requireView().findViewById<MaterialButton>(R.id.next_question_button).setOnClickListener {
            if(isEditQuestionActive) nextButtonActionForEditMode() else nextButtonActionForAddMode()
        }
        requireView().findViewById<ImageView>(R.id.close_question).setOnClickListener {
            // Closing clears the adapter's answers and leaves without saving.
            answerAdapter.answerList.clear()
            goBackToEducation()
        }
    }

    private fun nextButtonActionForExistingQuestion() {
        // Saves without resetting the question and then shows the next saved one through
        // getQuestionItem.
        if (validateQuestion()) {
            doneAndNextAction(false)
            getQuestionItem(Action.UPDATE)
        } else {
            showErrorForEmptyFields()
        }
    }

    private fun nextButtonActionForAddMode() {
        // Saves with a reset, then slides forward, and the NEXT slide ends in resetLayout, which
        // leaves a blank form.
        if (validateQuestion()) {
            doneAndNextAction()
            slideAnimation(SlideDirection.NEXT, requireView().findViewById<ConstraintLayout>(R.id.question_layout))
        } else {
            showErrorForEmptyFields()
        }
    }

    private fun nextButtonActionForEditMode() {
        // The view model is given both actions and decides which applies; a true result means a
        // new question is added past the saved ones, so the index moves forward first.
        if(viewModel.shouldAddNextQuestion(itemPosition, ::nextButtonActionForAddMode,
                ::nextButtonActionForExistingQuestion)) {
            itemPosition ++
            nextButtonActionForAddMode()
        }
        changeNextButtonText()
    }

    private fun changeNextButtonText() {
        // On the last saved question the button offers to add a new one: with three questions,
        // index 2 shows add_next_question and index 1 shows edit_next_question.
        if(itemPosition == viewModel.questionList.size - 1){
            requireView().findViewById<MaterialButton>(R.id.next_question_button).setText(R.string.add_next_question)
        } else {
            requireView().findViewById<MaterialButton>(R.id.next_question_button).setText(R.string.edit_next_question)
        }
    }

    private fun showErrorForEmptyFields() {
        if (requireView().findViewById<TextInputEditText>(R.id.question).text.isNullOrBlank()) {
            requireView().findViewById<TextInputLayout>(R.id.add_question_layout)?.error = activity?.getString(R.string.add_question_validation)
        }
        // Setting doneClicked and refreshing lets the adapter redraw its rows in their error
        // state.
        if (answerAdapter.answerList.size > 0) {
            answerAdapter.apply {
                doneClicked = true
                notifyDataSetChanged()
            }
        }
    }

    private fun goBackToEducation() {
        (activity as CreateEducationActivity).showBackButton()
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun doneAndNextAction(resetQuestion: Boolean = true) {
        // The adapter's list must be an ArrayList or this cast throws. Clearing selectedPosition
        // afterwards keeps the old selection off the next question.
        viewModel.handleQuestionAndAnswerState(isEditQuestionActive, itemPosition, answerAdapter.answerList as ArrayList<Answer>)
        answerAdapter.selectedPosition = null
        // Questions marked ADD are handed to the activity as a deepCopy together with their index
        // (in add mode, the end of the list).
        // Other questions go through handleValidQuestion, which gets resetQuestion.
        if (viewModel.question?.action == Action.ADD) {
            viewModel.question?.let {
                (activity as CreateEducationActivity).sendQuestionWithAnswers(it.deepCopy(), if (isEditQuestionActive) itemPosition else viewModel.questionList.size)
            }
        } else {
            viewModel.handleValidQuestion(resetQuestion)
        }
    }

    /**
     * NEXT slides the view out to the left and in from the right, and PREVIOUS does the reverse.
     */
    private fun slideAnimation(direction: SlideDirection, view: View) {
        var slideOut: Int? = null
        var slideIn: Int? = null
        when (direction) {
            SlideDirection.NEXT -> { slideOut = R.anim.left_out; slideIn = R.anim.right_in }
            SlideDirection.PREVIOUS -> { slideOut = R.anim.right_out; slideIn = R.anim.left_in}
        }

        fun startSlideOutAnimation() {
            val animOut = AnimationUtils.loadAnimation(context, slideOut!!)
            view.startAnimation(animOut)
            animOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    // When the slide-out ends, PREVIOUS shows the loaded question and NEXT blanks
                    // the form. The listeners are then set again before the slide-in starts.
                    if(direction == SlideDirection.PREVIOUS) showQuestionData() else resetLayout()
                    setOnClickListeners()
                    val animIn = AnimationUtils.loadAnimation(context, slideIn!!)
                    view.startAnimation(animIn)
                }
                override fun onAnimationRepeat(animation: Animation?) = Unit
                override fun onAnimationStart(animation: Animation?) = Unit
            })
        }

        // Run.after is given 500 with the slide-out; onDestroy calls Run.stopAll.
        Run.after(500) { startSlideOutAnimation() }
    }

    fun deleteSavedAnswer(answer: Answer) {
        // The current itemPosition tells the view model which question the answer belongs to.
        viewModel.deleteSavedAnswer(answer, itemPosition)
    }

    companion object {

        private const val VIDEO_ID = "videoId"
        private const val POSITION = "position"
        private const val NUMBER_OF_VIDEOS = "numberOfVideos"
        private const val QUESTION_EDIT_EXTRA = "isEditQuestionActive"
        private const val INVALID_ACTIVITY = "Invalid Activity"

        /**
         * Builds the only argument bundle that onViewCreated reads; position is zero-based and
         * isEditQuestionActive selects edit or add mode.
         */
        fun newInstance(videoId: Int, position: Int, numberOfVideos: Int, isEditQuestionActive: Boolean) : AddEditQuestionFragment =
                AddEditQuestionFragment().apply {
                    arguments = Bundle().apply {
                        putInt(VIDEO_ID, videoId)
                        putInt(POSITION, position)
                        putInt(NUMBER_OF_VIDEOS, numberOfVideos)
                        putBoolean(QUESTION_EDIT_EXTRA, isEditQuestionActive)
                    }
                }
    }
}
