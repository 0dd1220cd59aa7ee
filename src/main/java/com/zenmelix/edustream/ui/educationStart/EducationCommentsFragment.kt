/*
 * Shows the ratings of the education already held by the activity-scoped EducationStartViewModel
 * as a vertical list with dividers. It also shows a label with the rating count and a close button
 * that pops the activity's back stack. Nothing is loaded here, so fetchedEducation must be set
 * before this view is created. Otherwise the list and the count show no ratings.
 */
package com.zenmelix.edustream.ui.educationStart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.RatingComments
import com.zenmelix.edustream.ui.createProfile.DividerDecorator

class EducationCommentsFragment : Fragment(){
    private lateinit var viewModel: EducationStartViewModel
    private lateinit var commentsAdapter: CommentsAdapter
    /**
     * This list backs the adapter directly and belongs to the fragment instance, not to its view.
     */
    private var comments= ArrayList<RatingComments>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_education_comments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null) {
            // Scoping to the activity gives this fragment the same view model instance as the
            // activity and its other fragments, which is where fetchedEducation is read from.
            viewModel = ViewModelProviders.of(activity).get(EducationStartViewModel::class.java)
        }else{
            throw Exception("Invalid Activity")
        }

        val linearLayoutManager = LinearLayoutManager(activity)

        // If fetchedEducation or its ratings is null, nothing is added and the list shows no rows.
        viewModel.fetchedEducation?.ratings?.let { comments.addAll(it) }

        commentsAdapter = CommentsAdapter(comments)
        requireView().findViewById<RecyclerView>(R.id.comments_recycler_view).apply {
            layoutManager = linearLayoutManager
            adapter = commentsAdapter
            addItemDecoration(
                DividerDecorator(context)
            )
        }

        requireView().findViewById<ImageView>(R.id.close_comments).setOnClickListener {
            // Inside the listener, activity is read again when the click happens. If the fragment
            // is detached by then, the safe calls make the click do nothing.
            this@EducationCommentsFragment.activity?.supportFragmentManager?.popBackStack()
        }

        // Int?.toString() gives the text "null" when fetchedEducation or ratings is null.
        // Otherwise it gives the count, so three ratings show "3".
        requireView().findViewById<TextView>(R.id.number_of_comments).text = viewModel.fetchedEducation?.ratings?.size.toString()


    }

}
