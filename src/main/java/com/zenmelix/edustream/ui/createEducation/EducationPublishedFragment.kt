package com.zenmelix.edustream.ui.createEducation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenmelix.edustream.R
import com.google.android.material.button.MaterialButton

/**
 * Last screen of creating an education: it confirms the publication. Done goes back, which
 * CreateEducationActivity.onBackPressed turns into opening MainActivity while this fragment shows.
 */
class EducationPublishedFragment : Fragment() {

    private var educationId: Int? = null

    fun setEducationId(id: Int) {
        educationId = id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_education_published, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MaterialButton>(R.id.published_done).setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
