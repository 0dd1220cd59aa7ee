/*
 * Pager adapter backed by two parallel lists: addFragment appends a fragment and its title
 * together, so index i in both lists describes the same page. The page count comes from the
 * fragment list.
 */
package com.zenmelix.edustream.ui.main.userProfile.rewards

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class TabFragmentAdapter (private val fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {
    private var fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()
    private var fragmentTitleList: ArrayList<String> = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitleList[position]
    }
    /**
     * Pages should be added before the adapter is attached to a pager, because this method sends
     * no change notification.
     */
    fun addFragment(
        fragment: Fragment,
        title: String
    ) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }

}
