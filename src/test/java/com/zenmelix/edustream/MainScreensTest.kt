/*
 * Covers the main shell and the screens it leads to, for learner, educator and admin accounts
 * against the stub server. Those screens are home, the educations tab, see-all lists,
 * notifications, rewards and the tutorial. Each test starts with AppHost.server() and may add seed
 * data under synchronized(server); main() then signs in and launches MainActivity. tab() switches
 * the bottom navigation and waits for the fragment, while started() and awaitStarted() check which
 * activity a tap started and return its intent so extras can be read. The titles, ids and counts
 * asserted come from the stub server's seed data plus whatever the test adds.
 */
package com.zenmelix.edustream

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenmelix.edustream.ui.createEducation.CreateEducationActivity
import com.zenmelix.edustream.ui.createEducation.PreviewVideosActivity
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import androidx.lifecycle.ViewModelProvider
import com.zenmelix.edustream.data.Status
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.main.MainViewModel
import com.zenmelix.edustream.ui.seeAll.SeeAllViewModel
import com.zenmelix.edustream.ui.main.education.EducationFragmentEducator
import com.zenmelix.edustream.ui.main.education.EducationFragmentLearner
import com.zenmelix.edustream.ui.main.home.HomeFragment
import com.zenmelix.edustream.ui.main.notifications.NotificationFragment
import com.zenmelix.edustream.ui.main.settings.SettingsFragment
import com.zenmelix.edustream.ui.main.userProfile.ProfileFragment
import com.zenmelix.edustream.ui.main.userProfile.rewards.RewardsActivity
import com.zenmelix.edustream.ui.seeAll.SeeAllActivity
import com.zenmelix.edustream.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Tests share no fields; each obtains its own server and MainActivity through the helpers.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {

    /**
     * role defaults to profile, so single-role accounts pass one value and admin tests pass both.
     * A non-null intent launches MainActivity with its extras. The shell counts as ready once the
     * fragment container is visible.
     */
    private fun main(email: String, password: String, profile: String, role: String = profile,
                     intent: Intent? = null): MainActivity {
        AppHost.signIn(email, password, profile, role)
        val main = if (intent == null) AppHost.launch(MainActivity::class.java) else AppHost.launch(MainActivity::class.java, intent)
        AppHost.waitUntil { main.findViewById<View>(R.id.container).visibility == View.VISIBLE }
        return main
    }

    private fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Fails the test if the view is missing or is not a TextView.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The text in the screen's own language. */
    private fun string(screen: android.app.Activity, id: Int) = screen.getString(id)

    private fun nav(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)

    /** Taps a bottom navigation item and waits for its screen. */
    private fun <T : Fragment> tab(main: MainActivity, itemId: Int, screen: Class<T>): T {
        nav(main).selectedItemId = itemId
        AppHost.waitUntil { screen.isInstance(shown(main)) && shown(main)!!.view != null }
        @Suppress("UNCHECKED_CAST")
        return shown(main) as T
    }

    /**
     * Checks the activity named in the intent AppHost reports for [from]; the !! fails the test if
     * nothing was started.
     */
    private fun started(from: android.app.Activity, cls: Class<*>): Intent {
        val intent = AppHost.startedIntent(from)!!
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    /**
     * For starts that follow network work. It polls the shadow's start queue without consuming it,
     * then checks the intent as started() does.
     */
    private fun awaitStarted(from: android.app.Activity, cls: Class<*>): Intent {
        AppHost.waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return started(from, cls)
    }

    /**
     * Reads only rows currently attached as children, not every adapter item, after a short idle
     * for layout.
     */
    private fun rows(list: RecyclerView): List<String> {
        AppHost.idleFor(100)
        return (0 until list.childCount).map { text(list.getChildAt(it), R.id.education_title) }
    }

    /** Published educations by Ed (user 4) that every learner has still to do, older than the seed. */
    private fun addEducations(server: StubServer, count: Int) = synchronized(server) {
        for (i in 1..count) {
            val e = StubServer.Education()
            e.id = 100 + i; e.authorId = 4; e.title = "Course $i"; e.description = "More to learn"; e.published = true
            e.createdAt = "2001-01-%02dT00:00:00.000Z".format(i)
            server.educations[e.id] = e
        }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    fun mainShellNavigatesSwitchesProfileAndAddsNew() {
        AppHost.server()
        // The admin account signs in with the Learner profile, which leaves it able to switch
        // roles.
        val main = main("admin@example.com", "admin1234", "Learner", "admin")
        assertTrue(shown(main) is HomeFragment)
        assertEquals(string(main, R.string.home), text(main.window.decorView, R.id.education_title))
        // Each tab is selected in turn, ending on home, and its menu item must end up checked.
        for ((item, screen) in listOf(R.id.navigation_notifications to NotificationFragment::class.java,
                R.id.navigation_book to EducationFragmentLearner::class.java, R.id.navigation_user to ProfileFragment::class.java,
                R.id.settings to SettingsFragment::class.java, R.id.navigation_home to HomeFragment::class.java)) {
            tab(main, item, screen)
            assertTrue(nav(main).menu.findItem(item).isChecked)
        }

        // educator_circle switches the profile. The first home card then shows the educator's
        // content, and the profile is stored in prefs under profileT.
        main.findViewById<View>(R.id.educator_circle).performClick()
        AppHost.waitUntil { (shown(main) as? HomeFragment)?.view?.let { text(it, R.id.to_first_card_title) } == "Data Privacy Essentials" }
        assertEquals("Educator", AppHost.prefs().getString("profileT", null))

        tab(main, R.id.navigation_book, EducationFragmentEducator::class.java)
        main.findViewById<View>(R.id.add_new).performClick()
        // The first add_new tap opens the tutorial and clears tutorialAccess; a second tap then
        // starts CreateEducationActivity directly.
        AppHost.next(main)
        assertFalse(AppHost.prefs().getBoolean("tutorialAccess", true))
        main.findViewById<View>(R.id.add_new).performClick()
        started(main, CreateEducationActivity::class.java)
    }

    @Test
    fun tutorialSwipesThroughItsPagesIntoCreatingAnEducation() {
        AppHost.server()
        val main = main("admin@example.com", "admin1234", "Educator", "admin")
        tab(main, R.id.navigation_book, EducationFragmentEducator::class.java)
        main.findViewById<View>(R.id.add_new).performClick()
        val tutorial = AppHost.next(main) as TutorialActivity
        val pager = tutorial.findViewById<ViewPager>(R.id.tutorial_pager)
        val titles = listOf(R.string.stay_in_the_frame, R.string.light_is_important, R.string.speak_loud_and_clear)
        // No activity is started while the three titled pages show; only the swipe from the last
        // one leads on to page 3.
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            AppHost.idleFor(100)
            val fragment = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(page)
            assertEquals(string(tutorial, titles[page]), text(fragment.requireView(), R.id.tutorial_title))
            assertEquals(null, AppHost.startedIntent(tutorial))
            pager.beginFakeDrag()
            // A negative drag moves the pages left, toward the next one. At 70% of the width the
            // drag is past half a page, so on release the pager settles forward.
            pager.fakeDragBy(-pager.width * 0.7f)
            pager.endFakeDrag()
            // The pager settles on the page frame by frame, as each frame is drawn.
            repeat(50) { AppHost.idleFor(20); pager.computeScroll() }
        }
        // Page 3 is reached only after three swipes, and only then has the create screen been
        // started and the tutorial finished.
        assertEquals(3, pager.currentItem)
        started(tutorial, CreateEducationActivity::class.java)
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun learnerHomeShowsCurrentAndLatestEducationsAndOpensOne() {
        AppHost.server()
        val main = main("learner@example.com", "learner123", "Learner")
        val home = (shown(main) as HomeFragment).requireView()
        // The in-progress education sits on the main card with a progress of 1 of 2.
        assertEquals("Workplace Safety Basics", text(home, R.id.education_title_learner))
        assertEquals("1/2", text(home, R.id.progress_number))
        // Education 1 (in progress) is on the main card, so both to-do educations are in "latest".
        assertEquals(listOf("Data Privacy Essentials", "Customer Service 101"),
            listOf(text(home, R.id.to_first_card_title), text(home, R.id.to_second_card_title)))
        // Cards start StartEducationActivity with the education's id in the educationId extra.
        home.findViewById<View>(R.id.my_videos_fourth_card).performClick()
        assertEquals(5, started(main, StartEducationActivity::class.java).getIntExtra("educationId", 0))
        // more_details, tapped last, also finishes MainActivity.
        home.findViewById<View>(R.id.more_details).performClick()
        assertEquals(1, started(main, StartEducationActivity::class.java).getIntExtra("educationId", 0))
        assertTrue(main.isFinishing)
    }

    @Test
    fun educatorHomeContinuesAndDeletesTheDraft() {
        // The server is kept so the draft's deletion can be checked on it.
        val server = AppHost.server()
        var main = main("educator@example.com", "educator123", "Educator")
        var home = (shown(main) as HomeFragment).requireView()
        assertEquals(listOf("Customer Service 101", "Workplace Safety Basics"),
            listOf(text(home, R.id.to_first_card_title), text(home, R.id.to_second_card_title)))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.finish_education_title).visibility)
        home.findViewById<View>(R.id.more_details).performClick()
        // Continuing the draft opens the create screen on education 4.
        assertEquals(4, started(main, CreateEducationActivity::class.java).getIntExtra("educationId", 0))

        // A fresh MainActivity is used for the delete path.
        main = main("educator@example.com", "educator123", "Educator")
        home = (shown(main) as HomeFragment).requireView()
        home.findViewById<View>(R.id.delete_unpublished).performClick()
        AppHost.idleFor(100)
        // Deleting asks for confirmation in the popUpType dialog, and right_button confirms it.
        val popUp = main.supportFragmentManager.findFragmentByTag("popUpType") as DialogFragment
        popUp.dialog!!.findViewById<View>(R.id.right_button).performClick()
        AppHost.waitUntil { synchronized(server) { !server.educations.containsKey(4) } }
        // With no draft left, home offers adding a new education and says there are no unpublished
        // ones.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.add_new_education_button).visibility)
        assertEquals(string(main, R.string.no_unpublished_educations), text(home, R.id.title_educator))
    }

    @Test
    fun learnerEducationsTabShowsProgressAndPreviewsAFinishedOne() {
        AppHost.server()
        val main = main("learner@example.com", "learner123", "Learner")
        val tab = tab(main, R.id.navigation_book, EducationFragmentLearner::class.java).requireView()
        AppHost.waitUntil { text(tab, R.id.first_progress_text) == "1/2" }
        // The bar shows a percentage: 1 of 2 done gives 50.
        assertEquals(50, tab.findViewById<ProgressBar>(R.id.first_progress_bar).progress)
        assertEquals("Time Management", text(tab, R.id.finished_first_card_title))
        assertEquals("Data Privacy Essentials", text(tab, R.id.to_first_card_title))

        tab.findViewById<View>(R.id.finished_first_card).performClick()
        val preview = awaitStarted(main, PreviewVideosActivity::class.java)
        // The preview receives its video urls in the videos_urls extra; launching it with that
        // intent checks that it opens.
        assertEquals(listOf("https://vimeo.com/1005"), preview.getStringArrayListExtra("videos_urls"))
        AppHost.launch(PreviewVideosActivity::class.java, preview)

        tab.findViewById<View>(R.id.in_progress_first_card).performClick()
        val start = started(main, StartEducationActivity::class.java)
        assertEquals(1, start.getIntExtra("educationId", 0))
        // inProgress is passed as true for an education the learner has already started.
        assertTrue(start.getBooleanExtra("inProgress", false))
    }

    @Test
    fun educatorEducationsTabShowsTopAndOwnEducations() {
        val server = AppHost.server()
        synchronized(server) {
            server.ratings.add(StubServer.Rating().apply { userId = 1; educationId = 1; value = 4 })
            server.ratings.add(StubServer.Rating().apply { userId = 2; educationId = 1; value = 5 })
        }
        val main = main("educator@example.com", "educator123", "Educator")
        val tab = tab(main, R.id.navigation_book, EducationFragmentEducator::class.java).requireView()
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.top3_second_card).visibility)
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.my_videos_second_card).visibility)
        // Education 1, the best rated, was watched by Lena and Luka and rated 4 and 5.
        assertEquals("2", text(tab, R.id.my_videos_number_previews_first_card))
        // Ratings of 4 and 5 average to 4.5, the value the first card's bar must show.
        assertEquals(4.5f, tab.findViewById<RatingBar>(R.id.my_videos_rating_bar_first_card).rating)
        tab.findViewById<View>(R.id.top3_first_card).performClick()
        assertEquals(1, started(main, StartEducationActivity::class.java).getIntExtra("educationId", 0))
    }

    @Test
    fun seeAllPagesSearchesSortsAndOpens() {
        val server = AppHost.server()
        // Twelve more published educations push the latest list past one page.
        addEducations(server, 12)
        synchronized(server) { server.ratings.add(StubServer.Rating().apply { userId = 2; educationId = 2; value = 5 }) }
        val main = main("learner@example.com", "learner123", "Learner")
        val home = (shown(main) as HomeFragment).requireView()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.see_all_group).visibility)
        home.findViewById<View>(R.id.see_all_label).performClick()
        val seeAll = AppHost.next(main) as SeeAllActivity
        val list = seeAll.findViewById<RecyclerView>(R.id.infinite_recycler)
        // The first page holds 10 rows; scrolling far down loads the rest, 14 in all.
        AppHost.waitUntil { list.adapter!!.itemCount == 10 }
        assertEquals(string(seeAll, R.string.latest), text(seeAll.window.decorView, R.id.see_all_title))

        list.scrollBy(0, 100_000)
        AppHost.waitUntil { list.adapter!!.itemCount == 14 }
        // Scrolling to position 13 lays out the end of the list so its last row can be read.
        list.scrollToPosition(13)
        assertEquals("Customer Service 101", rows(list).last())

        // The rating filter toggles: the first tap changes the order and the second restores it,
        // each reloading a first page of 10.
        seeAll.findViewById<View>(R.id.ratingFilterView).performClick()
        AppHost.waitUntil { list.adapter!!.itemCount == 10 && rows(list).firstOrNull() == "Customer Service 101" }
        seeAll.findViewById<View>(R.id.ratingFilterView).performClick()
        AppHost.waitUntil { list.adapter!!.itemCount == 10 && rows(list).firstOrNull() == "Data Privacy Essentials" }

        val search = seeAll.findViewById<SearchView>(R.id.search)
        // isIconified false opens the search field, and setQuery with submit false filters the
        // list as typing does.
        search.isIconified = false
        search.setQuery("data", false)
        AppHost.idleFor(100)
        assertEquals(listOf("Data Privacy Essentials"), rows(list))
        // A row opens through its foreground_layout.
        list.getChildAt(0).findViewById<View>(R.id.foreground_layout).performClick()
        assertEquals(5, started(seeAll, StartEducationActivity::class.java).getIntExtra("educationId", 0))

        // The see-all screen launched with status finished lists finished educations, and its row
        // button opens the preview rather than the start screen.
        val finished = AppHost.launch(SeeAllActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SeeAllActivity::class.java).putExtra("status", "finished"))
        val finishedList = finished.findViewById<RecyclerView>(R.id.infinite_recycler)
        AppHost.waitUntil { rows(finishedList) == listOf("Time Management") }
        finishedList.getChildAt(0).findViewById<View>(R.id.education_button).performClick()
        assertEquals(listOf("https://vimeo.com/1005"),
            awaitStarted(finished, PreviewVideosActivity::class.java).getStringArrayListExtra("videos_urls"))
    }

    @Test
    fun notificationsPageOpenSwipeDeleteAndDeleteAll() {
        val server = AppHost.server()
        synchronized(server) {
            // Eleven more to-do notifications for user 1 make the list page: 10 at first, then 13
            // after scrolling.
            for (i in 1..11) server.notifications[100 + i] = StubServer.Notification().apply {
                id = 100 + i; userId = 1; title = "Time Management"; content = "Still to do"; type = "toDo"; educationId = 3
            }
        }
        val main = main("learner@example.com", "learner123", "Learner")
        val list = tab(main, R.id.navigation_notifications, NotificationFragment::class.java).requireView()
            .findViewById<RecyclerView>(R.id.notification_recycler)
        AppHost.waitUntil { list.adapter!!.itemCount == 10 }
        list.scrollBy(0, 100_000)
        AppHost.waitUntil { list.adapter!!.itemCount == 13 }

        list.scrollToPosition(0)
        AppHost.idleFor(100)
        list.getChildAt(0).findViewById<View>(R.id.foreground_layout).performClick()
        assertEquals(3, started(main, StartEducationActivity::class.java).getIntExtra("educationId", 0))

        // Swiping the top row deletes it on the server too; the one removed is notification 111.
        swipe(list, list.getChildAt(0))
        AppHost.waitUntil { list.adapter!!.itemCount == 12 }
        assertFalse(synchronized(server) { server.notifications.containsKey(111) })

        // Delete-all empties both the list and the server's notifications for user 1, and the
        // empty message shows.
        main.findViewById<View>(R.id.delete_all_notifications).performClick()
        AppHost.waitUntil { list.adapter!!.itemCount == 0 }
        assertTrue(synchronized(server) { server.notifications.values.none { it.userId == 1 } })
        assertEquals(string(main, R.string.nothing_new), text(main.window.decorView, R.id.error_title))
    }

    @Test
    fun rewardsListAllAndCollectedAndWinPointsOpensTheEducation() {
        AppHost.server()
        val main = main("learner@example.com", "learner123", "Learner")
        val profile = tab(main, R.id.navigation_user, ProfileFragment::class.java)
        AppHost.waitUntil { profile.view?.findViewById<View>(R.id.rewards) != null }
        profile.requireView().findViewById<View>(R.id.rewards).performClick()
        val rewards = AppHost.next(main) as RewardsActivity
        val pager = rewards.findViewById<ViewPager>(R.id.viewPager)
        // The rewards pager holds two pages, read below as all rewards and collected ones.
        AppHost.waitUntil { pager.adapter?.count == 2 }
        AppHost.idleFor(100)
        val adapter = pager.adapter as androidx.fragment.app.FragmentPagerAdapter
        val all = adapter.getItem(0).requireView().findViewById<RecyclerView>(R.id.recycler_reward)
        val mine = adapter.getItem(1).requireView().findViewById<RecyclerView>(R.id.recycler_reward)
        assertEquals(listOf("Data Privacy Essentials"), (0 until all.childCount).map { text(all.getChildAt(it), R.id.reward_title) })
        assertEquals(listOf("Time Management"), (0 until mine.childCount).map { text(mine.getChildAt(it), R.id.reward_title) })
        // A collected reward hides its win-points button but keeps its space, since it is
        // INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, mine.getChildAt(0).findViewById<View>(R.id.win_points_button).visibility)

        all.getChildAt(0).findViewById<View>(R.id.win_points_button).performClick()
        val start = started(rewards, StartEducationActivity::class.java)
        assertEquals(5, start.getIntExtra("educationId", 0))
        // Win points opens the education with shouldShowRewardPopUp set to false.
        assertFalse(start.getBooleanExtra("shouldShowRewardPopUp", true))
    }

    @Test
    fun collectedRewardsKeepNoWinButtonWhenTheScreenIsRecreated() {
        AppHost.server()
        AppHost.signIn("learner@example.com", "learner123", "Learner")
        // The controller owns the lifecycle, so recreate() can rebuild the activity as a
        // configuration change would.
        val controller = Robolectric.buildActivity(RewardsActivity::class.java).setup()
        AppHost.waitUntil { controller.get().findViewById<ViewPager>(R.id.viewPager).adapter?.count == 2 }
        controller.recreate()
        val rewards = controller.get()
        AppHost.waitUntil { rewards.findViewById<ViewPager>(R.id.viewPager).adapter?.count == 2 }
        AppHost.idleFor(100)
        // After recreation the pager shows the fragment restored under FragmentPagerAdapter's
        // android:switcher:<pager id>:<position> tag. The collected page is therefore looked up by
        // that tag; getItem would build a new fragment that is not shown.
        val mine = rewards.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:1")!!
            .requireView().findViewById<RecyclerView>(R.id.recycler_reward)
        assertEquals(listOf("Time Management"), (0 until mine.childCount).map { text(mine.getChildAt(it), R.id.reward_title) })
        assertEquals(View.INVISIBLE, mine.getChildAt(0).findViewById<View>(R.id.win_points_button).visibility)
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun videoListsThatFailToLoadReportTheError() {
        AppHost.server()
        val main = main("learner@example.com", "learner123", "Learner")
        // Both view models come from the activity's factory. Each getAllVideosBy(999) is polled
        // until its LiveData holds a value, which must carry ERROR status.
        val provider = ViewModelProvider(main, main.viewModelFactory)
        for (videos in listOf(provider.get(MainViewModel::class.java).getAllVideosBy(999), provider.get(SeeAllViewModel::class.java).getAllVideosBy(999))) {
            AppHost.waitUntil { videos.value != null }
            assertEquals(Status.ERROR, videos.value!!.status)
        }
    }

    @Test
    fun launchWithExtrasOpensAndMarksNotifications() {
        AppHost.server()
        // The reward flag is committed false before MainActivity starts and reads its extras.
        AppHost.prefs().edit().putBoolean("educationHaveReward", false).commit()
        // The ThankYouRatingScreen extra makes MainActivity open on notifications, with the title
        // bar gone and that tab selected.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("ThankYouRatingScreen", true)
        val main = main("learner@example.com", "learner123", "Learner", intent = intent)
        AppHost.waitUntil { shown(main) is NotificationFragment }
        assertEquals(View.GONE, main.findViewById<View>(R.id.title_bar).visibility)
        assertEquals(R.id.navigation_notifications, nav(main).selectedItemId)
    }

    @Test
    fun addNewWithADraftAsksToFinishItAndOnlyBothRolesCanSwitch() {
        AppHost.server()
        val main = main("educator@example.com", "educator123", "Educator")
        tab(main, R.id.navigation_book, EducationFragmentEducator::class.java)
        // With an unfinished draft, add_new starts nothing and shows the popUpType dialog instead.
        main.findViewById<View>(R.id.add_new).performClick()
        AppHost.idleFor(100)
        assertEquals(null, AppHost.startedIntent(main))
        assertTrue(main.supportFragmentManager.findFragmentByTag("popUpType") is DialogFragment)

        tab(main, R.id.navigation_home, HomeFragment::class.java)
        // An account with only the educator role cannot switch, so the switch circle is invisible.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.educator_circle).visibility)
    }

    /** Drags a row sideways across most of the list, as a finger does. */
    private fun swipe(list: RecyclerView, row: View) {
        // Touches at the row's vertical middle, so every event lands on that row.
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // All events share down time t, and each is recycled once dispatched.
        fun send(action: Int, x: Float, at: Long) = MotionEvent.obtain(t, at, action, x, y, 0).also {
            list.dispatchTouchEvent(it); it.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 10f, t)
        // Ten moves, 10 ms apart, each 8% of the width further. On a 1000 px list they run from x
        // 90 to 810, and the up event also lands at 810, 80% of the way across.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, 10f + step * list.width * 0.08f, t + step * 10)
        send(MotionEvent.ACTION_UP, 10f + list.width * 0.8f, t + 110)
        // Idles so the swipe's animation and the deletion it triggers can finish before the caller
        // checks the list.
        AppHost.idleFor(1000)
    }
}
