/*
 * Adds scroll-driven paging for list fragments. The final onViewCreated adds a scroll listener
 * that checks isLoading and the page counters, then calls the subclass's loadMoreItems.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ps.ooredoo.danden.navigation.BaseFragment

abstract class BasePaginationFragment: BaseFragment() {

    /**
     * Set to true before each loadMoreItems call and never cleared here, so no page after that is
     * requested until the subclass resets it.
     */
    @JvmField var isLoading = false
    var currentPage = 0
    var totalPages = 0

    abstract val layoutManager: LinearLayoutManager
    abstract val recyclerView: RecyclerView

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row shows, one request at a time.
                if (!isLoading && currentPage < totalPages &&
                    layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
                    isLoading = true
                    // Incremented first, so loadMoreItems sees the page to fetch: with totalPages
                    // 3, pages 1 to 3 are asked for, then paging stops.
                    currentPage++
                    loadMoreItems()
                }
            }
        })
    }

    abstract fun loadMoreItems()
}
