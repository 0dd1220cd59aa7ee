/*
 * Builds the list of videos for an education before it is published. The list is shown in a
 * RecyclerView, kept in step with the view model's LiveData, and polled once a second on the main
 * thread to mark finished uploads. The view model is scoped to the hosting activity, so this
 * screen shares its video lists, education id and flags with the other steps. Setup runs in
 * onViewCreated, polling starts in onResume and stops in onPause, and adapter callbacks come back
 * through VideoOnClickListener. The Preview and Publish buttons count as enabled only while they
 * have click listeners attached.
 */
package com.zenmelix.edustream.ui.createEducation

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Education
import com.zenmelix.edustream.data.apiModel.Video
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel
import com.zenmelix.edustream.ui.createProfile.DividerDecorator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The adapter receives this fragment, so row actions such as preview, delete, retry and reorder
 * call back into the overrides below.
 */
class CreateEducationFragment : Fragment(), VideoOnClickListener {

    /**
     * Created in setupEducationsAdapter, so any observer or callback that touches it must run
     * after onViewCreated.
     */
    private lateinit var educationVideosAdapter: EducationVideosAdapter
    private lateinit var educationObserver: Observer<Resource<Education>>
    /**
     * Becomes true only when a loaded unpublished education already has videos; it opens the
     * second Publish branch, which counts only newly added videos.
     */
    private var editUnpublishedEducation = false
    /**
     * Keeps animateInfo to at most one call for each instance of this fragment.
     */
    private var triggerObserverOnce = false

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    /**
     * Set in onViewCreated from the activity's ViewModelProviders store, not from a fragment
     * scope.
     */
    lateinit var createEducationViewModel: CreateEducationViewModel


    /**
     * Assigned at the end of onViewCreated, which runs before onResume posts updateTask to it.
     */
    lateinit var mainHandler: Handler
    @Inject
    internal lateinit var sharedPreferences: SharedPreferences

    /**
     * Holds the rows on screen; observers and callbacks rebuild it from view model lists, then
     * notify the adapter.
     */
    private var videos: ArrayList<Video> = arrayListOf()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_create_education, container, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any lifecycle
        // code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment has no activity, because the shared view model cannot be reached
        // without one.
        createEducationViewModel = activity?.let {
            ViewModelProviders.of(it).get(CreateEducationViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // The same LiveData is observed twice: here to refresh the rows, and below by
        // videoObserver to start the info animation.
        createEducationViewModel.videosByEducationLiveData.observe(
            viewLifecycleOwner,
            videosByEducationObserver
        )

        createEducationViewModel.videosWithUpdatedProgressLiveData.observe(
            viewLifecycleOwner,
            updateVideoUploadProgressObserver
        )

        createEducationViewModel.videosByEducationLiveData.observe(
            viewLifecycleOwner,
            videoObserver
        )

        // The heading names the next part to add. With 2 videos already in the view model it shows
        // part 3.
        val nextPartNumber = createEducationViewModel.videosByEducation.size + 1
        requireView().findViewById<TextView>(R.id.education_video_title).text =
            getString(R.string.education_part, nextPartNumber.toString())

        addTextListenerOnTitleField()

        setupEducationsAdapter()

        getUnpublishedEducation()

        setOnClickListenerPublishButton()

        // This first access creates the lazy itemTouchHelper, which enables drag reordering on the
        // list.
        itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.educations_recyler_view))


        setOnClickListenerPreviewButton()

        setOnClickListenerForVideoOption(requireView().findViewById(R.id.add_video_tap_area))

        setOnClickListenerForVideoOption(requireView().findViewById(R.id.add_video))

        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * The body runs only while isVideoCreated is false and sets it true at the end, so later
     * emissions are ignored unless that flag is cleared again.
     */
    private val videosByEducationObserver: Observer<ArrayList<Video>> = Observer {
        if (!createEducationViewModel.isVideoCreated) {
            val nextPartNumber = it.size + 1

            videos.clear()
            educationVideosAdapter.notifyDataSetChanged()


            videos.addAll(it)
            educationVideosAdapter.notifyDataSetChanged()

            enablePreviewPublishButtons()

            requireView().findViewById<TextView>(R.id.education_video_title).text =
                getString(R.string.education_part, nextPartNumber.toString())

            createEducationViewModel.isVideoCreated = true
        }
    }

    /**
     * Replaces every row on each emission, so upload progress carried in the new Video objects
     * shows up at once.
     */
    private val updateVideoUploadProgressObserver: Observer<ArrayList<Video>> = Observer {

        videos.clear()
        educationVideosAdapter.notifyDataSetChanged()


        videos.addAll(it)
        educationVideosAdapter.notifyDataSetChanged()
    }

