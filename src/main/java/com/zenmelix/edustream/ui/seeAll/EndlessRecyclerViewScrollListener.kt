package com.zenmelix.edustream.ui.seeAll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener {
    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0

    // The current offset index of data you have loaded
    private var currentPage = 1

    // True if we are still waiting for the last set of data to load.
    private var loading = true

    private var shouldLoad = true

    // Sets the starting page index
    private val startingPageIndex = 1

    var mLayoutManager: RecyclerView.LayoutManager? = null

    constructor(layoutManager: LinearLayoutManager) {
        mLayoutManager = layoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        val totalItemCount = mLayoutManager!!.itemCount

        // This cast only holds because the constructor accepts only a LinearLayoutManager.
        lastVisibleItemPosition = (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // If the total item count is less than the previous one, assume the list is invalidated and should be reset back to the initial state
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            // When the list empties, loading stays true so that the next non-zero count counts as
            // a finished load.
            if (totalItemCount == 0) {
                loading = true
            }
        }

        // If it's still loading, we check to see if the dataset count has changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn't currently loading and the last item is visible, we execute onLoadMore to fetch the next page.
        if (!loading && lastVisibleItemPosition == totalItemCount -1) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, recyclerView)
            // This stays true until the item count grows, so reaching the same last row cannot
            // trigger a second request.
            loading = true
        }
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView ): Boolean

    /**
     * Call this when the list is replaced; the next growth from zero then ends the loading state.
     */
    fun resetState() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }
}
