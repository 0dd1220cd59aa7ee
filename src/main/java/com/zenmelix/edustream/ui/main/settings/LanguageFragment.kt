/*
 * Lets the user choose between English and Bosnian. When the view is created it reads the
 * "localeLanguage" preference and highlights the matching option in red bold, then wires both
 * options to store a new code. Storing a choice commits it and then asks MainActivity to finish
 * its base activity.
 */
package com.zenmelix.edustream.ui.main.settings

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenmelix.edustream.R
import com.zenmelix.edustream.ui.main.MainActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LanguageFragment : Fragment(R.layout.fragment_language) {

    @Inject lateinit var sharedPreferences: SharedPreferences

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val language = sharedPreferences.getString("localeLanguage", "")
        // Any stored value other than "en", including an absent key, highlights Bosnian.
        if (language != "en") {
            setCurrentLanguageStyles(requireView().findViewById(R.id.bosnian))
        } else {
            activity?.let {
                it.getColor(R.color.red)
                setCurrentLanguageStyles(requireView().findViewById(R.id.english))
            }
        }
        setOnClickListeners()
    }

    /**
     * Does nothing once the fragment is detached, because the color is resolved through the
     * activity.
     */
    private fun setCurrentLanguageStyles(view: TextView) {
        activity?.let {
            view.setTextColor(it.getColor(R.color.red))
            view.setTypeface(null, Typeface.BOLD)
        }
    }

    private fun setOnClickListeners() {
        requireView().findViewById<TextView>(R.id.english).setOnClickListener {
            changeLocaleAndRestartBaseActivity("en")
        }
        requireView().findViewById<TextView>(R.id.bosnian).setOnClickListener {
            changeLocaleAndRestartBaseActivity("bs")
        }
    }

    private fun changeLocaleAndRestartBaseActivity(language: String) {
        val editor = sharedPreferences.edit()
        editor.putString("localeLanguage", language)
        // Unlike apply, commit writes before returning, so the value is saved before
        // finishBaseActivity runs.
        editor.commit()
        (activity as MainActivity).finishBaseActivity()
    }
}
