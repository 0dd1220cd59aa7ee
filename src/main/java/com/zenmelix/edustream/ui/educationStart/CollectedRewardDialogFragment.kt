/*
 * Shows the collected-coins layout as a full-screen dialog over a dimmed black background, hides
 * the navigation bar in sticky immersive mode, and closes when its OK button is tapped.
 * onCreateDialog builds the dialog and passes background, content and sizing to
 * makeParentTransparent. That call must come before the button lookup, because it is what sets the
 * content view.
 */
package com.zenmelix.edustream.ui.educationStart

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.zenmelix.edustream.R
import com.google.android.material.button.MaterialButton

class CollectedRewardDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar)

        val customView = requireActivity().layoutInflater.inflate(R.layout.fragment_collected_coins_dialog, null)

        dialog.window!!
            .decorView
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        dialog.window!!
            .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        makeParentTransparent(dialog, customView)

        // The button is found only because makeParentTransparent has already set customView as the
        // content. Before that call the dialog holds no such view.
        val doneButton = dialog.findViewById<MaterialButton>(R.id.ok_collect_reward_button)
        doneButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
            }

        })
        return dialog
    }

    // Full-screen dimmed background around the dialog content
    private fun makeParentTransparent(dialog: Dialog, customView: View) {
        val dimBackground: Drawable = ColorDrawable(Color.BLACK)
        // Alpha runs from 0 to 255, so 130 gives black at about 51% opacity behind the content.
        dimBackground.alpha = 130
        dialog.window!!.setBackgroundDrawable(dimBackground)
        dialog.window!!.setContentView(customView)
        val windowManagerParams = dialog.window!!.attributes
        windowManagerParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowManagerParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowManagerParams.gravity = Gravity.CENTER
    }
}
