/*
 * Lets the user choose an Educator or Learner profile, saves the choice in the injected
 * SharedPreferences, then opens the next screen and finishes the host activity. Dagger fills the
 * preferences in onAttach, before onViewCreated reads the stored role and wires both buttons. A
 * non-empty "educationId" sends the user to StartEducationActivity instead of MainActivity and is
 * then cleared.
 */
package com.zenmelix.edustream.ui.createProfile

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenmelix.edustream.R
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import com.zenmelix.edustream.ui.main.MainActivity
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import java.io.Serializable
import javax.inject.Inject

class ChooseProfileFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach, so it is ready for every later callback.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_choose_profile, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var defaultValue = ""
        var role = sharedPreferences.getString("role", defaultValue)
        // A missing or other role leaves both buttons visible; INVISIBLE hides the Educator button
        // but keeps its layout space.
        if (role == "Learner") {
            //Si el usuario es Learner, no puede ser Educator
            requireView().findViewById<MaterialButton>(R.id.contentCreator).visibility = View.INVISIBLE
        }

        setOnClickListeners()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

    }

    private fun setOnClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.contentCreator).setOnClickListener {
            goToHomePage("Educator")
        }
        requireView().findViewById<MaterialButton>(R.id.learnSkills).setOnClickListener {
            goToHomePage("Learner")
        }
    }

    private fun goToHomePage(profileType: String) {
        val editor = sharedPreferences.edit()
        editor.putString("profileT", profileType)
        // commit writes synchronously, so "profileT" is stored before the activity finishes.
        editor.commit()
        var intent = Intent(activity, MainActivity::class.java)
        val default = ""
        var educationId = sharedPreferences.getString("educationId", default)
        // The empty string marks that no education is pending.
        if(educationId != default){
            // A pending education takes precedence over the home page; it is consumed here
            intent = Intent(activity, StartEducationActivity::class.java)
            val defaultValue = "0"
            val educationId = sharedPreferences.getString("educationId", defaultValue)
            // A stored "42" is passed as the Int 42 under the "educationId" extra.
            intent.putExtra("educationId", educationId?.toInt() as Serializable?)
            val editor = sharedPreferences.edit()
            // Resetting the key to empty means the redirect happens only once.
            editor.putString("educationId", default)
            editor.commit()

        }
        startActivity(intent)
        // Finishing the host keeps the back button from returning to profile selection.
        activity?.finish()
    }
}