    /**
     * Enabling only reattaches the click listeners; disablePreviewPublishButtons removes them by
     * setting null.
     */
    private fun enablePreviewPublishButtons() {
        setOnClickListenerPublishButton()
        setOnClickListenerPreviewButton()
    }

    private fun setOnClickListenerForVideoOption(view: View) {
        view.setOnClickListener {
            (activity as CreateEducationActivity).hideInstructions()
            setFragment(AddVideoOptionFragment())
        }
    }

    private fun addTextListenerOnTitleField() {
        requireView().findViewById<TextInputEditText>(R.id.education_title_field).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Typing clears any error set by Publish for an empty title. The counter shows the
            // character count, and shows "null" if the text is null, because a null Int? prints
            // that way.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextInputLayout>(R.id.education_title_wrapper).error =
                    null
                requireView().findViewById<TextView>(R.id.current_number_of_characters).text =
                    s?.length.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupEducationsAdapter() {
        // The adapter is given the same videos list that the observers and callbacks mutate.
        educationVideosAdapter = EducationVideosAdapter(this.videos, this, this)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.educations_recyler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = educationVideosAdapter
        recyclerView.addItemDecoration(DividerDecorator(recyclerView.context))
    }

    /**
     * Any video with a nonzero Vimeo id is set to progress 100. If every row is then at 100,
     * pending updateTask posts are removed. With 3 videos, 2 of them with ids, the counts are 3
     * and 2 and nothing is removed. An empty list gives 0 and 0.
     */
    private fun checkUploadIsComplete() {
        videos.forEachIndexed { index, video ->
            // Only a video with its Vimeo id has finished uploading.
            if (video.vimeoId != null && video.vimeoId != 0) {
                videos[index].progress = 100
                educationVideosAdapter.notifyDataSetChanged()
            }
        }

        if (videos.size == videos.filter { it.progress == 100 }.size) {
            mainHandler.removeCallbacks(updateTask)
        }
    }

    /**
     * Observes the education only when the view model holds an educationId. The observer acts only
     * when the response has no message and alreadyExistUnpublishedEducation is set. It clears that
     * flag afterwards, so the stored videos are loaded once.
     */
    private fun getUnpublishedEducation() {

        educationObserver = Observer { response ->
            if (response.message == null && createEducationViewModel.alreadyExistUnpublishedEducation) {

                response.data?.videos?.let {
                    videos.clear()
                    videos.addAll(it)
                    val nextPartNumber = videos.size + 1
                    requireView().findViewById<TextView>(R.id.education_video_title).text =
                        getString(R.string.education_part, nextPartNumber.toString())
                    // Also appended to the view model list, which the question check, preview and
                    // reordering read.
                    createEducationViewModel.videosByEducation.addAll(it)

                    if (videos.size > 0) {
                        // Records how many videos the unpublished education had, so Publish can
                        // count only those added since.
                        numberOfAddedVideosInUnpublishedEducation = videos.size
                        enablePreviewPublishButtons()
                        editUnpublishedEducation = true
                    } else {
                        disablePreviewPublishButtons()
                    }
                }
                educationVideosAdapter.notifyDataSetChanged()
                createEducationViewModel.alreadyExistUnpublishedEducation = false
            }
        }
        createEducationViewModel.educationId?.let {
            val education = createEducationViewModel.getEducation(educationId = it)
            education.observe(viewLifecycleOwner, educationObserver)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops polling while the screen is not in front; onResume restarts it.
        mainHandler.removeCallbacks(updateTask)
    }

    override fun onResume() {
        super.onResume()
        mainHandler.post(updateTask)
        // Button state is recomputed, because the list may have changed while the screen was
        // paused.
        if (videos.size > 0) {
            enablePreviewPublishButtons()
        } else {
            disablePreviewPublishButtons()
        }
    }

    private fun disablePreviewPublishButtons() {
        requireView().findViewById<CardView>(R.id.preview_button).setOnClickListener(null)
        requireView().findViewById<CardView>(R.id.publish_button).setOnClickListener(null)
    }

    private fun setOnClickListenerPublishButton() {
        // Every video in the view model needs questions first. Interrupted uploads are then
        // deleted before the checks below. If the title is filled but uploads are incomplete,
        // nothing happens.
        requireView().findViewById<CardView>(R.id.publish_button).setOnClickListener {

            if (!isAllQuestionsAdded()) {
                Toast.makeText(context, getString(R.string.questions_not_added), Toast.LENGTH_SHORT)
                    .show()
            } else {
                deleteUploadFailedVideos()
                // Example: 5 rows of which 3 came from the unpublished education gives 2, and the
                // second branch passes when exactly 2 rows are at progress 100.
                val numberOfAddedVideos = videos.size - numberOfAddedVideosInUnpublishedEducation
                // The !! throws if the field's text is null; any non-null text is tested for
                // blankness.
                if (requireView().findViewById<TextInputEditText>(R.id.education_title_field).text!!.isNotBlank() &&
                    videos.size == videos.filter { it.progress == 100 }.size
                ) {
                    createEducationViewModel.educationTitle =
                        requireView().findViewById<TextInputEditText>(R.id.education_title_field).text.toString()
                    setFragment(EducationDescriptionFragment())
                } else if (editUnpublishedEducation && requireView().findViewById<TextInputEditText>(
                        R.id.education_title_field
                    ).text!!.isNotBlank() && numberOfAddedVideos == videos.filter {
                        it.progress == 100
                    }.size
                ) {
                    createEducationViewModel.educationTitle =
                        requireView().findViewById<TextInputEditText>(R.id.education_title_field).text.toString()
                    setFragment(EducationDescriptionFragment())
                } else if (requireView().findViewById<TextInputEditText>(R.id.education_title_field).text!!
                        .isBlank()
                ) {
                    requireView().findViewById<TextInputLayout>(R.id.education_title_wrapper).error =
                        activity?.getString(R.string.enter_education_title)
                }
            }
        }
    }

    /**
     * Stops at the first video without questions. An empty list counts as all added.
     */
    private fun isAllQuestionsAdded(): Boolean {
        var isAdded = true
        for (video in createEducationViewModel.videosByEducation) {
            if (video.questions.isEmpty()) {
                isAdded = false
                break
            }
        }
        return isAdded
    }

    private fun setOnClickListenerPreviewButton() {
        // Collects the URLs of all view model videos, skipping null ones, and opens
        // PreviewVideosActivity with them under "videos_urls".
        requireView().findViewById<CardView>(R.id.preview_button).setOnClickListener {
            PreviewCreatedVideoFragment()
            val urls = arrayListOf<String>()
            for (video in createEducationViewModel.videosByEducation) {
                video.url?.let { videoUrl -> urls.add(videoUrl) }
            }
            var intent = Intent(activity, PreviewVideosActivity::class.java)
            intent.putStringArrayListExtra("videos_urls", urls)
            startActivity(intent)
        }
    }

    /**
     * Cancels the host's animation before swapping fragments; the cast throws if the host is
     * another activity.
     */
    private fun setFragment(fragment: Fragment) {
        val activity = (activity as CreateEducationActivity)
        activity?.cancelAnimationWhenLeavingFragment()
        activity?.setFragment(fragment)
    }


    /**
     * Previews a single row by placing only its URL in a new preview fragment.
     */
    override fun previewEducationVideo(url: String) {
        var previewCreatedVideoFragment = PreviewCreatedVideoFragment()
        previewCreatedVideoFragment.urls.add(url)
        setFragment(previewCreatedVideoFragment)
    }

    /**
     * The result is observed with the fragment as owner, not its view. Button state is recomputed
     * whether or not the delete succeeded.
     */
    override fun deleteEducationVideo(id: Int) {
        createEducationViewModel.isVideoOrderNeeded = true
        val observer = Observer<Boolean> {
            if (it) {
                // Iterates over a copy so that removing from videos inside the loop does not break
                // the iteration; rows with a null id are never removed.
                for (video in videos.toMutableList()) {
                    if (video.id == null || video.id != id) {
                        continue
                    }
                    videos.remove(video)
                    educationVideosAdapter.notifyDataSetChanged()
                    requireView().findViewById<TextView>(R.id.education_video_title).text =
                        getString(R.string.education_part, (videos.size + 1).toString())
                }
                educationVideosAdapter.notifyDataSetChanged()
            }
            if (videos.size > 0) {
                enablePreviewPublishButtons()
            } else {
                disablePreviewPublishButtons()
            }
        }
        createEducationViewModel.deleteVideo(id = id).observe(this, observer)
    }

    // Polls the upload state every second until every video is fully uploaded
    private val updateTask = object : Runnable {
        // Checks, then schedules itself again 1000 ms later on the main looper.
        override fun run() {

            checkUploadIsComplete()

            mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * The interrupted flag is cleared and the rows are redrawn before the upload restarts, so the
     * row leaves its failed state at once.
     */
    override fun retryUploadVideo(videoId: Int) {
        setVideoUploadStatusAfterRetryButtonPressed(videoId)
        uploadVideoWhichIsInterrupted(videoId)
    }

    private fun uploadVideoWhichIsInterrupted(videoId: Int) {
        // Each stored upload whose videoId matches is restarted with its saved URL, headers, file,
        // size and duration.
        for (uploadingVideo in createEducationViewModel.uploadingVideos) {
            if (uploadingVideo.videoId == videoId) {
                createEducationViewModel.uploadVideo(
                    uploadingVideo.completeUrl,
                    uploadingVideo.url,
                    uploadingVideo.headers,
                    uploadingVideo.file,
                    uploadingVideo.videoId,
                    uploadingVideo.fileSize,
                    true,
                    uploadingVideo.duration
                )
            }
        }
    }

    /**
     * Only matching videos with a non-null id are changed; the whole local list is then rebuilt
     * from the view model.
     */
    private fun setVideoUploadStatusAfterRetryButtonPressed(videoId: Int) {
        for (video in createEducationViewModel.videosByEducation) {
            if (video.id == null || video.id != videoId) {
                continue
            }
            video.uploadInterrupted = false
        }
        videos.clear()
        videos.addAll(createEducationViewModel.videosByEducation)
        educationVideosAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears edit mode on the shared view model and removes interrupted uploads from both
        // Vimeo and the backend when this fragment goes away.
        createEducationViewModel.editModeActive = false
        deleteUploadFailedVideos()
    }

    private fun deleteUploadFailedVideos() {
        for (video in createEducationViewModel.videosByEducation) {
            // uploadInterrupted is nullable, so only an explicit true selects a video; the Vimeo
            // copy and the backend record are deleted separately, each only if its id exists.
            if (video.uploadInterrupted != null && video.uploadInterrupted == true) {

                video.vimeoId?.let { vimeoId ->
                    deleteVimeoVideo(vimeoId)
                }

                video.id?.let { videoId ->
                    createEducationViewModel.deleteVideo(videoId)
                }
            }
        }
    }

    override fun deleteVimeoVideo(vimeoVideoId: Int) {
        createEducationViewModel.deleteVimeoVideo(vimeoVideoId)
    }

    /**
     * Starts the info animation the first time an emission holds exactly 2 videos.
     */
    private var videoObserver: Observer<ArrayList<Video>> = Observer { videos ->
        if (videos.size == 2 && !triggerObserverOnce) {
            triggerObserverOnce = true
            (activity as CreateEducationActivity).animateInfo()
        }
    }

    /**
     * Stays 0 for a new education, so numberOfAddedVideos equals videos.size on Publish.
     */
    private var numberOfAddedVideosInUnpublishedEducation: Int = 0

    /**
     * Lets the host redraw the rows after it changes the shared video objects.
     */
    fun reloadData() {
        educationVideosAdapter.notifyDataSetChanged()
    }

    fun addQuestions(
        videoId: Int,
        position: Int,
        listSize: Int,
        isEditActive: Boolean
    ) {

        // In edit mode the education is requested again and the question screen opens 1000 ms
        // later. A no-arg Handler posts on the current thread's looper.
        if (isEditActive) {
            createEducationViewModel.getEducation(createEducationViewModel.educationId!!)
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    // Nothing opens once the user has left the screen.
                    if (!isAdded || isStateSaved) return

                    (activity as CreateEducationActivity).hideOverlay()
                    setFragment(
                        AddEditQuestionFragment.newInstance(
                            videoId, position, listSize, isEditActive
                        )
                    )
                }
            }, 1000)
        } else {
            (activity as CreateEducationActivity).hideOverlay()
            setFragment(
                AddEditQuestionFragment.newInstance(
                    videoId,
                    position,
                    listSize,
                    isEditActive
                )
            )
        }
    }

    override fun moveItemInAdapter(from: Int, to: Int) {
        // Marks the order as changed so the new sequence is saved later, then mirrors the
        // adapter's move in the view model list.
        createEducationViewModel.isVideoOrderNeeded = true
        // The moved video is removed first and put in at index to. With 5 items, from = 1 and
        // to = 3, the video lands at index 3.
        val videoFrom = createEducationViewModel.videosByEducation[from]
        createEducationViewModel.videosByEducation.removeAt(from)
        if (to < from) {
            createEducationViewModel.videosByEducation.add(to, videoFrom)
        } else createEducationViewModel.videosByEducation.add(to, videoFrom)

        // After the move, the order fields at positions to and from are set to their new index.
        createEducationViewModel.videosByEducation[to].order = to
        createEducationViewModel.videosByEducation[from].order = from
    }

    /**
     * Allows dragging up and down only; the swipe flags are 0, so onSwiped is never needed.
     */
    private val itemTouchHelper by lazy {
        val simpleItemTouchCallback =
            object :
                ItemTouchHelper.SimpleCallback(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0
                ) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {

                    // Adapter positions are read at drag time; the adapter moves its item first,
                    // then the RecyclerView is told which row moved.
                    val from = viewHolder.adapterPosition
                    val to = target.adapterPosition

                    educationVideosAdapter.moveItem(from, to)
                    educationVideosAdapter.notifyItemMoved(from, to)

                    // Returning true confirms the move, so the drag continues from the new
                    // position.
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }
            }
        ItemTouchHelper(simpleItemTouchCallback)
    }
}
