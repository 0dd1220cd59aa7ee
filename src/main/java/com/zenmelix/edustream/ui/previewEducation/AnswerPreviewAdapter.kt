/*
 * Shows a list of answers, one row each with the answer's text, a radio button and a tinted frame.
 * When a row is bound, its answer's correct flag picks the look: true gives the correct-answer
 * tint and a checked button, false gives white and an unchecked button. The holder reads from the
 * adapter's answerList and writes the flag back to it, so the list and the rows share state.
 */
package com.zenmelix.edustream.ui.previewEducation

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.Answer
import kotlinx.android.synthetic.main.item_display_answer.view.*
import java.util.ArrayList

class AnswerPreviewAdapter(
    var answerList: ArrayList<Answer>
):
    RecyclerView.Adapter<AnswerPreviewAdapter.DisplayAnswerViewHolder>() {


    inner class DisplayAnswerViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_display_answer,parent,false)) {

        /**
         * Taken from the parent so that color resources can be resolved for the tint.
         */
        val context = parent.context

        /**
         * The text comes from the answer at this position, and its correct flag picks which of the
         * two styling methods runs.
         */
        fun bindData(position: Int){
            val answer = answerList[position]

            itemView.answerText.text = answer.value

            when(answer.correct){
                true -> selectAnswer()
                false -> deselectAnswer()
            }
        }

        /**
         * Writes true back into answerList at the holder's adapterPosition, then applies the
         * correct-answer tint and checks the button.
         */
        private fun selectAnswer(){
            answerList[adapterPosition].correct = true

            setBackgroundTint(itemView.answerFrame, R.color.correct_answer_color)
            itemView.radioButton.isChecked = true
        }

        /**
         * The reverse of selectAnswer: stores false at adapterPosition, resets the tint to white
         * and unchecks the button.
         */
        fun deselectAnswer(){
            answerList[adapterPosition].correct = false

            setBackgroundTint(itemView.answerFrame, R.color.white)
            itemView.radioButton.isChecked = false
        }

        /**
         * Wraps one resolved color in a ColorStateList, so every state shows the same color;
         * ViewCompat applies the tint on older API levels too.
         */
        private fun setBackgroundTint(view : View,colorInt : Int) {
            ViewCompat.setBackgroundTintList(view,
                ColorStateList.valueOf(ContextCompat.getColor(context, colorInt)))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisplayAnswerViewHolder {
        return DisplayAnswerViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun getItemCount(): Int = answerList.size


    override fun onBindViewHolder(holder: DisplayAnswerViewHolder, position: Int) {
        holder.bindData(position)
    }
}
