/*
 * Shows jobs as rows where one row at a time can be chosen, and tapping the chosen row again
 * clears it. A row click records the previous and new positions in shared counters and redraws
 * every row. On rebinding, each row compares the counters with its own position to show either the
 * bold name and check icon or the plain name. The chosen index goes into the fragment's
 * AtomicInteger, and the fragment's submit button is shown or hidden to match.
 */
package com.zenmelix.edustream.ui.createProfile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.Job

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class JobAdapter(private var selectedJobPositionIndex: AtomicInteger, private val list: ArrayList<Job>,private val fragment: JobSuggestionFragment): RecyclerView.Adapter<JobAdapter.JobViewHolder>() {

    /**
     * Becomes true when a row binds as selected and false when a row is toggled off; rows that are
     * not selected use it to set the submit button's visibility.
     */
    private var isSelected = false
    /**
     * -1 means no row is chosen; the row click listener sets it to the tapped position.
     */
    private var selectedPosition = AtomicInteger(-1)
    /**
     * Holds the selection from before the latest tap, starting at -2, which is unequal to the -1
     * of an empty selection.
     */
    private var pastSelectedPosition = AtomicInteger(-2)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return JobViewHolder(inflater, parent)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        holder.bindData(list[position], selectedPosition, pastSelectedPosition, this)
        checkJobSelection(position, holder)
    }



    private fun checkJobSelection(position: Int, holder: JobViewHolder) {
        // Both counters equal this position only when the chosen row is tapped again. Example: a
        // second tap on row 2 gives past 2 and selected 2, so the row is cleared. Past then stays
        // 2, so a third tap gives past -1 and selected 2, and the row is selected again.
        if (pastSelectedPosition.get() == selectedPosition.get()&&selectedPosition.get() == position) {
            holder.deselectJob()
            isSelected = false
            selectedPosition.set(-1)
            selectedJobPositionIndex.set(-1)
            fragment.submitButton.visibility = View.INVISIBLE
        } else if (position == selectedPosition.get()) {
            holder.selectJob()
            isSelected = true
            selectedJobPositionIndex.set(selectedPosition.get())
            fragment.submitButton.visibility = View.VISIBLE
        } else {
            holder.deselectJob()
            if (!isSelected) {
                fragment.submitButton.visibility = View.INVISIBLE
            } else fragment.submitButton.visibility = View.VISIBLE
        }
    }

    class JobViewHolder(inflater: LayoutInflater, parent: ViewGroup):
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_job, parent, false)) {
        fun bindData(
            job: Job,
            selectedPosition: AtomicInteger,
            pastSelectedPosition: AtomicInteger,
            adapter: JobAdapter
        ) {
            itemView.findViewById<TextView>(R.id.jobName).text = job.name
            itemView.findViewById<TextView>(R.id.boldJobName).text = job.name
            itemView.findViewById<ConstraintLayout>(R.id.jobItemLayout).tag = job.id
            // Reads adapterPosition at click time and redraws all rows, so the previously chosen
            // row loses its highlight too.
            itemView.setOnClickListener {
                pastSelectedPosition.set(selectedPosition.get())
                selectedPosition.set(adapterPosition)
                adapter.notifyDataSetChanged()
            }
        }

        fun selectJob(){
            itemView.findViewById<TextView>(R.id.boldJobName).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.jobName).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.checkIcon).visibility = View.VISIBLE


        }
        fun deselectJob(){
            itemView.findViewById<TextView>(R.id.boldJobName).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.jobName).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.checkIcon).visibility = View.GONE

        }


    }


}
