/*
 * Hosts a ChooseProfileFragment: after injection and inflating activity_holder, onCreate adds a
 * new instance to the R.id.dummy container in one committed fragment transaction.
 */
package com.zenmelix.edustream.ui.createProfile

import android.os.Bundle
import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import dagger.android.AndroidInjection

class HolderActivity:BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_holder)

        val chooseProfileFragment= ChooseProfileFragment()

// Add the fragment and commit the transaction.
        supportFragmentManager.beginTransaction().add(R.id.dummy, chooseProfileFragment)
            .commit()

    }


}
