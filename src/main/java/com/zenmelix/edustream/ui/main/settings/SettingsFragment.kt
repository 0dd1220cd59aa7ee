/*
 * Shows the settings list from root_preferences, with divider lines between rows, and turns a
 * click on a known preference into a fragment swap. A click is matched against PreferenceKey by
 * key. The fragment built by that entry replaces the container and is added to the back stack, so
 * Back returns to this list. On resume it sets the bottom navigation, title bar and toolbar back
 * to visible.
 */
package com.zenmelix.edustream.ui.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference?): Boolean {
        (activity as MainActivity).handleTitleBar(View.VISIBLE, View.INVISIBLE)
        // A null preference or an unknown key matches no entry, so no fragment is opened, but the
        // super call still runs.
        PreferenceKey.values().find { it.keyValue == preference?.key }?.run {
            setFragment(this.preformClick())
        }
        return super.onPreferenceTreeClick(preference)
    }

    override fun onCreateRecyclerView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        savedInstanceState: Bundle?
    ): RecyclerView {
        val recyclerView = super.onCreateRecyclerView(inflater, parent, savedInstanceState)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        return recyclerView
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility =
            View.VISIBLE
        (activity as MainActivity).findViewById<View>(R.id.title_bar).visibility = View.VISIBLE
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
    }

    private fun setFragment(fragment: Fragment) {
        activity?.let {
            val transaction = it.supportFragmentManager.beginTransaction()
            // The fragment's simple class name serves as both its tag and its back stack entry
            // name.
            transaction.replace(com.zenmelix.gat.R.id.container, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName)
                .commit()
        }
    }
}
