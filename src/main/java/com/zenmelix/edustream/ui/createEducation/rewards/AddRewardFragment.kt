/*
 * Shows a screen where a reward is picked from a horizontal list and given a title, a description
 * and an optional expiry date, then saves the education and moves on to ExpirationFragment. On
 * view creation it gets the view model shared with the host activity, starts the thumbnail upload
 * on a background thread, and sets up the counter, the date picker, the list and the buttons. A
 * tap on a reward in RewardAdapter calls back into getSelectedRewardPosition, which stores that
 * reward's value in the view model's newReward. The save button reads newReward: a non-zero value
 * means a reward was picked and its fields must pass validation. A zero value saves with no
 * reward.
 */
package com.zenmelix.edustream.ui.createEducation.rewards

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.CreateEducationResponse
import com.zenmelix.edustream.data.apiModel.Reward
import com.zenmelix.edustream.ui.createEducation.CreateEducationActivity
import com.zenmelix.edustream.ui.createEducation.ExpirationFragment
import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel
import com.zenmelix.edustream.ui.main.userProfile.CloudinaryFacade
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.fragment_add_reward.*
import java.io.File
import java.io.InterruptedIOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddRewardFragment : Fragment(), RewardClickListener {

    private lateinit var viewModel: CreateEducationViewModel
    /**
     * Holds only the most recent upload thread, so onDestroy interrupts that one alone.
     */
    private var cloudThread: Thread? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_reward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Scoping to the activity makes this the same view-model instance the activity's other
            // fragments see, which is how the education title and thumbnail files reach this
            // screen.
            viewModel = ViewModelProviders.of(it).get(CreateEducationViewModel::class.java)

        } ?: throw Exception("Invalid Activity")
        // The view model must be assigned above before these run, since uploadThumbnail and the
        // save path read it.
        setCharacterCounters()
        uploadThumbnail()
        setDatePicker()
        setRewardRecycler()
        setOnClickListener()
    }

    private fun setOnClickListener() {
        cancelButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
            // Each call removes one back-stack entry, so three screens are unwound in a row.
            activity?.supportFragmentManager?.popBackStack()
            activity?.supportFragmentManager?.popBackStack()
        }
        expirationEducation.setOnClickListener {
            addRewardForEducation()
        }
    }

    /**
     * Whitespace-only text counts as empty. Returns true and shows the error on the layout; the
     * title watcher clears that error again on the next keystroke.
     */
    private fun checkIfEmpty(textField: TextInputEditText, layout: TextInputLayout): Boolean {
        if (textField.text.isNullOrBlank()) {
            layout.error = (getString(R.string.empty_fields))
            return true
        }
        return false
    }

    private fun checkRewardFields(): Boolean {
        // Both checks run before they are combined, so both layouts show their errors at once
        // instead of stopping at the first.
        val titleCheck = checkIfEmpty(rewardTitle, rewardTitleLayout)
        val descriptionCheck = checkIfEmpty(rewardDescription, rewardDescriptionLayout)
        if (!titleCheck && !descriptionCheck && viewModel.newReward.value != 0) {
            viewModel.newReward.let {
                it.title = rewardTitle.text.toString()
                it.description = rewardDescription.text.toString()
                // The expiry date is optional; a blank picker leaves newReward's existing
                // expiration_date unchanged.
                if (!rewardDate.text.isNullOrBlank()) {
                    it.expiration_date = rewardDate.text.toString()
                }
            }
            return true
        }
        return false
    }

    /**
     * Assumes the host is CreateEducationActivity; the cast throws otherwise.
     */
    private fun goToExpirationFragment() {
        (activity as CreateEducationActivity).setFragment(ExpirationFragment())
    }

    private fun addRewardForEducation() {
        // A non-null message is treated as failure and shown as a toast; otherwise the edit counts
        // as done and the flow advances.
        val responseObserver = object : Observer<Resource<CreateEducationResponse>> {
            override fun onChanged(resource: Resource<CreateEducationResponse>) {
                if (resource.message != null) {
                    Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show()
                } else {
                    goToExpirationFragment()
                }
            }
        }
        // A non-zero value means a reward was chosen, so the fields must pass validation before
        // saving; with zero, the education is saved without a reward and the reward fields are
        // ignored.
        if (viewModel.newReward.value != 0) {
            if (checkRewardFields()) {
                viewModel.editEducation(
                    viewModel.educationTitle,
                    viewModel.educationDescription,
                    false,
                    viewModel.newReward.value
                ).observe(viewLifecycleOwner, responseObserver)
            }
        } else {
            if (viewModel.newReward.value == 0)
                viewModel.editEducation(
                    viewModel.educationTitle,
                    viewModel.educationDescription,
                    false,
                    null
                ).observe(viewLifecycleOwner, responseObserver)
        }

    }

    private fun uploadThumbnail() {
        // A custom thumbnail takes precedence. When one exists it is uploaded and the picked file
        // is deleted from disk; otherwise the picked file, if any, is uploaded.
        if (viewModel.customThumbnailFile == null) {
            viewModel.pickedThumbnailFile?.let { uploadImageToCloudinary(it) }
        } else {
            viewModel.customThumbnailFile?.let { uploadImageToCloudinary(it) }
            viewModel.pickedThumbnailFile?.delete()
        }
    }

    override fun onDestroy() {
        // Interrupting ends a blocking upload with InterruptedIOException, which the worker
        // ignores, or stops a thread that has not yet begun uploading.
        cloudThread?.interrupt()
        super.onDestroy()
    }

    private fun uploadImageToCloudinary(pictureFile: File) {
        // The worker posts the URL through LiveData, so viewModel.thumbnailUrl is set on the main
        // thread and only while the view's lifecycle is active.
        val thumbnailUrlLiveData = MutableLiveData<String>()
        val observer = object : Observer<String> {
            override fun onChanged(url: String?) {
                viewModel.thumbnailUrl = url
            }
        }
        cloudThread = Thread(Runnable {
            try {
                // Returns at once if onDestroy interrupted the thread before it began running.
                if (cloudThread != null && cloudThread!!.isInterrupted) {
                    return@Runnable
                }
                val cloudHelper = CloudinaryFacade()
                val thumbnailUrl = cloudHelper.uploadImage(pictureFile)
                thumbnailUrlLiveData.postValue(thumbnailUrl)
            } catch (e: InterruptedIOException) {
            }

        })
        cloudThread!!.start()
        thumbnailUrlLiveData.observe(viewLifecycleOwner, observer)
    }

    private fun setCharacterCounters() {
        rewardTitle.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the title's current length as the user types.
                currentNumberOfTitleCharacters.text = s?.length.toString()
                rewardTitleLayout.error = null
            }
        })
    }

    /**
     * Builds a fixed list of three rewards with values 2, 5 and 1. The list is rebuilt on each
     * call but always in the same order, so an adapter position maps to the same reward in each
     * copy.
     */
    private fun dummyRewards(): ArrayList<Reward> {
        return arrayListOf(
            Reward(
                0,
                getString(R.string.dummy_reward_title),
                getString(R.string.dummy_reward_title),
                getString(R.string.dummy_date),
                2
            ),
            Reward(
                1,
                getString(R.string.dummy_reward_title),
                getString(R.string.dummy_reward_title),
                getString(R.string.dummy_date),
                5
            ),
            Reward(
                2,
                getString(R.string.dummy_reward_title),
                getString(R.string.dummy_reward_title),
                getString(R.string.dummy_date),
                1
            )
        )
    }

    private fun setRewardRecycler() {
        val allRewardsList = dummyRewards()
        val rewardAdapter = RewardAdapter(allRewardsList, this)
        rewardRecycler.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = rewardAdapter
        }
    }

    private fun setDatePicker() {
        // The dialog is created once and opens at today's date; tapping the field reopens it.
        val calendar = Calendar.getInstance(Locale.getDefault())
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    val selectedCalendar = Calendar.getInstance()
                    // The picker's month is zero-based like Calendar's, so it is passed straight
                    // through with no adjustment.
                    selectedCalendar.set(year, month, dayOfMonth)
                    // Gives a two-digit day, two-digit month and four-digit year, separated by
                    // slashes, in ASCII digits whatever the device's locale.
                    val sdFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    val formattedCalendar = sdFormat.format(selectedCalendar.time)
                    rewardDate.setText(formattedCalendar)
                }

            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE)
        )
        rewardDate.setOnClickListener {
            datePickerDialog.show()
        }
    }

    override fun getSelectedRewardPosition(position: Int) {
        // Maps a tapped position to a reward value, for example position 1 gives 5 and position 2
        // gives 1. The value is what addRewardForEducation later tests against zero.
        viewModel.newReward.value = dummyRewards()[position].value
    }
}
