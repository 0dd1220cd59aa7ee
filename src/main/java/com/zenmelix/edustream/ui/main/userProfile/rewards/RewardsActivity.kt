/*
 * Shows a two-tab pager of available and collected rewards. onCreate injects dependencies, gets
 * the view model and requests page 1 with up to 50 educations for the role stored in shared
 * preferences. Each value the LiveData emits rebuilds the pager with new fragments built from the
 * view model's filtered lists. After layout, the indicator view is sized to one tab's width, and
 * page scrolling slides it by changing its left margin.
 */
package com.zenmelix.edustream.ui.main.userProfile.rewards

import android.os.Bundle
import android.content.SharedPreferences
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import com.google.android.material.tabs.TabLayout

import dagger.android.AndroidInjection

import javax.inject.Inject

class RewardsActivity : BaseActivity() {
    /**
     * Width of one tab in pixels; it stays 0 until the posted layout runnable runs, so any
     * scrolling before then leaves the indicator at margin 0.
     */
    private var indicatorWidth: Int = 0
    private lateinit var viewModel: RewardViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var sharedPreferences: SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the factory and preferences are set before
        // anything below reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewards)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RewardViewModel::class.java)

        setBackButtonAction()
        loadRewards()
    }
    private fun loadRewards(){
        // A missing key yields an empty role string.
        val role = sharedPreferences.getString("profileT","") as String
        // The response itself is ignored; setViewPager reads the lists back from the view model
        // and runs for every emitted value, including error results.
        viewModel.getEducations(role,1,50).observe(this, Observer{response ->
            setViewPager()
        })
    }
    override fun onStart() {
        super.onStart()
        hideNavBar()
    }

    private fun setBackButtonAction(){
        findViewById<View>(R.id.back_arrow_larger_view).setOnClickListener {
            finish()
        }
    }
    private fun setViewPager(){
        val adapter = TabFragmentAdapter(supportFragmentManager)
        // The order of the addFragment calls sets the tab order: available rewards at index 0, and
        // collected rewards, with the collected flag true, at index 1.
        adapter.addFragment(UserRewardsFragment.newInstance(viewModel.getAvailableRewards(), false) , getString(R.string.all_rewards))
        adapter.addFragment(UserRewardsFragment.newInstance(viewModel.getCollectedRewards(), true) , getString(R.string.my_rewards))

        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        findViewById<TabLayout>(R.id.tab).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))

        // Posting defers the sizing until after layout, when the TabLayout width is known; a width
        // of 1080 with 2 tabs gives 540.
        findViewById<TabLayout>(R.id.tab).post(Runnable {
            indicatorWidth = findViewById<TabLayout>(R.id.tab).width / findViewById<TabLayout>(R.id.tab).tabCount

            //Assign new width
            val indicatorParams = findViewById<View>(R.id.indicator).layoutParams as FrameLayout.LayoutParams
            indicatorParams.width = indicatorWidth
            findViewById<View>(R.id.indicator).layoutParams = indicatorParams
        })

        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val params = findViewById<View>(R.id.indicator).layoutParams as FrameLayout.LayoutParams
                //Multiply positionOffset with indicatorWidth to get translation
                val translationOffset = (positionOffset + position) * indicatorWidth
                params.leftMargin = translationOffset.toInt()
                findViewById<View>(R.id.indicator).layoutParams = params
            }

            override fun onPageScrollStateChanged(state: Int) {
                // no-op
            }

            override fun onPageSelected(position: Int) {
                // no-op
            }

        })
    }
}
