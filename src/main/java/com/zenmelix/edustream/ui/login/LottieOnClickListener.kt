package com.zenmelix.edustream.ui.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.airbnb.lottie.LottieAnimationView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The View.OnClickListener that is set to the show/hide password button
 *
 * @property animationView animationView - is the checker animation that is played
 * @property isChecked isChecked - is the atomic boolean representing if the password if shown or not
 * @property animationSpeed animationSpeed - is the speed of the checker animation
 * @property transformation transformation - is a boolean which indicate if we need to change the transformation method of password field
 * @property field field - is the password field
 * @constructor To be called when the user's checkbox is checked or unchecked
 */
class LottieOnClickListener(
    private val animationView: LottieAnimationView,
    private val isChecked: AtomicBoolean,
    private val animationSpeed: Float,
    private val transformation: Boolean,
    private val field: EditText
) : View.OnClickListener {

    /**
     * Returns the same AtomicBoolean the creator passed in, so both sides see the current state.
     */
    fun isChecked(): AtomicBoolean {
        return isChecked
    }

    override fun onClick(v: View?) {
        // Going to checked plays forward at animationSpeed and, when transformation is set, masks
        // the field's text.
        if (!isChecked.get()) { // not checked yet
            animationView.speed = animationSpeed
            isChecked.set(true)
            if (transformation)
                field.transformationMethod = PasswordTransformationMethod.getInstance()
        } else { // already checked, play the animation backwards
            // A speed of -1 plays in reverse at normal speed whatever animationSpeed is, taking
            // the animation back to its start.
            animationView.speed = -1F
            isChecked.set(false)
            if (transformation)
                field.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Runs after the speed is set so the chosen direction applies.
        animationView.playAnimation()
    }

}
