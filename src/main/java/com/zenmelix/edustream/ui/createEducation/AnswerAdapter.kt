/*
 * Shows a list of Answer objects as editable rows in a RecyclerView, writes each edit back into
 * that same list, and lets the user tap a non-empty row to mark or unmark it as correct. Rows can
 * be deleted, but not once only two remain. After each edit, toggle or delete, the holder tells
 * AddEditQuestionFragment whether to show its correct-answer message and its add-answer control.
 * The fragment sets doneClicked; when it is true, rows bound with blank text show error views.
 */
package com.zenmelix.edustream.ui.createEducation

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.Answer

class AnswerAdapter(
    var answerList: MutableList<Answer>,
    var fragment: AddEditQuestionFragment
) : RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {

    /**
     * Set to the row last tapped as correct; cleared when a correct row is deleted.
     */
    var selectedPosition: Int? = null
    var doneClicked: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        return AnswerViewHolder(LayoutInflater.from(parent.context), parent)
    }


    override fun getItemCount(): Int {
        return answerList.size
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bindData(position)
    }

    inner class AnswerViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(R.layout.item_add_answer, parent, false)
        ) {

        /**
         * Each edit goes straight into answerList through the watcher below, so the list always
         * holds the text shown in the rows.
         */
        var answerText: EditText = itemView.findViewById(R.id.first_answer_text)
        private val deleteAnswer: View = itemView.findViewById(R.id.delete_answer)
        private var checkBox: CheckBox = itemView.findViewById(com.zenmelix.gat.R.id.first_radio_answer)
        internal var errorCheckBox: CheckBox = itemView.findViewById(R.id.radio_button_error)
        private val answerView: View = itemView.findViewById(R.id.answer_frame)
        internal val answerErrorFrameView: View = itemView.findViewById(R.id.answer_error_frame)
        val context: Context = parent.context;

        init {
            answerText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // This also fires when bindData calls setText, which writes the bound value
                    // back into the same item.
                    answerList[adapterPosition].value = answerText.text.toString()
                }

                override fun afterTextChanged(s: Editable) {
                    // Any edit hides this row's error views, even if the text becomes empty again.
                    errorCheckBox.visibility = View.GONE
                    answerErrorFrameView.visibility = View.GONE

                    checkTwoAnswers()
                }

            })

            deleteAnswer.setOnClickListener {
                // Deleting is refused at two answers, so this button never takes the list below
                // two. A second tap on a row already removed finds no position and does nothing.
                if (answerList.size > 2 && adapterPosition != RecyclerView.NO_POSITION) {
                    if (answerList[adapterPosition].correct)
                        selectedPosition = null

                    // Answers with an id are handed to the fragment before removal; answers
                    // without an id are only dropped from the list.
                    if (answerList[adapterPosition].id != null)
                        fragment.deleteSavedAnswer(answerList[adapterPosition])

                    answerList.removeAt(adapterPosition)
                    fragment.changeVisibilityForAddAnswer(answerList.size)
                    notifyItemRemoved(adapterPosition)

                    // Deleting row 0 or 1 moves a new answer into the first two places, so the
                    // hints are checked again.
                    if (answerList.size >= 2)
                        checkTwoAnswers()
                }
            }

            answerView.setOnClickListener {
                // Rows with empty text can't be toggled.
                if (!answerList[adapterPosition].value.isNullOrEmpty()) {
                    if (!answerList[adapterPosition].correct) {
                        selectedPosition = adapterPosition
                        selectAnswer()
                        // Rebinds every row so each one's tint and checkbox follow its correct
                        // flag.
                        notifyDataSetChanged()
                    } else {
                        // Unmarking the last correct answer makes checkCorrectAnswer show the
                        // message again.
                        deselectAnswer()
                        checkCorrectAnswer()
                        checkTwoAnswers()
                    }
                }
            }
        }


        internal fun checkCorrectAnswer() {
            // One correct answer anywhere in the list is enough to hide the message.
            val answer: Answer? = answerList.firstOrNull() {
                it.correct
            }

            if (answer != null)
                fragment.changeCorrectMessageVisibility(View.GONE)
            else
                fragment.changeCorrectMessageVisibility(View.VISIBLE)
        }

        // Hints are shown only once the first two answers have text
        internal fun checkTwoAnswers() {
            if (answerList.size >= 2 && !answerList[0].value.isNullOrEmpty() && !answerList[1].value.isNullOrEmpty()) {
                // With five or more answers, this method makes nothing visible. The add-answer
                // control keeps its current state, and only checkCorrectAnswer can still change
                // the message.
                if (answerList.size < 5) {
                    fragment.changeCorrectMessageVisibility(View.VISIBLE)
                    fragment.addAnswerVisibility(View.VISIBLE)
                }

                // Example: three answers with the first two filled and none correct. The message
                // is first shown, and this call keeps it shown; once one answer is marked correct,
                // this call hides it.
                checkCorrectAnswer()
            } else {
                fragment.changeCorrectMessageVisibility(View.GONE)
                fragment.addAnswerVisibility(View.GONE)
            }
        }

        internal fun selectAnswer(){
            answerList[adapterPosition].correct = true

            setBackgroundTint(answerView, R.color.correct_answer_color)
            checkBox.isChecked = true
            checkCorrectAnswer()
            checkTwoAnswers()
        }


        internal fun deselectAnswer(){
            answerList[adapterPosition].correct = false

            setBackgroundTint(answerView, R.color.white)
            checkBox.isChecked = false
        }

        /**
         * colorInt is a color resource id, resolved through the holder's context and applied as a
         * tint over the existing background.
         */
        private fun setBackgroundTint(view: View, colorInt: Int) {
            ViewCompat.setBackgroundTintList(
                view,
                ColorStateList.valueOf(ContextCompat.getColor(context, colorInt))
            )
        }

        fun bindData(position: Int) {
            val answer: Answer = answerList[position]
            // Holders are reused, so the tint and checkbox are always reset below, whichever way
            // the flag is set.
            answerText.setText(answer.value)

            if (answer.correct) {
                selectAnswer()
            } else if (!answer.correct) {
                deselectAnswer()
            }

            // This runs after setText, because the watcher hides the error views while the text is
            // being set.
            if(doneClicked && (answerText.text.isNullOrBlank() || answerText.text.isEmpty())) {
                errorCheckBox.visibility = View.VISIBLE
                answerErrorFrameView.visibility = View.VISIBLE
            }
        }
    }
}
