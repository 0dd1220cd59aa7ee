/*
 * Renders one tutorial step. The step number arrives as the "position" argument and selects the
 * step's texts, text color, illustration and background. onCreateView only inflates the layout.
 * onViewCreated reads the argument and passes the matching resource ids to setupTutorialSteps,
 * which fills the inflated views.
 */
package com.zenmelix.edustream.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenmelix.edustream.R

class TutorialFragment : Fragment() {

    /**
     * This step is shown when no arguments are attached.
     */
    private var position : Int = 1

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
       return inflater.inflate(R.layout.fragment_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there is no Bundle, the default 1 stays. A Bundle without the key yields 0, which
        // matches no branch below, so the layout keeps its own content.
        arguments?.let {
            position = it.getInt("position")
        }

        when(position) {
            1 -> {
                setupTutorialSteps(view, R.string.posture, R.string.stay_in_the_frame, R.color.create_education_gray_color, R.drawable.stay_in_frame, R.drawable.create_education_and_error_screen_background, R.string.stay_instruction)
            }
            2 -> {
                setupTutorialSteps(view, R.string.lighting, R.string.light_is_important, R.color.white, R.drawable.tutorial_second_step, R.drawable.tutorial_dark_background, R.string.light_instruction)
            }
            3 -> {
                setupTutorialSteps(view, R.string.sound, R.string.speak_loud_and_clear, R.color.create_education_gray_color, R.drawable.tutorial_image_third_step, R.drawable.create_education_and_error_screen_background, R.string.speak_instruction)
            }
            4 -> {
                setupTutorialSteps(view, R.string.sound, R.string.speak_loud_and_clear, R.color.create_education_gray_color, R.drawable.tutorial_image_third_step, R.drawable.create_education_and_error_screen_background, R.string.speak_instruction)
            }
        }
    }

    /**
     * Every parameter except view is a resource id: string ids for the three texts, one color id
     * applied to all three TextViews, and drawable ids for the image and for the root view's
     * background.
     */
    private fun setupTutorialSteps(view: View, smallTextTitle: Int, tutorialTitle: Int, textColor: Int, tutorialImage: Int, tutorialBackground: Int, tutorialInstruction: Int) {
        // Because this runs from onViewCreated, requireView returns the same root that was passed
        // in as view. With no attached activity, getString yields null and the TextView is
        // cleared.
        requireView().findViewById<TextView>(R.id.small_title).text = activity?.getString(smallTextTitle)
        requireView().findViewById<TextView>(R.id.tutorial_title).text = activity?.getString(tutorialTitle)
        requireView().findViewById<TextView>(R.id.tutorial_instruction).text = activity?.getString(tutorialInstruction)

        // With no attached activity, the text colors stay as laid out.
        activity?.let {
            val color = it.getColor(textColor)
            requireView().findViewById<TextView>(R.id.small_title).setTextColor(color)
            requireView().findViewById<TextView>(R.id.tutorial_title).setTextColor(color)
            requireView().findViewById<TextView>(R.id.tutorial_instruction).setTextColor(color)
        }

        view.background = activity?.getDrawable(tutorialBackground)

        requireView().findViewById<ImageView>(R.id.tutorial_image).setImageDrawable(activity?.getDrawable(tutorialImage))
    }

}
