/*
 * Shows a paged list of educations for the status given in the launching intent, lets the user
 * flip the rating sort order and filters loaded items by title as the user types. onCreate reads
 * the status, sets the title, builds the recycler with an endless-scroll listener and then
 * requests page 1. Each load observes view model data and then replaces or extends the shared
 * educations list before handing it to the adapter. Paging is switched off while the search view
 * is open, and getAllVideos gathers one education's video URLs and opens a preview screen.
 */
package com.zenmelix.edustream.ui.seeAll

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Educations
import com.zenmelix.edustream.data.apiModel.MainEducation
import com.zenmelix.edustream.data.apiModel.Video
import com.zenmelix.edustream.ui.createEducation.PreviewVideosActivity
import com.zenmelix.edustream.ui.createProfile.DividerDecorator

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_see_all.*

import javax.inject.Inject

class SeeAllActivity : BaseActivity() {
    private lateinit var status: String
    private lateinit var infiniteAdapter: InfiniteEducationAdapter
    /**
     * loadData points this at a new ArrayList on each response, so searchByName always filters the
     * most recently loaded set.
     */
    private var educations = arrayListOf<MainEducation>()
    /**
     * False while the search view is open, so scrolling through filtered results does not append
     * new pages.
     */
    private var isScrollListenerActive = true
    /**
     * Starts as ASC_RATING to match the downward arrow tag set in setFilterByRating and the
     * default sort of loadData.
     */
    private var sortOption = SortOptions.ASC_RATING
    /**
     * Last page requested; onLoadMore raises it and the rating toggle sets it back to 1.
     */
    private var pageToLoad: Int = 1

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SeeAllViewModel

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var scrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_see_all)
        // The !! throws if the activity was started without a "status" extra.
        status = intent.getStringExtra("status")!!
        viewModel =
            ViewModelProviders.of(this, viewModelFactory)
                .get(SeeAllViewModel::class.java)
        // Must run before setInfiniteRecyclerView and loadData, because it can rewrite status and
        // both of those read it.
        setTitle()
        setBackButtonAction()
        setInfiniteRecyclerView()
        notification_title.visibility = View.GONE
        shimmer_layout.startShimmerAnimation()
        loadData(pageToLoad)
        setSearchAction()
        setFilterByRating()
    }

    private fun setSearchAction() {
        search.apply {
            setOnCloseListener(SearchView.OnCloseListener {
                titleGroup.visibility = View.VISIBLE
                isScrollListenerActive = true
                filterGroup.visibility = View.VISIBLE
                // Returning false lets SearchView run its default close handling after the title
                // and filter controls are shown again.
                return@OnCloseListener false
            })
            setOnSearchClickListener(View.OnClickListener {
                titleGroup.visibility = View.INVISIBLE
                isScrollListenerActive = false
                filterGroup.visibility = View.INVISIBLE
            })

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    searchByName(newText)
                    return false
                }
            })
        }
    }

    /**
     * Works only on loaded pages and makes no request: it copies the list and keeps titles that
     * start with the text, ignoring case. For example, "ma" keeps "Math basics" but drops "Applied
     * math". Empty text keeps every item, and null text changes nothing. A null title makes the !!
     * throw.
     */
    private fun searchByName(name: String?) {
        val educationList = arrayListOf<MainEducation>().apply { addAll(educations) }
        name?.let {
            educationList.removeIf { currentEdu -> !currentEdu.title!!.toUpperCase().startsWith(it.toUpperCase()) }
            infiniteAdapter.reloadItems(educationList)
        }
    }

    private fun setFilterByRating() {
        // The tag stores the id of the arrow that is shown and serves as the toggle state for each
        // click.
        ratingFilterView.tag = R.drawable.baseline_arrow_downward_black_36
        ratingFilterView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Paging restarts together with pageToLoad, because the new sort order reloads
                // from page 1 and replaces the list.
                scrollListener.resetState()
                pageToLoad = 1

                if (view.tag == R.drawable.baseline_arrow_downward_black_36) {
                    ratingFilterImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@SeeAllActivity,
                            R.drawable.baseline_arrow_upward_black_36
                        )
                    )
                    ratingFilterView.tag = R.drawable.baseline_arrow_upward_black_36

                    sortOption = SortOptions.DESC_RATING
                    loadData(1, sortOption.value)
                } else {
                    ratingFilterImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@SeeAllActivity,
                            R.drawable.baseline_arrow_downward_black_36
                        )
                    )
                    ratingFilterView.tag = R.drawable.baseline_arrow_downward_black_36

                    sortOption = SortOptions.ASC_RATING
                    loadData(1, sortOption.value)
                }
            }
        })
    }

    private fun setTitle() {
        when (status) {
            "latest" -> {
                see_all_title.text = getText(R.string.latest)
                status = "toDo"
            }

            "toDo" -> {
                see_all_title.text = getText(R.string.to_do)
            }

            "inProgress" -> {
                see_all_title.text = getText(R.string.in_progress)
            }

            "finished" -> {
                see_all_title.text = getText(R.string.finished)
            }

            "published" -> {
                see_all_title.text = getText(R.string.my_videos)
            }
        }
    }

    /**
     * Each call observes the data returned for that page with this activity's lifecycle. If the
     * response has no educations, the list stays as it was, but the adapter is still reloaded and
     * the spinner hidden.
     */
    private fun loadData(page: Int, sortBy: String = SortOptions.ASC_RATING.value) {
        val latestObserver = object : Observer<Resource<Educations>> {
            override fun onChanged(t: Resource<Educations>) {
                shimmer_layout.visibility = View.GONE
                shimmer_layout.stopShimmerAnimation()
                infinite_recycler.visibility = View.VISIBLE
                educations.apply {
                    t.data?.educations?.let {
                        // Further pages are appended without duplicates, the first page replaces the list
                        educations = if (page != 1) {
                            addAll(it)
                            // For example, loaded ids [1, 2, 3] plus a page with [3, 4] give [1,
                            // 2, 3, 4]; distinctBy keeps the first item for each id.
                            ArrayList(distinctBy { education -> education.id })
                        } else {
                            ArrayList(it)
                        }

                    }
                }
                infiniteAdapter.reloadItems(educations)
                spinner.visibility = View.GONE
            }
        }
        // The profile type is read from the "profileT" preference, with an empty string as the
        // default.
        val profileType = sharedPreferences.getString("profileT", "")!!
        viewModel.getEducations(profileType, status, page, null, sortBy, null)
            .observe(this, latestObserver)

    }

    private fun setBackButtonAction() {
        back_arrow_larger_view.setOnClickListener {
            finish()
        }
    }

    private fun setInfiniteRecyclerView() {
        val manager = LinearLayoutManager(this)


        infiniteAdapter = InfiniteEducationAdapter(educations, status)
        infinite_recycler.apply {
            layoutManager = manager
            adapter = infiniteAdapter
            addItemDecoration(DividerDecorator(context))
        }
        // While paging is on, pageToLoad goes up on every callback. A request is sent only when
        // the last item is visible. For example, with 20 items it fires when
        // findLastVisibleItemPosition returns 19.
        scrollListener = object : EndlessRecyclerViewScrollListener(manager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView): Boolean {
                if (isScrollListenerActive) {
                    pageToLoad += 1
                    if (totalItemsCount == manager.findLastVisibleItemPosition() + 1) {
                        spinner.visibility = View.VISIBLE
                        loadData(pageToLoad, sortOption.value)
                    }
                }

                return true
            }
        }
        infinite_recycler.addOnScrollListener(scrollListener)
    }

    /**
     * Shows the fragment holder, swaps in the fragment under tagName and puts it on the back stack
     * so Back removes it. Only the enter animation is set, and only when loadAnimation is true.
     */
    fun setFragment(fragment: Fragment, loadAnimation: Boolean = false, tagName: String) {
        this.findViewById<FrameLayout>(R.id.fragment_holder).visibility = View.VISIBLE
        this.supportFragmentManager.beginTransaction().also {
            if (loadAnimation)
                it.setCustomAnimations(R.anim.bottom_to_original, 0, 0, 0)
        }.replace(com.zenmelix.gat.R.id.fragment_holder, fragment, tagName).addToBackStack(tagName).commit()
    }

    /**
     * Collects the non-null video URLs in response order and passes them to PreviewVideosActivity
     * under "videos_urls". The URL list is created once per call and shared by every emission the
     * observer receives.
     */
    fun getAllVideos(educationId: Int) {
        val videosUrl: ArrayList<String> = arrayListOf()
        val videosObserver = object : Observer<Resource<ArrayList<Video>>> {
            override fun onChanged(t: Resource<ArrayList<Video>>) {
                // A failed request has no data and opens nothing.
                (t.data ?: return).forEach {
                    it.url?.let { url -> videosUrl.add(url) }
                }

                var previewIntent = Intent(this@SeeAllActivity, PreviewVideosActivity::class.java)
                previewIntent.putStringArrayListExtra("videos_urls", videosUrl)
                startActivity(previewIntent)
            }
        }
        viewModel.getAllVideosBy(educationId).observe(this, videosObserver)
    }
}
