/*
 * Lets the user pick an expiration date for an education and then publishes it with that date. The
 * CreateEducationViewModel comes from the host activity, so the title, description, reward and id
 * it holds are shared with the other screens of that activity. Picking a date stores it in cal,
 * shows it in the text field and enables the publish button. Publishing formats cal in UTC, calls
 * editEducation and observes the result: a message is shown as a toast, and no message opens
 * EducationPublishedFragment.
 */
package com.zenmelix.edustream.ui.createEducation

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.CreateEducationResponse
import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ExpirationFragment : Fragment() {

    private lateinit var viewModel: CreateEducationViewModel
    /**
     * Starts as the moment the fragment was created; the picker replaces only year, month and day,
     * so that time of day stays in the expiresAt value sent later.
     */
    var cal = Calendar.getInstance()

    /**
     * monthOfYear is zero-based, as Calendar.MONTH is, so it is stored without adjustment; picking
     * March gives 2.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateDateInView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {

        return inflater.inflate(R.layout.fragment_expiration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping the view model to the activity rather than the fragment returns the same
        // instance the other fragments of this activity use.
        if (activity != null)
            viewModel = ViewModelProviders.of(activity!!).get(CreateEducationViewModel::class.java)
        else
            throw Exception("Invalid Activity")

        // Runs here because setClickListener reads view!!, which is only non-null after
        // onCreateView has returned the layout.
        setClickListener()
    }

    private fun setClickListener()
    {
        view!!.findViewById<TextInputEditText>(R.id.expirationDate).setOnClickListener {
            if(activity!=null) {
                // Initial date is clamped by the minimum date set below
                val datePickerDialog = DatePickerDialog(
                    activity!!, dateSetListener,
                    1, Calendar.MARCH, 5
                )

                // The minimum date is the current moment, so days before today cannot be chosen.
                val calendarMin = Calendar.getInstance()
                val datePicker = datePickerDialog.datePicker
                datePicker.minDate = calendarMin.timeInMillis

                datePickerDialog.show()

            }
        }
        // updateDateInView enables this button and makes it fully opaque once a date is picked.
        view!!.findViewById<MaterialButton>(R.id.expirationEducation).setOnClickListener {
          publishEducation()
        }
        // popBackStack is asynchronous and each call queues one pop, so up to four back-stack
        // entries are removed.
        view!!.findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
            activity?.supportFragmentManager?.popBackStack()
            activity?.supportFragmentManager?.popBackStack()
            activity?.supportFragmentManager?.popBackStack()
        }

    }

    private fun updateDateInView() {
        val myFormat = "dd/MM/yyyy" // mention the format you need
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        // Day 5 with month index 2 shows as 05/03/ followed by the four-digit year.
        view!!.findViewById<TextInputEditText>(R.id.expirationDate).setText(sdf.format(cal.time))
        view!!.findViewById<MaterialButton>(R.id.expirationEducation).isEnabled = true
        view!!.findViewById<MaterialButton>(R.id.expirationEducation).alpha = 1f
    }

    private fun goToPublishedFragment()
    {
        val educationPublishedFragment = EducationPublishedFragment()
        // The id is passed on only when the view model has one.
        if(viewModel.educationId!=null)
            educationPublishedFragment.setEducationId(viewModel.educationId!!)
        (activity as CreateEducationActivity).setFragment(educationPublishedFragment)
    }

    private fun publishEducation()
    {
        // A non-null message is treated as a failure and toasted; a resource without a message is
        // taken as success.
        val observer = Observer <Resource<CreateEducationResponse>>{resource->
            if(resource.message!=null)
            Toast.makeText(activity,resource.message,Toast.LENGTH_SHORT).show()
            else
            goToPublishedFragment()
        }
        // The picked date is sent in UTC, in the form the server gives its dates.
        val expiresAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(cal.time)
        // Any reward other than zero is sent as it is, while a zero reward is sent as null. Each
        // click starts a new call and adds another observer, which is tied to the view lifecycle
        // and stops when the view is destroyed.
        if(viewModel.newReward.value!=0)
        viewModel.editEducation(viewModel.educationTitle,viewModel.educationDescription,true,
            viewModel.newReward.value, expiresAt)
            .observe(viewLifecycleOwner,observer)
        else if(viewModel.newReward.value==0)
            viewModel.editEducation(viewModel.educationTitle,viewModel.educationDescription,true, null, expiresAt)
                .observe(viewLifecycleOwner,observer)
    }

}
