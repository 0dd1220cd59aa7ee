/*
 * Runs the user's profile screen, which shows a profile photo, a weekly email report switch and a
 * child info fragment, and handles logout. A new photo comes either from a FishBun gallery pick or
 * from a camera capture into an internal file. In both cases onActivityResult shows the image with
 * Glide and passes a File to uploadImageToCloudinary. That method uploads on a background thread
 * and posts the result to a LiveData, whose observer sends a UserDTO to
 * ProfileViewModel.setUserImage. Logout deletes the device token through the view model, then
 * resets SharedPreferences and opens LoginActivity.
 */
package com.zenmelix.edustream.ui.main.userProfile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.DeviceToken
import com.zenmelix.edustream.data.apiModel.User
import com.zenmelix.edustream.data.apiModel.UserDTO
import com.zenmelix.edustream.ui.createEducation.RealPathUtil
import com.zenmelix.edustream.ui.educationStart.EventManager
import com.zenmelix.edustream.ui.login.LoginActivity
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.utils.Util
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.PicassoAdapter
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.io.InterruptedIOException
import java.util.UUID
import javax.inject.Inject

class ProfileFragment : Fragment(), EventManager {

    /**
     * Injected in onAttach; this class reads and writes the keys startTimeOfUsage, localeLanguage,
     * deviceToken, userId, profileT, emailReportEducator and emailReportLearner here.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileViewModel
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Holds the picker's selection; loadImageFromGallery passes it to setSelectedImages, and
     * onActivityResult empties it after the upload starts so the next pick begins with nothing
     * preselected.
     */
    private var path: ArrayList<Uri> = arrayListOf()
    /**
     * Refers to the most recent upload thread only; a second upload overwrites it, and onDestroy
     * interrupts whichever thread it holds.
     */
    private var cloudThread: Thread? = null
    /**
     * Camera target file, set by takeAPhoto before the capture starts and restored from the saved
     * state bundle if the screen is recreated meanwhile.
     */
    private var imageFile: File? = null
    private var capturedImageUri : Uri? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, so it outlives view recreation but not the
        // fragment itself.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)
        savedInstanceState?.getString("imageFile")?.let { imageFile = File(it) }
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    fun logOut() {
        // The observer does not look at the Resource's status, so any emission of the delete
        // request, success or error, completes the logout.
        val logoutObserver = Observer<Resource<DeviceToken>> {
            logAppUsageEvent(
                sharedPreferences.getLong("startTimeOfUsage", 0),
                System.currentTimeMillis()
            )
            // The language is read before the clear so that it can be written back; "bs" is used
            // when none is stored.
            val languageAbr = sharedPreferences.getString("localeLanguage","bs")
            // apply() updates the in-memory map at once, so the three commits below see the
            // cleared state and are not wiped by it.
            sharedPreferences.edit().clear().apply()
            sharedPreferences.edit().run {
                putBoolean("tutorialAccess", false)
                commit()
            }
            sharedPreferences.edit().run {
                putBoolean("firstTimeUsage", false)
                commit()
            }
            sharedPreferences.edit().run {
                putString("localeLanguage", languageAbr)
                commit()
            }
            startActivity(Intent(activity, LoginActivity::class.java))
            requireActivity().finish()
        }

        // The delete request is observed with the fragment itself as owner, so the logout still
        // runs if the view is gone when the result arrives.
        sharedPreferences.getString("deviceToken", "")?.let { deviceToken ->
            viewModel.deleteDeviceToken(deviceToken)
                .observe(this, logoutObserver)
        }
    }

    /**
     * Changes the photo card and the camera card together; visibilityCameraButton changes only the
     * second one.
     */
    fun visibilityUserImage(visibility: Int) {
        requireView().findViewById<CardView>(R.id.card_view).visibility = visibility
        requireView().findViewById<CardView>(R.id.photo_from_gallery).visibility = visibility
    }

