/*
 * Language-choice screen shown on first launch: when the stored firstTimeUsage flag is false, it
 * forwards straight to LoginActivity instead. Tapping the English or Bosnian label stores
 * localeLanguage in the injected SharedPreferences and recolours both labels to mark the stored
 * choice. The start button stores firstTimeUsage as false and then calls finishBaseActivity.
 */
package com.zenmelix.edustream.ui.chooseLanguage

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import com.zenmelix.edustream.ui.login.LoginActivity
import com.google.android.material.button.MaterialButton
import dagger.android.AndroidInjection
import javax.inject.Inject

class ChooseLanguageActivity : BaseActivity() {

    @Inject lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the lateinit sharedPreferences, so it must come before any line below reads that
        // field.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_language)

        // A missing key reads as true, so a fresh install stays on this screen.
        val firstTimeAppUsage = sharedPreferences.getBoolean("firstTimeUsage", true)
        if(!firstTimeAppUsage) {
            val intent = Intent(this, LoginActivity::class.java)
            // finish() does not stop onCreate, so the lines after this block still run.
            finish()
            startActivity(intent)
        }
        checkLocalization()
        setOnClickListeners()
    }

    private fun checkLocalization() {
        // A missing key falls back to bs, and any value other than en, such as bs or fr,
        // highlights the Bosnian label.
        val language = sharedPreferences.getString("localeLanguage", "bs") as String
        if(language != "en") {
            val bosnianLabel: TextView = findViewById(R.id.bosnian)
            val englishLabel: TextView = findViewById(R.id.english)

            setCurrentLanguageStyles(bosnianLabel, englishLabel)
        } else {
            val englishLabel: TextView = findViewById(R.id.english)
            val bosnianLabel: TextView = findViewById(R.id.bosnian)

            setCurrentLanguageStyles(englishLabel, bosnianLabel)

        }
    }

    /**
     * Argument order decides the result: the first label turns red and bold, the second black and
     * normal.
     */
    private fun setCurrentLanguageStyles(selectedLanguageLabel: TextView, unselectedLanguageLabel: TextView) {
        selectedLanguageLabel.setTextColor(getColor(R.color.red))
        selectedLanguageLabel.setTypeface(null, Typeface.BOLD)

        unselectedLanguageLabel.setTextColor(getColor(R.color.black))
        unselectedLanguageLabel.setTypeface(null, Typeface.NORMAL)
    }

    private fun setOnClickListeners() {
        val english: TextView = findViewById(R.id.english)
        english.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val editor = sharedPreferences.edit()
                editor.putString("localeLanguage", "en")
                editor.commit()

                // Restyling from the stored value keeps the red bold label on the language that
                // was tapped last.
                checkLocalization()
            }
        })

        val bosnian: TextView = findViewById(R.id.bosnian)
        bosnian.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                val editor = sharedPreferences.edit()
                editor.putString("localeLanguage", "bs")
                editor.commit()

                checkLocalization()
            }
        })

        val start: MaterialButton = findViewById(R.id.start)
        start.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                changeLocaleAndRestartBaseActivity("en")
            }

        })
    }

    /**
     * With the flag stored as false, the next onCreate of this screen jumps straight to
     * LoginActivity.
     */
    private fun changeLocaleAndRestartBaseActivity(language: String) {
        val firstTimeAppUsage = false

        val editor = sharedPreferences.edit()
        editor.putBoolean("firstTimeUsage", firstTimeAppUsage)
        editor.commit()

        finishBaseActivity()
    }
}
