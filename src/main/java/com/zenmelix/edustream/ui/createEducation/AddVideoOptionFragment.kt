/*
 * Lets the user add a video to an education either by picking one from the device gallery or by
 * recording one with the camera, after checking the runtime permissions each path needs. Both
 * paths call createVideo on the activity-scoped CreateEducationViewModel. When the backend returns
 * a created video with an id, the fragment asks the view model for an upload ticket for the local
 * file and pops the back stack. Recorded files arrive through view model LiveData (clickData, then
 * getRecordedVideoFile), while gallery picks arrive through onActivityResult. Flags in the view
 * model and in this fragment limit each observer's work to one run even when LiveData delivers a
 * value again.
 */
package com.zenmelix.edustream.ui.createEducation

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.os.StrictMode.VmPolicy.Builder
import android.os.SystemClock
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.Video
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel

import dagger.android.support.AndroidSupportInjection

import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AddVideoOptionFragment : Fragment() {

    @Inject
    internal lateinit var sharedPreferences: SharedPreferences
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    private lateinit var createEducationViewModel : CreateEducationViewModel
    /**
     * Guard for the recorded-file path. Once it is set, later file emissions create no more videos
     * for this fragment instance, and no shown code resets it.
     */
    private var recordDirectoryObserverAlreadyCalled = false

    /**
     * The camera path needs all three permissions. The gallery path checks only
     * WRITE_EXTERNAL_STORAGE.
     */
    private val permissionsRequired = arrayOf(Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

    // To avoid double clicks on options
    private var mLastClickTime : Long = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_education_option, container, false)
    }

    override fun onAttach(context: Context) {
        // Fills the @Inject fields before the base attach runs, so later lifecycle code can read
        // them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset the VM policy to an empty one
        val builder : Builder = Builder()
        // A StrictMode VM policy applies to the whole process, so this empty policy also covers
        // every other screen after this point.
        StrictMode.setVmPolicy(builder.build())

        // Scoped to the hosting activity, so clickData and the once-only flags are shared with
        // anything else that gets the view model from the same activity. Throws if the fragment
        // has no activity.
        createEducationViewModel = activity?.let {
            ViewModelProviders.of(it).get(CreateEducationViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        setupObserversForUploadRecordedVideos()
        setGalleryOnClickListener()
        setRecordVideoOnClickListener()

        setupUploadListener()

        // The cast assumes the host is a CreateEducationActivity and throws for any other
        // activity.
        createEducationViewModel.errorOccuredListener.observe(viewLifecycleOwner, Observer { isErrorOccured ->
            if(isErrorOccured){
                (activity as CreateEducationActivity).showErrorScreen()
            }
        })
    }

    private fun setupUploadListener() {
        // Once an uploaded video arrives and the view model flag is still false, this sets the
        // flag so a redelivered value is ignored. It then sets the same listeners on both option
        // groups again and reports the result through editVideo.
        createEducationViewModel.uploadVideoListener.observe(viewLifecycleOwner, Observer { vimeoVideo ->
            if(vimeoVideo != null && !createEducationViewModel.finishUploadObserverAlreadyCalled){
                // Handle the finished upload only once
                createEducationViewModel.finishUploadObserverAlreadyCalled = true

                setGalleryOnClickListener()
                setRecordVideoOnClickListener()

                // editVideo runs only when link, duration and videoId are all non-null. If any one
                // is missing the call is skipped, but the flag above stays set.
                vimeoVideo.link?.let { vimeoLink ->
                    vimeoVideo.duration?.let { durationOfVideo->
                        vimeoVideo.videoId?.let { videoId ->
                            createEducationViewModel.editVideo(
                                videoId,
                                vimeoLink,
                                null,
                                durationOfVideo,
                                "0"
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Set listener on Record Video option click
     * */
    private fun setRecordVideoOnClickListener() {

        // requireView throws if the view is gone. The callers run from onViewCreated or from
        // observers bound to viewLifecycleOwner, so the view exists at those times.
        val recordVideoGroup: Group = requireView().findViewById(R.id.record_video_upload)

        setAllOnClickListener(recordVideoGroup, View.OnClickListener {
            // Check if you have permissions or not
            if (checkIfPermissionIsEnabledForCamera()) {
               // The camera opens only when all three permissions are granted. Otherwise only the
               // missing ones are requested, and the answer comes back in
               // onRequestPermissionsResult under code 2.
               openCameraView()
            }else{
                requestPermissionsForRecording()
            }
        })
    }

    /**
     * Set listener on Gallery option click
     * */
    private fun setGalleryOnClickListener() {

        val galleryGroup: Group = requireView().findViewById(R.id.gallery_upload)
        setAllOnClickListener(galleryGroup, View.OnClickListener {

            // Check if you have permissions or not
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Request code 0 routes the answer to the first branch of
                // onRequestPermissionsResult, which opens the gallery if storage access was
                // granted.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    0
                )
            } else {

                // Prevent more than once click in less than a second.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return@OnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                //open video gallery
                openGalleryVideos()
            }

        })
    }

    private fun setupObserversForUploadRecordedVideos() {
        // On each file emission, a video is created only on the first run and only while clickData
        // still holds a click. Clearing clickData stops a redelivered file from creating a second
        // video. The order is one past the current list, so with 2 videos it is 3. The duration
        // sent at creation is 0, and the later ticket request carries videoDuration from the view
        // model.
        val recordedVideoFileObserver = Observer<File> { videoFile ->
            val createVideoObserver = Observer<Video> { createdVideo ->
                if(!createEducationViewModel.isVimeoTicketCalled && createdVideo != null){

                    //Set the Vimeo Ticket called true
                    createEducationViewModel.isVimeoTicketCalled = true

                    //get a vimeo ticket
                    createdVideo.id?.let { id ->
                        createEducationViewModel.getVimeoUploadTicket(file = videoFile, videoId = id, duration = createEducationViewModel.videoDuration)

                        // Leaves this screen only after a created video with an id has started its
                        // ticket request.
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }

            }

            //Run this only once
            if(!recordDirectoryObserverAlreadyCalled && createEducationViewModel.clickData.value != null){
                // Set the observer called true
                recordDirectoryObserverAlreadyCalled = true

                // Reset the click data
                createEducationViewModel.clickData.value = null

                //Create video from backend
                videoFile?.absolutePath?.let { videoPath ->
                    createEducationViewModel.createVideo(
                        url = "https://player.vimeo.com/external/418509273.source.mp4?s=YOUR_SIGNATURE&oauth2_token_id=YOUR_TOKEN_ID",
                        thumbnailUrl = null,
                        order = createEducationViewModel.videosByEducation.size + 1,
                        duration = 0,
                        vimeoId = 0,
                        videoFilePath = videoPath,
                        educationPart = getString(R.string.education_part)
                    ).observe(viewLifecycleOwner, createVideoObserver)
                }
            }
        }

        // Every clickData emission, including the null set inside the recorded-file observer,
        // registers the same observer again. LiveData ignores a repeat observe() with the same
        // observer and owner, so observers do not stack up.
        val clickDataObserver: Observer<View> = Observer {
            // Observing the file LiveData from inside the clickData observer means the recorded
            // file is only watched once a click has been emitted.
            createEducationViewModel.getRecordedVideoFile().observe(viewLifecycleOwner,
                recordedVideoFileObserver
            )
        }

        // Bound to the view lifecycle, so observation stops when the view is destroyed.
        createEducationViewModel.clickData.observe(viewLifecycleOwner, clickDataObserver)
    }

    private fun setAllOnClickListener(group: Group, onClickListener: View.OnClickListener) {
        // referencedIds lists the ids of the views that belong to the constraint Group. Each view
        // is looked up from the root view and gets the same listener, so a click anywhere in the
        // option runs the same action.
        group.referencedIds
            .forEach { viewId ->
                group.rootView.findViewById<View>(viewId).setOnClickListener(onClickListener)
            }

    }

    /**
     * Remove click listeners from all views referenced by the group
     * */
    private fun removeAllOnClickListeners(group: Group, onClickListener: View.OnClickListener) {
        group.referencedIds
            .forEach { viewId ->
                group.rootView.findViewById<View>(viewId).setOnClickListener(null)
            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 0 comes from the gallery storage request and code 2 from the recording request.
        when (requestCode) {
            // Checks the current permission state again instead of reading grantResults.
            0 -> if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                openGalleryVideos()
            }
            2 -> {
                // Stops at the first denied permission. For example, [GRANTED, DENIED, GRANTED]
                // returns at index 1 and the camera does not open. The dialog appears only when
                // the system reports that a rationale should be shown. With an empty grantResults
                // the loop does nothing and the camera opens.
                for (i in grantResults.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (shouldShowRequestPermissionRationale(permissions[i])) {
                            showPermissionsDialog()
                        }
                        return
                    }
                }
                openCameraView()
            }
        }

    }

    /**
     * ShowPermissionsDialog
     * */
    private fun showPermissionsDialog() {
        // Choosing YES asks again for whatever recording permissions are still missing, which
        // leads back to code 2.
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Some Permissions Denied")
        builder.setMessage("If you want to go further please allow all permissions")

        //when positive button clicked
        builder.setPositiveButton("YES", DialogInterface.OnClickListener { dialog, which ->
            requestPermissionsForRecording()
            dialog.dismiss()
        })

        //when negative button clicked
        builder.setNegativeButton("No", DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
        })

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Check if the permission for recording is enabled or not
     * */
    private fun checkIfPermissionIsEnabledForCamera(): Boolean {

        // Returns false at the first permission that is not granted. It returns true only if all
        // three are granted.
        permissionsRequired.forEach {permission ->
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED){
                return false
            }
        }
        return true
    }

    /**
     * Request Permissions for Video Recording
     * */
    private fun requestPermissionsForRecording() {
        // Only missing permissions are requested. For example, with camera granted and audio and
        // storage denied, the request holds two entries.
        val permissionsToRequest = arrayListOf<String>()
        permissionsRequired.forEach {permission ->
            if(ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED){
                permissionsToRequest.add(permission)
            }
        }
        requestPermissions(
            permissionsToRequest.toTypedArray(),
            2
        )
    }

    /**
     * open camera view
     * */
    private fun openCameraView() {
        // Replaces this screen with the recording fragment, which then delivers the recorded file
        // through the view model.
        setFragment(CameraRecordEducationFragment())
    }

    private fun setFragment(fragment: Fragment) {
        // The entry is added to the back stack, so back navigation returns to this screen. The
        // transaction is tagged with the fragment's simple class name. Nothing happens if the
        // fragment has no activity.
        activity?.supportFragmentManager?.beginTransaction()?.replace(
            com.zenmelix.gat.R.id.container,
            fragment,
            fragment.javaClass.simpleName
        )?.addToBackStack("FRAGMENT_ADD_EDUCATION_OPTION")?.commit()
    }

    /**
     * open Gallery View
     * */
    private fun openGalleryVideos() {
        val intent: Intent
        // Uses the external video collection when external storage is mounted, and the internal
        // one otherwise.
        intent = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Intent(
                Intent.ACTION_GET_CONTENT,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            )
        } else {
            Intent(
                Intent.ACTION_GET_CONTENT,
                MediaStore.Video.Media.INTERNAL_CONTENT_URI
            )
        }

        intent.type = "video/*"
        intent.putExtra("return-data", true)
        // Request code 0 routes the picked video to the branch in onActivityResult.
        startActivityForResult(
            Intent.createChooser(intent, "Select Video"),
            0
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                var selectedVideoPath: String? = null
                val selectedVideoUri = data?.data

                if (selectedVideoUri != null) {
                    // The content URI is resolved to a file path through RealPathUtil. With no URI
                    // or no context the path stays null.
                    selectedVideoPath = context?.let { RealPathUtil.getRealPath(it, selectedVideoUri) }
                }
                // A pick that resolves to no file adds nothing.
                val file = File(selectedVideoPath ?: return)

                // Unlike the recorded path, the duration for the ticket is read from the file
                // itself. The pop runs on every emission of this LiveData, even when no ticket is
                // requested. The createVideo result below is observed with the fragment as owner,
                // not its view lifecycle.
                val createVideoObserver = Observer<Video> { createdVideo ->
                    if(!createEducationViewModel.isVimeoTicketCalled && createdVideo != null){

                        //Set the Vimeo Ticket called true
                        createEducationViewModel.isVimeoTicketCalled = true

                        //get a vimeo ticket
                        createdVideo.id?.let { id ->
                            createEducationViewModel.getVimeoUploadTicket(file = file, videoId = id, duration = getVideoDuration(file).toInt())
                        }
                    }
                    activity?.supportFragmentManager?.popBackStack()
                }

                //Create video from backend
                createEducationViewModel.createVideo(
                    url = "https://player.vimeo.com/external/418509273.source.mp4?s=YOUR_SIGNATURE&oauth2_token_id=YOUR_TOKEN_ID",
                    thumbnailUrl = null,
                    order = createEducationViewModel.videosByEducation.size + 1,
                    duration = 0,
                    vimeoId = 0,
                    videoFilePath = file.absolutePath,
                    educationPart = getString(R.string.education_part)
                ).observe(this, createVideoObserver)
            }
        }
    }

    /**
     * Returns the length in whole seconds, truncated. For example, 90500 ms gives 90. Any failure
     * while reading metadata, including a missing duration value, leaves the result at 0.
     */
    private fun getVideoDuration(file: File): Long {

        var duration = 0L //in sec

        val retriever = MediaMetadataRetriever()
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(file.path)
            // The retriever reads through the stream's file descriptor, and the finally block
            // releases the retriever and closes the stream on every path.
            retriever.setDataSource(inputStream.fd)
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) //in milliseconds
            duration = TimeUnit.MILLISECONDS.toSeconds(time.toLong())
        } catch (e: Exception) {
        } finally {
            retriever.release()
            inputStream?.close()
        }

        return duration
    }
}