    fun visibilityCameraButton(visibility: Int) {
        requireView().findViewById<CardView>(R.id.photo_from_gallery).visibility = visibility
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 27: FishBun album picker, 3: camera capture
        if (requestCode == 27 && resultCode == Activity.RESULT_OK) {
            data?.let {
                // The picker returns its list under "intent_path"; only the first Uri is used
                // because loadImageFromGallery limits the pick to one image.
                path = it.getParcelableArrayListExtra("intent_path")
                context?.let {
                    Glide.with(it).load(path[0]).into(requireView().findViewById<ImageView>(R.id.user_image))
                }
                // The upload needs a file path, so the content Uri is resolved through
                // MediaStore's DATA column, or copied to the cache when it has none.
                val imageUrl = getRealPathFromUri(requireContext(), path[0]) ?: RealPathUtil.getRealPath(requireContext(), path[0])
                imageUrl?.let { uploadImageToCloudinary(File(it)) }
                path.clear()
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // imageFile is the file the camera app wrote through capturedImageUri; passing true
            // deletes this internal copy once the upload result arrives.
            Glide.with(requireContext()).load(imageFile).into(requireView().findViewById<ImageView>(R.id.user_image))
            imageFile?.let { uploadImageToCloudinary(it, true) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Kept for a camera capture that returns to a recreated screen.
        imageFile?.let { outState.putString("imageFile", it.path) }
    }

    override fun onDestroy() {
        // The worker checks the interrupt flag only before it starts uploading; an
        // InterruptedIOException raised by the upload itself is caught and ignored, so nothing is
        // posted.
        cloudThread?.interrupt()
        super.onDestroy()
    }

    /**
     * Shows the loading panel, uploads pictureFile on a new thread, and when the upload returns a
     * value, saves it as the user's image together with the name and job already loaded in
     * userInfoLiveData.
     */
    private fun uploadImageToCloudinary(pictureFile: File,deleteImage: Boolean = false) {
        val imageSuccess = MutableLiveData<String>()
        // Observed with the fragment as owner, not the view, and postValue from the worker
        // delivers the value here on the main thread.
        imageSuccess.observe(this, Observer<String> {
            // userId falls back to 0 when unset; firstName, lastName and job are null if
            // userInfoLiveData has no data yet.
            val id = sharedPreferences.getInt("userId", 0)
            val firstName = viewModel.userInfoLiveData.value?.data?.firstName
            val lastName = viewModel.userInfoLiveData.value?.data?.lastName
            val job = viewModel.userInfoLiveData.value?.data?.job?.id
            viewModel.setUserImage(id, UserDTO(firstName, lastName, it, job))
            requireView().findViewById<ProgressBar>(R.id.loadingPanel).visibility = View.GONE
            if (deleteImage) pictureFile.delete()
        })

        val progressBar = requireView().findViewById<ProgressBar>(R.id.loadingPanel)
        progressBar.visibility = View.VISIBLE

        cloudThread = Thread {
            try {
                // Returns early if onDestroy interrupted this thread before the upload started.
                if (cloudThread?.isInterrupted == true) return@Thread
                val cloudinary = CloudinaryFacade()
                imageSuccess.postValue(cloudinary.uploadImage(pictureFile))
            } catch (e: InterruptedIOException) {
            }
        }
        cloudThread?.start()
    }

    /**
     * Queries the Uri for MediaStore's DATA column and returns the first row's value; returns null
     * when the resolver gives no cursor, and the finally block closes the cursor even after the
     * early return inside let.
     */
    private fun getRealPathFromUri(context: Context, contentUri: Uri?): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
            cursor?.let {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                it.moveToFirst()
                return it.getString(columnIndex)
            }
        } finally {
            cursor?.close()
        }
    }

    /**
     * Opens FishBun for a single image with no camera tile and no GIFs; setSelectedImages(path)
     * preselects whatever path still holds.
     */
    private fun loadImageFromGallery() {
        FishBun.with(this)
            .setImageAdapter(PicassoAdapter())
            .setPickerCount(1)
            .setPickerSpanCount(4)
            .setActionBarColor(
                ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), R.color.white), true
            )
            .setActionBarTitleColor(ContextCompat.getColor(requireContext(), R.color.black))
            .setSelectedImages(path)
            .setAlbumSpanCount(1, 2)
            .setButtonInAlbumActivity(true)
            .setCamera(false)
            .exceptGif(true)
            .setReachLimitAutomaticClose(false)
            .setHomeAsUpIndicatorDrawable(getContext()?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_back_black_24dp) })
            .setDoneButtonDrawable(getContext()?.let { ContextCompat.getDrawable(it, R.drawable.ic_check_black_24dp) })
            .setIsUseAllDoneButton(false)
            .setAllViewTitle(getString(R.string.gallery))
            .setActionBarTitle(getString(R.string.gallery))
            .textOnImagesSelectionLimitReached(getString(R.string.cant_select_more))
            .textOnNothingSelected(getString(R.string.select_photo))
            .isStartInAllView(false)
            .startAlbum()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be set before setOnClickListenerForProfilePhoto runs, because its click
        // listeners read bottomSheetBehavior.
        bottomSheetBehavior =
            BottomSheetBehavior.from<View>(requireView().findViewById(R.id.layoutBottomSheet))

        (activity as MainActivity).hideOrShowShimmerLayout(false)
        // Each of these uses requireView(), so they can only run here, after the view exists.
        getEmailReport()
        switchContent()
        observeFragmentChange()
        setOnClickListenerForProfilePhoto()
        setProfileImage()
        setBottomSheetActions()
    }

    private fun setProfileImage() {
        val observer = Observer<Resource<User>> {
            it.data?.profileImage?.let { image ->
                context?.let {
                    Glide.with(it).load(Util.convertToHttps(image)).into(requireView().findViewById<ImageView>(R.id.user_image))
                }
            }
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // the next view registers a fresh one.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner, observer)
    }

    private fun observeFragmentChange() {
        // true shrinks the photo card to 80 and false restores it to 150, both in dp before
        // scaleImage converts them.
        val observer = Observer<Boolean> { shouldResize ->
            val size = if (shouldResize) 80f else 150f
            scaleImage(size)
        }
        viewModel.scaleImage.observe(viewLifecycleOwner, observer)
    }

    private fun getEmailReport() {
        val observer = Observer<Boolean> {
            requireView().findViewById<SwitchMaterial>(R.id.email_report_switch).isChecked = it
        }
        // The switch shows the value stored for the current profile type, as setEmailWeeklyReport
        // stores it.
        if (sharedPreferences.getString("profileT", "") == "Educator")
            viewModel.educatorEmailReport.observe(viewLifecycleOwner, observer)
        else
            viewModel.learnerEmailReport.observe(viewLifecycleOwner, observer)
    }

    /**
     * Stores the switch state under the key for the current profile type, the same choice
     * getEmailReport makes when reading; commit() writes it synchronously.
     */
    private fun setEmailWeeklyReport() {
        if (sharedPreferences.getString("profileT", "") == "Educator") {
            sharedPreferences.edit().run {
                putBoolean(
                    "emailReportEducator",
                    requireView().findViewById<SwitchMaterial>(R.id.email_report_switch).isChecked
                )
                commit()
            }
        } else {
            sharedPreferences.edit().run {
                putBoolean(
                    "emailReportLearner",
                    requireView().findViewById<SwitchMaterial>(R.id.email_report_switch).isChecked
                )
                commit()
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the view still exists, because
        // setEmailWeeklyReport reads the switch through requireView().
        setEmailWeeklyReport()
        super.onDestroyView()
    }

    private fun switchContent() {
        // The first view gets a new child fragment, pushed onto the child back stack; a recreated
        // view keeps the child that the fragment manager restored.
        if (childFragmentManager.findFragmentById(R.id.child_fragment_layout) != null) return
        val fragment: ProfileInfoFragment = ProfileInfoFragment()
        childFragmentManager.beginTransaction()
            .add(R.id.child_fragment_layout, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName).commit()
    }

    private fun scaleImage(value: Float) {

        val density = this.resources.displayMetrics.density

        // Converts dp to pixels: 150 at density 2.0 gives 300 px, and 80 at density 3.0 gives 240
        // px.
        val imageSize = (value * density).toInt()

        requireView().findViewById<CardView>(R.id.card_view)?.let {
            // The requested layout pass runs after this method returns, so it picks up the height
            // and width set below.
            it.requestLayout()
            it.layoutParams.height = imageSize
            it.layoutParams.width = imageSize
        }
    }

    private fun setOnClickListenerForProfilePhoto() {
        requireView().findViewById<CardView>(R.id.photo_from_gallery).setOnClickListener {
            // Tapping the camera card toggles the bottom sheet between collapsed and expanded.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            else
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // A tap elsewhere on the profile layout only closes the sheet, and does nothing when it is
        // already collapsed.
        requireView().findViewById<ConstraintLayout>(R.id.profileLayout).setOnClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun takeAPhoto() {
        // The file sits in internal storage under a random UUID name, and the camera app gets
        // write access to it only through the FileProvider Uri.
        imageFile = createImageFile()
        capturedImageUri = FileProvider.getUriForFile(
            requireContext(),
            "com.zenmelix.gat.fileprovider", imageFile!!
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        // Request code 3 sends the result to the camera branch of onActivityResult.
        startActivityForResult(intent, 3)
    }

    private fun createImageFile(): File {
        val uuid = UUID.randomUUID().toString()
        val fileNameToSave = "$uuid.jpg"
        return File(
            context?.filesDir,
            fileNameToSave
        ) // filesDir points to your app's internal storage
    }

    private fun checkCameraPermission() {
        // The photo is taken at once if neither permission is PERMISSION_DENIED; otherwise both
        // are requested under code 3, the same code the capture uses.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_DENIED &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_DENIED
        ) {
            takeAPhoto()
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 3
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            3 -> {
                // Only the first grant result is checked, which is CAMERA because it comes first
                // in the array checkCameraPermission requests.
                if (requestCode == 3 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takeAPhoto()
                }
            }
        }
    }

    private fun setBottomSheetActions() {
        val bottomSheetLayout = requireView().findViewById<ConstraintLayout>(R.id.layoutBottomSheet)
        val cameraButton = bottomSheetLayout.findViewById<MaterialButton>(R.id.cameraButton)
        cameraButton.setOnClickListener {
            checkCameraPermission()
            // Clicking the photo card toggles the sheet, so choosing a source closes the expanded
            // sheet.
            requireView().findViewById<CardView>(R.id.photo_from_gallery).performClick()
        }
        val galleryButton = bottomSheetLayout.findViewById<MaterialButton>(R.id.galleryButton)
        galleryButton.setOnClickListener {
            loadImageFromGallery()
            requireView().findViewById<CardView>(R.id.photo_from_gallery).performClick()
        }
    }
}
