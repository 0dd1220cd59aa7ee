/*
 * Lets the user choose a thumbnail for an education being created, either as a frame from up to
 * three of its videos or as an image picked from the gallery. The CreateEducationViewModel is
 * shared through the host activity and holds the result. A video pick writes that video's frame to
 * a new JPEG stored in pickedThumbnailFile and clears customThumbnailFile, while a custom pick
 * stores the gallery image's file in customThumbnailFile. The four radio buttons behave as one
 * exclusive group because deselectRadioButtons unchecks every button except the one just chosen.
 * Gallery images come back through onActivityResult, which also enables the custom choice. In edit
 * mode the suggested-frame section is hidden and no frames are loaded.
 */
package com.zenmelix.edustream.ui.createEducation.thumbnail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.zenmelix.edustream.R
import com.zenmelix.edustream.RoundRectCornerImageView
import com.zenmelix.edustream.ui.createEducation.CreateEducationActivity
import com.zenmelix.edustream.ui.createEducation.RealPathUtil
import com.zenmelix.edustream.ui.createEducation.rewards.AddRewardFragment
import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.PicassoAdapter

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import javax.inject.Inject

class AddThumbnailFragment : Fragment() {

    /**
     * Passed to the picker as its preselected images and emptied after each result is handled, so
     * the picker normally opens with nothing preselected.
     */
    private var thumbnailPath: ArrayList<Uri> = ArrayList()
    lateinit var viewModel: CreateEducationViewModel
    /**
     * Becomes true the first time any of the four radio buttons is chosen, and nothing here resets
     * it.
     */
    private var isThumbnailPicked = false
    /**
     * File behind the last gallery image, or null when no path could be resolved for it.
     */
    private var customPictureFile: File? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_thumbnail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the view model is scoped to the activity, every fragment hosted by that activity
        // gets the same instance and therefore the same videos and chosen files.
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(CreateEducationViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // Listeners are attached before the branch, so the buttons work in both edit and create
        // mode.
        setButtonActions()
        if (viewModel.editModeActive) {
            setEditMode()
        } else {
            loadVideoThumbnails()
        }
    }

    /**
     * Requires the host to be CreateEducationActivity, because the cast throws otherwise.
     */
    private fun goToAddReward() {
        (activity as CreateEducationActivity).setFragment(AddRewardFragment())
    }

