package com.zenmelix.edustream

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): the host creates the application and the manifest's launcher activity,
 * lets the main looper run and follows each screen started, then prints the screen reached.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        AppHost.server()
        val app = AppHost.app
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var screen: Activity = AppHost.launch(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        while (true) {
            AppHost.idleFor(10_000)
            screen = AppHost.follow(screen) ?: break
        }
        println("Screen reached: ${screen.javaClass.simpleName} (${screen.title})")
    }
}
