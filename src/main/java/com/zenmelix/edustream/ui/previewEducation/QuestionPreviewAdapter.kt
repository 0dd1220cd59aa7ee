/*
 * Shows a list of questions. Each row has a "Question N" label, the question text and a nested
 * vertical list of that question's answers, shown through AnswerPreviewAdapter. The nested adapter
 * gets the question's own answers list, so any correct flags it writes land in those objects.
 */
package com.zenmelix.edustream.ui.previewEducation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.Question
import com.zenmelix.edustream.ui.createProfile.DividerDecorator
import kotlinx.android.synthetic.main.item_question_and_answers.view.*

class QuestionPreviewAdapter(
    var questionList: List<Question>
) : RecyclerView.Adapter<QuestionPreviewAdapter.DisplayQuestionViewHolder>() {

    inner class DisplayQuestionViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_question_and_answers, parent, false)) {

        val context = parent.context

        fun bindData(position: Int){
            // The label is the question string, a space, then the 1-based number, so position 0
            // shows the question text followed by " 1".
            itemView.subtitleText.text = StringBuilder().append(context.getText(R.string.question)).append(" ").append(position + 1)
            val question = questionList[position]
            itemView.questionText.text = question.value

            // If answers is null, the nested list is left as it is and keeps whatever adapter and
            // layout manager it already had.
            question.answers?.let {

                // Each bind sets a fresh layout manager and a new adapter, so a recycled row never
                // shows the answers of the question it held before.
                itemView.answerRecyclerView.layoutManager = LinearLayoutManager(itemView.answerRecyclerView.context)
                itemView.answerRecyclerView.adapter = AnswerPreviewAdapter(it)
                // A recycled row keeps the one divider it already has.
                if (itemView.answerRecyclerView.itemDecorationCount == 0)
                    itemView.answerRecyclerView.addItemDecoration(DividerDecorator(itemView.answerRecyclerView.context))
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisplayQuestionViewHolder {
        return DisplayQuestionViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun getItemCount(): Int = questionList.size


    override fun onBindViewHolder(holder: DisplayQuestionViewHolder, position: Int) {
        holder.bindData(position)
    }
}