    private fun setButtonActions() {
        requireView().findViewById<MaterialButton>(R.id.uploadThumbnail)
            .setOnClickListener {
                loadImageFromGallery()
            }

        requireView().findViewById<MaterialButton>(R.id.cancelButton)
            .setOnClickListener {
                //Pops this fragment and the previous one off the back stack
                activity?.supportFragmentManager?.popBackStack()
                activity?.supportFragmentManager?.popBackStack()
            }

        requireView().findViewById<MaterialButton>(R.id.addRewardButton)
            .setOnClickListener {
                goToAddReward()
            }

        // Checking this button copies customPictureFile as it stands, so the value is null if no
        // gallery image path has been resolved yet.
        requireView().findViewById<MaterialRadioButton>(R.id.setCustomThumbnail)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.customThumbnailFile = customPictureFile
                    deselectRadioButtons(requireView().findViewById(R.id.setCustomThumbnail))
                }
            }

        // The three suggestion buttons map to video indices 0, 1 and 2, in the same order as the
        // images in loadVideoThumbnails.
        requireView().findViewById<MaterialRadioButton>(R.id.selectFirstThumbnail)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    pickRadioButtonAction(
                        0,
                        requireView().findViewById(R.id.selectFirstThumbnail)
                    )
                }
            }

        requireView().findViewById<MaterialRadioButton>(R.id.selectSecondThumbnail)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    pickRadioButtonAction(
                        1,
                        requireView().findViewById(R.id.selectSecondThumbnail)
                    )
                }
            }

        requireView().findViewById<MaterialRadioButton>(R.id.selectThirdThumbnail)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    pickRadioButtonAction(
                        2,
                        requireView().findViewById(R.id.selectThirdThumbnail)
                    )
                }
            }
    }

    /**
     * Writes a frame from the chosen video to a new JPEG and puts it in pickedThumbnailFile,
     * deleting the file from the previous pick so that only one stays on disk. For example,
     * choosing the second suggestion and then the third deletes the second's JPEG once the third's
     * is written. If the entry is null, has no local URI, or gives no file, the previous
     * pickedThumbnailFile stays, but customThumbnailFile is still cleared.
     */
    private fun pickRadioButtonAction(videoIndex: Int, radioButton: RadioButton) {
        viewModel.videosByEducation[videoIndex]?.localThumbnailUri?.let {
            saveBitmapToFile(it)?.let { file ->
                viewModel.pickedThumbnailFile?.delete()
                viewModel.pickedThumbnailFile = file
            }
        }
        viewModel.customThumbnailFile = null
        deselectRadioButtons(radioButton)
    }

    private fun saveBitmapToFile(fileUri: Uri): File? {
        return try {
            // Only the URI's path part is used, so this expects a file-scheme URI. Any exception,
            // including a null path or an I/O error, or a video that gives no frame, makes the
            // method return null.
            val bitmap = ThumbnailUtils.createVideoThumbnail(
                fileUri.path!!,
                MediaStore.Video.Thumbnails.MINI_KIND
            ) ?: return null

            // A random name means repeated picks never overwrite each other's files, and the
            // caller removes the older file instead.
            val filename = "${UUID.randomUUID()}.jpg"
            val filesDir = context?.filesDir

            val dest = File(filesDir, filename)

            // use closes the stream even if compress throws, and 100 is the highest JPEG quality.
            FileOutputStream(dest).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            dest
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unchecking the other buttons fires their listeners with isChecked false, and those listeners
     * do nothing in that case, so the calls do not loop back here.
     */
    private fun deselectRadioButtons(selectedRadioButton: RadioButton) {
        val radioButtons = arrayOf(
            requireView().findViewById<MaterialRadioButton>(R.id.setCustomThumbnail),
            requireView().findViewById<MaterialRadioButton>(R.id.selectFirstThumbnail),
            requireView().findViewById<MaterialRadioButton>(R.id.selectSecondThumbnail),
            requireView().findViewById<MaterialRadioButton>(R.id.selectThirdThumbnail)
        )

        radioButtons.forEach {
            if (it != selectedRadioButton) {
                it.isChecked = false
            } else {
                isThumbnailPicked = true
            }
        }
    }

    /**
     * The picker is limited to one image with no camera and no GIFs. Because FishBun.with gets
     * this fragment, the result arrives in this fragment's onActivityResult.
     */
    private fun loadImageFromGallery() {
        FishBun.with(this)
            .setImageAdapter(PicassoAdapter())
            .setPickerCount(1)
            .setPickerSpanCount(4)
            .setActionBarColor(
                ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), R.color.white),
                true
            )
            .setActionBarTitleColor(ContextCompat.getColor(requireContext(), R.color.black))
            .setSelectedImages(thumbnailPath)
            .setAlbumSpanCount(1, 2)
            .setButtonInAlbumActivity(true)
            .setCamera(false)
            .exceptGif(true)
            .setReachLimitAutomaticClose(false)
            .setHomeAsUpIndicatorDrawable(
                context?.let {
                    ContextCompat.getDrawable(it, R.drawable.ic_arrow_back_black_24dp)
                }
            )
            .setDoneButtonDrawable(
                context?.let {
                    ContextCompat.getDrawable(it, R.drawable.ic_check_black_24dp)
                }
            )
            .setIsUseAllDoneButton(false)
            .setAllViewTitle(getString(R.string.gallery))
            .setActionBarTitle(getString(R.string.gallery))
            .textOnImagesSelectionLimitReached(getString(R.string.cant_select_more))
            .textOnNothingSelected(getString(R.string.select_photo))
            .isStartInAllView(false)
            .startAlbum()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 27 is the request code of the FishBun album picker
        if (requestCode == 27 && resultCode == Activity.RESULT_OK && data != null) {
            requireView().findViewById<ImageView>(R.id.uploadIcon)
                .visibility = View.GONE

            // The !! throws if the result lacks this extra. Only index 0 is read because the
            // picker count is 1.
            thumbnailPath =
                data.getParcelableArrayListExtra("intent_path")!!
            context?.let {
                Glide.with(it)
                    .load(thumbnailPath[0])
                    .into(requireView().findViewById<RoundRectCornerImageView>(R.id.thumbnailImage))
            }
            enableCustomThumbnailPick()
            // The path must be resolved before the list is cleared. A Uri without a MediaStore
            // path is copied to the cache.
            val path = getRealPathFromUri(requireContext(), thumbnailPath[0]) ?: RealPathUtil.getRealPath(requireContext(), thumbnailPath[0])

            // A null path leaves customPictureFile null instead of keeping the previous image's
            // file.
            customPictureFile = path?.let { File(it) }
            // With the custom choice already checked, the new image replaces the one it holds.
            if (requireView().findViewById<MaterialRadioButton>(R.id.setCustomThumbnail).isChecked)
                viewModel.customThumbnailFile = customPictureFile

            // Emptying the list means the next opening of the picker starts with no preselected
            // image.
            thumbnailPath.clear()

        }
    }

    /**
     * Reads the MediaStore DATA column for the URI and returns null when the query gives no cursor
     * or the column is null. getColumnIndexOrThrow throws if the provider lacks the column, and
     * that exception reaches onActivityResult. The finally block closes the cursor on both the
     * normal and the exception path.
     */
    private fun getRealPathFromUri(context: Context, contentUri: Uri): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor?.moveToFirst()
            cursor?.getString(columnIndex!!)
        } finally {
            cursor?.close()
        }
    }

    private fun enableCustomThumbnailPick() {
        // A black tint on the button and a black label mark the custom choice as usable once an
        // image exists.
        requireView().findViewById<MaterialRadioButton>(R.id.setCustomThumbnail).apply {
            buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
        }
        requireView().findViewById<MaterialRadioButton>(R.id.setCustomThumbnail).isEnabled = true
        requireView().findViewById<TextView>(R.id.setThumbnailText).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
    }

    /**
     * Only the suggestion section is hidden, so the custom choice is the only one left visible.
     */
    private fun setEditMode() {
        requireView()
            .findViewById<ConstraintLayout>(R.id.suggestedThumbnailLayout).visibility = View.GONE
    }

    private fun loadVideoThumbnails() {
        // Slot 0 is null because the first thumbnail needs no group shown. The second and third
        // groups are made visible only when that many videos exist.
        val groups = arrayListOf<Group?>(
            null,
            requireView().findViewById(R.id.secondGroup),
            requireView().findViewById(R.id.thirdGroup)
        )

        val thumbnailImages = arrayListOf<ImageView>(
            requireView().findViewById(R.id.firstThumbnail),
            requireView().findViewById(R.id.secondThumbnail),
            requireView().findViewById(R.id.thirdThumbnail)
        )

        // Five videos show only indices 0 to 2. With two videos, only secondGroup is made visible
        // and thirdGroup keeps its layout visibility.
        for (i in viewModel.videosByEducation.indices) {
            if (i > 2) break

            if (i != 0) {
                groups[i]?.visibility = View.VISIBLE
            }
            // The !! throws if a video entry within the first three is null.
            Glide.with(requireContext())
                .load(viewModel.videosByEducation[i]!!.localThumbnailUri)
                .into(thumbnailImages[i])
        }
    }
}
