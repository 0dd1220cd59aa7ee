/*
 * Shows a four-page swipeable tutorial and moves on to CreateEducationActivity once the user
 * swipes past the third page. onCreate installs a TutorialAdapter on the LiquidPager and registers
 * the page listener. It then stores false under "tutorialAccess" in the injected shared
 * preferences.
 */
package com.zenmelix.edustream.ui.tutorial

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import com.zenmelix.edustream.ui.createEducation.CreateEducationActivity
import com.cuberto.liquid_swipe.LiquidPager
import dagger.android.AndroidInjection
import javax.inject.Inject

class TutorialActivity : BaseActivity() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before sharedPreferences is used later in onCreate, or the lateinit
        // field throws.
        AndroidInjection.inject(this)

        setContentView(R.layout.activity_tutorial)

        findViewById<LiquidPager>(R.id.tutorial_pager).adapter = TutorialAdapter(supportFragmentManager)

        addOnPageChangeListener()

        val editor = sharedPreferences.edit()
        editor.putBoolean("tutorialAccess", false)
        editor.commit()
    }

    private fun addOnPageChangeListener() {
        findViewById<LiquidPager>(R.id.tutorial_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // Pages are zero-based, so selecting the fourth page (position 3) starts the next
                // screen.
                if (position > 2) {
                    goToCreateActivity()
                }
            }

        })
    }

    fun goToCreateActivity() {
        val intent = Intent(this, CreateEducationActivity::class.java)
        startActivity(intent)
        // finish takes the tutorial off the back stack, so Back does not return to it.
        finish()
    }

}
