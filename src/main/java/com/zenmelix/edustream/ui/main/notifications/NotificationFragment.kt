/*
 * Shows the user's notifications in a swipeable list that loads page by page. A swipe in either
 * direction deletes one notification, and a button deletes them all. When the list is empty or a
 * delete fails, the fragment switches to a no-data or error screen. onViewCreated builds the list
 * and requests page 1, and the scroll listener requests each later page. Every append, removal and
 * clear goes through the notifications list, which is also the adapter's backing list, and is
 * followed by notifyDataSetChanged.
 */
package com.zenmelix.edustream.ui.main.notifications

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Message
import com.zenmelix.edustream.data.apiModel.Notification
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.createProfile.DividerDecorator
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.seeAll.EndlessRecyclerViewScrollListener
import com.tsuryo.swipeablerv.SwipeLeftRightCallback
import com.tsuryo.swipeablerv.SwipeableRecyclerView

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class NotificationFragment : Fragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    internal lateinit var viewModel: NotificationViewModel
    internal lateinit var infiniteAdapter: NotificationEducationAdapter
    /**
     * This is the same list object handed to the adapter, so swipe positions index straight into
     * it. It must be changed in place (never reassigned) and followed by a notify call for the
     * screen to update.
     */
    private var notifications: ArrayList<Notification> = ArrayList<Notification>()
    /**
     * loadData attaches a new observer to the view model's single shared LiveData on every call,
     * so several observers fire for each response. Only the first observer that finds this flag
     * false appends the page, which stops a page being added more than once.
     */
    private var loadDataIsAlreadyCalled = false
    /**
     * Holds the last page requested. It starts at 1, and only the scroll listener advances it.
     */
    private var notificationPage = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run before onViewCreated reads viewModelFactory. Reading that lateinit field
        // before it is set would throw.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so its subscriptions are disposed only when
        // the fragment is finally destroyed.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(NotificationViewModel::class.java)
        (activity as MainActivity).hideOrShowShimmerLayout(false)
        // The adapter has to exist before loadData runs, because the response observer calls
        // infiniteAdapter.notifyDataSetChanged. The shimmer is passed false here and true once the
        // first response has been handled.
        setInfiniteRecyclerView()
        loadData(notificationPage)
        requireView().findViewById<AppCompatButton>(R.id.delete_all_notifications)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    val deleteAllNotificationsObserver = object : Observer<Resource<Message?>>{
                        override fun onChanged(resource: Resource<Message?>) {
                            // A non-null message marks a failure. The view model's error path
                            // fills message with the ApiError text.
                            if (resource.message != null){
                                showErrorScreen()
                            }else{
                                // The list is cleared rather than replaced, so the adapter keeps
                                // pointing at the same object.
                                notifications.clear()
                                infiniteAdapter.notifyDataSetChanged()
                                showNoDataScreen()
                            }
                        }
                    }
                    // Each click gets a fresh LiveData, so an observer from an earlier click never
                    // receives a later result.
                    viewModel.deleteAllNotifications()
                        .observe(viewLifecycleOwner,
                            deleteAllNotificationsObserver)
                }
            })
    }


    /**
     * Wires the layout manager, adapter and divider, then adds paging, swipe handling and swipe
     * visuals. The scroll listener shares this layoutManager instance, so both must stay the same
     * object.
     */
    private fun setInfiniteRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        infiniteAdapter = NotificationEducationAdapter(notifications)
        requireView().findViewById<SwipeableRecyclerView>(R.id.notification_recycler)
            .apply {
                this.layoutManager = layoutManager
                adapter = infiniteAdapter
                addItemDecoration(DividerDecorator(context))
            }

        val scrollListener = object : EndlessRecyclerViewScrollListener(
            layoutManager
        ) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ): Boolean {
                // Fetch only once the last item is on screen: with 20 items loaded, position 19
                // must be visible. The counter advances only when the next page is requested.
                if (totalItemsCount == layoutManager.findLastVisibleItemPosition() + 1) {
                    notificationPage += 1
                    // Resets the guard so the next page's response is appended once. Without this
                    // reset, every later page would be ignored.
                    loadDataIsAlreadyCalled = false
                    // The spinner is hidden again in loadData's observer when the response
                    // arrives.
                    requireView().findViewById<ProgressBar>(R.id.spinner).visibility =
                        View.VISIBLE
                    loadData(notificationPage)
                }
                return true
            }
        }
        requireView().findViewById<SwipeableRecyclerView>(R.id.notification_recycler)
            .addOnScrollListener(scrollListener)
        addOnSwipeListener()
        addBackgroundColorAndDeleteIconToSwipeableCard()
    }

    /**
     * Both directions get the same red background and delete icon, because the listener deletes on
     * either swipe.
     */
    private fun addBackgroundColorAndDeleteIconToSwipeableCard() {
        requireView().findViewById<SwipeableRecyclerView>(R.id.notification_recycler)
            .setRightBg(R.color.red)
        requireView().findViewById<SwipeableRecyclerView>(R.id.notification_recycler)
            .setRightImage(R.mipmap.delete_notification_icon)
        requireView().findViewById<SwipeableRecyclerView>(R.id.notification_recycler)
            .setLeftBg(R.color.red)
        requireView().findViewById<SwipeableRecyclerView>(R.id.notification_recycler)
            .setLeftImage(R.mipmap.delete_notification_icon)
    }

    private fun addOnSwipeListener() {
        requireView().findViewById<SwipeableRecyclerView>(R.id.notification_recycler)
            .setListener(object : SwipeLeftRightCallback.Listener {
                // Passing the Notification object, not the position, lets the observer remove it
                // by equality after the request returns, even if positions have shifted by then.
                override fun onSwipedRight(position: Int) {
                    viewModel.deleteNotification(notifications[position])
                        .observe(viewLifecycleOwner,
                            deleteNotificationObserver
                        )
                }

                override fun onSwipedLeft(position: Int) {
                    viewModel.deleteNotification(
                        notifications[position]
                    )
                        .observe(viewLifecycleOwner,
                            deleteNotificationObserver
                        )
                }
            })
    }

    /**
     * One observer is shared by every swipe, while each swipe observes its own new LiveData. It
     * works only from what the result carries, so the order in which results come back does not
     * matter.
     */
    private val deleteNotificationObserver =
        object : Observer<Resource<Notification?>> {
            override fun onChanged(resource: Resource<Notification?>) {
                if (resource.message != null){
                    showErrorScreen()
                }else{
                    // On success, data is the Notification instance passed to deleteNotification,
                    // so remove matches it by equality.
                    notifications.remove(resource.data)
                    infiniteAdapter.notifyDataSetChanged()
                    if (notifications.isEmpty())
                        showNoDataScreen()
                }
            }
        }

    /**
     * Observes the view model's shared fetch LiveData for the given page. The same LiveData serves
     * all pages, which is why the guard flag and the null reset below are needed.
     */
    private fun loadData(page: Int) {
        val notificationObserver =
            object : Observer<Resource<ArrayList<Notification>?>> {
                override fun onChanged(resource: Resource<ArrayList<Notification>?>?) {
                    // After the reset below, every attached observer receives null, and this check
                    // skips it.
                    if (resource != null) {
                        if (!loadDataIsAlreadyCalled) {
                            resource.data?.let { notifications.addAll(it) }
                            infiniteAdapter.notifyDataSetChanged()
                            loadDataIsAlreadyCalled = true
                        }
                        requireView().findViewById<ProgressBar>(R.id.spinner).visibility =
                            View.GONE
                        // The value is cleared after use. A LiveData hands its current value to
                        // each newly attached observer, so without this reset the next loadData
                        // call would be handed this page again.
                        viewModel.notificationLiveData.value=null
                        // If page 1 came back empty, the no-data screen is shown. Otherwise the
                        // delete-all button appears.
                        if (notifications.isEmpty())
                            showNoDataScreen()
                        else
                            requireView().findViewById<AppCompatButton>(
                                R.id.delete_all_notifications)
                                .visibility = View.VISIBLE
                        (activity as MainActivity).hideOrShowShimmerLayout(true)
                    }
                }
            }
        viewModel.getNotifications(page).observe(
            viewLifecycleOwner,
             notificationObserver
        )
    }
    /**
     * The no-data screen shows the title and an empty extended description, and hides the
     * delete-all button, the short description and the go-home button.
     */
    internal fun showNoDataScreen() {
        activity?.getDrawable(R.drawable.notifications_no_data)?.let {
            setupErrorScreenData(
                activity?.getString(R.string.nothing_new).toString(), it,"")
        }
        requireView().findViewById<AppCompatButton>(R.id.delete_all_notifications)
            .visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.error_description)
            .visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.error_title)
            .visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.error_extended_description)
            .visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.go_home_error_button)
            .visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.error_occurred_screen)
            .visibility = View.VISIBLE
    }

    /**
     * Only fills text and image. Each caller decides which of these views are visible.
     */
    private fun setupErrorScreenData(
        title: String,
        imageDrawable: Drawable,
        description: String
    ) {
        requireView().findViewById<TextView>(R.id.error_title)
            .text = title
        requireView().findViewById<ImageView>(R.id.error_image)
            .setImageDrawable(imageDrawable)
        requireView().findViewById<TextView>(R.id.error_extended_description)
            .text = description
    }

    /**
     * Unlike the no-data screen, this one shows the go-home button and hides both the title and
     * the extended description.
     */
    internal fun showErrorScreen() {
        activity?.getDrawable(R.drawable.common_error)?.let {
            setupErrorScreenData(
                activity?.getString(R.string.error_occured).toString(), it,"")
        }
        requireView().findViewById<View>(R.id.error_occurred_screen)
            .visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.go_home_error_button)
            .visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.error_extended_description)
            .visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.error_title)
            .visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.go_home_error_button)
            .setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View) {
                    // Starts a new MainActivity and finishes the current one, so the whole screen
                    // is rebuilt from scratch.
                    startActivity(Intent(activity,
                        MainActivity::class.java))
                    activity?.finish()
                }
            })
    }
}
