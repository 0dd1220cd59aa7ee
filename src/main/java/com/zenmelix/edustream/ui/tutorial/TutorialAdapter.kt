/*
 * Builds all four tutorial fragments up front and hands them to the pager by index. Each fragment
 * gets its step number through the "position" argument.
 */
package com.zenmelix.edustream.ui.tutorial

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class TutorialAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val total = 4
    private val data = ArrayList<TutorialFragment>(total)

    init {
        for (i in 0 until total) {
            data.add(TutorialFragment().also { tutorialFragment ->
                tutorialFragment.arguments = Bundle().also { bundle ->
                    bundle.putInt("position", i+1)
                }
            })
        }
    }

    override fun getItem(position: Int): Fragment {
        return data[position]
    }

    override fun getCount(): Int {
        return total
    }

}
