/*
 * Collects the description for an education being created, checks that it is not empty, and passes
 * it on to the thumbnail step. Dependencies are injected in onAttach. In onViewCreated the
 * fragment fetches a CreateEducationViewModel scoped to the host activity, so the stored
 * description is shared with the other fragments of CreateEducationActivity. A text watcher keeps
 * a live character count and clears validation errors. The add-thumbnail button either shows those
 * errors or saves the text to the view model and swaps in AddThumbnailFragment.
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
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.zenmelix.edustream.R
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.createEducation.thumbnail.AddThumbnailFragment
import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class EducationDescriptionFragment : Fragment() {
    lateinit private var viewModel: CreateEducationViewModel
    @Inject
    lateinit internal var viewModelFactory: ViewModelFactory

    @Inject
    lateinit internal var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_education_description, container, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping the view model to the activity means every fragment of the same activity gets
        // one instance. A fragment without an activity fails here.
        viewModel = activity?.let {
            ViewModelProviders.of(it).get(CreateEducationViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        addTextListenerOnDescriptionField()
        setOnClickListener()
        // This runs each time the view is created, including when the fragment's view is rebuilt
        // after returning from the back stack.
        viewModel.updateOrderOfVideos()
    }

    private fun setOnClickListener(){
        requireView().findViewById<MaterialButton>(R.id.cancel_button)
            .setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {
                    // This pops the most recent back-stack entry of the activity's fragment
                    // manager. It does nothing when the stack is empty.
                    activity?.supportFragmentManager?.popBackStack()
                }
            })

        requireView().findViewById<MaterialButton>(R.id.add_thumbnail_button)
            .setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {

                    // Only length is checked, not content, so a description of three spaces passes
                    // and is saved as-is.
                    if(!requireView().findViewById<TextInputEditText?>(R.id.education_description).text?.isEmpty()!!){
                        // When the view model reports isVideoOrderNeeded, the click neither
                        // navigates nor shows any message.
                        if(!viewModel.isVideoOrderNeeded){
                            requireView().findViewById<TextView>(R.id.description_validation_message).visibility = View.GONE

                            // The current text is copied as a String, so later edits in the field
                            // do not change the stored value until the button is pressed again.
                            viewModel.educationDescription = requireView().findViewById<TextInputEditText>(R.id.education_description).text.toString()	
                            (activity as CreateEducationActivity).setFragment(AddThumbnailFragment())
                        }
                    }else{
                        // The empty case sets an error on the layout and also shows the separate
                        // message view. The text watcher clears both on the next edit.
                        requireView().findViewById<TextInputLayout>(R.id.education_description_layout).error = activity?.getString(R.string.add_description)
                        requireView().findViewById<TextView>(R.id.description_validation_message).visibility = View.VISIBLE
                    }
                }
            })
    }



    private fun addTextListenerOnDescriptionField(){
        requireView().findViewById<TextInputEditText?>(R.id.education_description).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // This shows the length of the whole current text, not the count parameter. For
                // example, typing "abc" shows 3.
                requireView().findViewById<TextView>(R.id.current_number_of_characters)
                    .text = s?.length.toString()

                // Any change clears the error, even one that leaves the field empty again.
                // Validation only reruns on the next button press.
                requireView().findViewById<TextInputLayout>(R.id.education_description_layout).error = null
                requireView().findViewById<TextView>(R.id.description_validation_message).visibility = View.GONE

            }
        });

    }
}
