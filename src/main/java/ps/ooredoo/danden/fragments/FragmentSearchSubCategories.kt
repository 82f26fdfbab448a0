/*
 * Shows a category's sub-categories in a two-column grid and loads them one page at a time from
 * SearchViewModel. onViewCreated reads categoryId, wires the click and refresh listeners and, for
 * each new view, builds the adapter over the shared subCategories list. It also adds a scroll
 * listener that appends a null loading row and calls getCategory at the bottom of the grid.
 * getCategory requests page number page and either fills the empty list or swaps the loading row
 * for the new items. onRefresh clears the paging state before reloading, the search field opens
 * the categories screen, and the no-data view retries the load.
 */
package ps.ooredoo.danden.fragments

import adapters.MixedListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentSearchSubCategoriesBinding
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.CategoryBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.viewmodels.SearchViewModel

class FragmentSearchSubCategories : BaseFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    
    lateinit var binding: FragmentSearchSubCategoriesBinding
    lateinit var searchViewModel: SearchViewModel
    
    /**
     * Set from the inflater's context in onCreateView and used for the grid's layout manager.
     */
    lateinit var mContext: Context
    
    /**
     * Wraps subCategories itself rather than a copy of it, so every change to that list must be
     * followed by a matching notify call.
     */
    lateinit var searchSubCategoriesAdapter: MixedListAdapter
    
    /**
     * Sub-category entries plus at most one null loading row, since the scroll listener adds a
     * null only when none is present; it lives on the fragment, so it outlives a destroyed view.
     */
    val subCategories: ArrayList<Any?> = arrayListOf()
    
    val pageSize = 10
    
    /**
     * Number of the next page to request, starting at 0; for example, with totalPages 3 it goes 0,
     * 1, 2, 3, and at 3 hasMorePages turns false.
     */
    var page = 0
    
    /**
     * Stays false until a response sets it, so the scroll listener cannot ask for a page before
     * the first load returns.
     */
    var hasMorePages = false
    
    /**
     * Stays -1 when the fragment has no arguments; with arguments but no "categoryId" key,
     * Bundle.getInt gives 0.
     */
    var categoryId = -1
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSearchSubCategoriesBinding.inflate(inflater, container, false)
        mContext = inflater.context
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        if (arguments != null) categoryId = arguments?.getInt("categoryId")!!
        
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        (binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(this)
        (binding.acetSearch as AppCompatTextView).setOnClickListener(this)
        (binding.actvNoData as AppCompatTextView).setOnClickListener(this)
        
        // List setup runs only while the list has no adapter; loading runs only while no data is
        // retained, so retained data is neither reset nor fetched again.
        if ((binding.rvSubCategories as RecyclerView).adapter == null) {
            // A loading row left over from a previous view would have lost its observer with that
            // view's lifecycle, so it is dropped before the list is shown again.
            subCategories.remove(null)
            if (subCategories.isEmpty()) getCategory()
            
            searchSubCategoriesAdapter = MixedListAdapter(subCategories, 1)
            (binding.rvSubCategories as RecyclerView).adapter = searchSubCategoriesAdapter
            (binding.rvSubCategories as RecyclerView).layoutManager = GridLayoutManager(mContext, 2)
            (binding.rvSubCategories as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // At the end of the grid, the next page; a null entry is the loading placeholder.
                    if (dy > 0 && hasMorePages && !subCategories.contains(null) && !recyclerView.canScrollVertically(1)) {
                        // The placeholder goes at the end, so with 10 items it sits at index 10,
                        // and that is the position the adapter is told about.
                        subCategories.add(null)
                        searchSubCategoriesAdapter.notifyItemInserted(subCategories.size - 1)
                        getCategory()
                    }
                }
            })
        }
    }
    
    private fun getCategory() {

        // Offline, the spinner stops and the loading row goes, so the contains(null) check in the
        // scroll listener allows a later retry.
        if (!getNetworkStatusChecker().hasNetworkConnection()) {
            (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
            removeLoadingRow()
            return
        }
        
        hideErrorView()

        (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = true
        // Each call adds a new observer tied to the view's lifecycle; all three values are sent as
        // strings.
        searchViewModel.categoryResponseLiveData(
            categoryId.toString(),
            pageSize.toString(),
            page.toString()
        ).observe(viewLifecycleOwner) {
            (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false

            when (it) {
                is Success -> {
                    // Both casts assume the successful body is a ResponseObject whose data is a
                    // CategoryBO.
                    val response = it.body as ResponseObject<*>
                    val categoryBO = response.data as CategoryBO
                    if (!categoryBO.subCategories.isNullOrEmpty()) {
                        // The page advances only when the response holds sub-categories, so an
                        // empty page leaves page unchanged and ends the paging.
                        page++
                        
                        hasMorePages = page < categoryBO.totalPages
                        
                        // An empty list means a first load or one after a refresh, so the whole
                        // set is redrawn.
                        if (subCategories.isEmpty()) {
                            categoryBO.subCategories!!.forEach { subCategory ->
                                subCategories.add(subCategory.subCategory)
                            }
                            searchSubCategoriesAdapter.notifyDataSetChanged()
                        } else {
                            subCategories.apply {
                                // The loading row is the last entry, so its index is size - 1:
                                // with 10 items plus the null, positionStart is 10, the null is
                                // removed, and 10 new items are inserted at positions 10 to 19.
                                val positionStart = subCategories.size - 1

                                //Remove the Progress Wheel
                                subCategories.remove(null)

                                searchSubCategoriesAdapter.notifyItemRemoved(positionStart)

                                //Add the new data page plus we need to notify from the top of
                                //the Progress Wheel position
                                categoryBO.subCategories!!.forEach { subCategory ->
                                    subCategories.add(subCategory.subCategory)
                                }
                                searchSubCategoriesAdapter.notifyItemRangeInserted(
                                    positionStart,
                                    categoryBO.subCategories!!.size
                                )
                            }
                        }
                    } else {
                        removeLoadingRow()
                        hasMorePages = false
                    }
                }

                is Error -> {
                    // getCategory is passed along so the same request can be repeated.
                    handleError(it) {
                        getCategory()
                    }
                }
            }
        }
    }
    
    override fun onClick(v: View) {
        when (v.id) {
            R.id.acetSearch -> {
                val currentDestination = findNavController()
                    .currentDestination!!

                // Navigating only from this destination stops a second tap after navigation has
                // begun from firing an action that the new destination does not define, because
                // NavController throws for an unknown action.
                if (currentDestination.id == R.id.fragmentSearchSubCategories) {
                    findNavController()
                        .navigate(ActionOnlyNavDirections(R.id.action_fragmentSearchSubCategories_to_fragmentSearchCategories))
                }
            }
            
            R.id.actvNoData -> {
                getCategory()
            }
            
            else -> {
            }
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    /** Removes the null loading row, if the list holds one, and tells the adapter. */
    private fun removeLoadingRow() {
        // indexOf(null) finds the first null, which is the single loading row.
        val placeholderIndex = subCategories.indexOf(null)
        if (placeholderIndex >= 0) {
            subCategories.removeAt(placeholderIndex)
            searchSubCategoriesAdapter.notifyItemRemoved(placeholderIndex)
        }
    }

        /**
         * Online, the list is cleared and page reset, so the response goes through the empty-list
         * branch from page 0. Offline, the old list stays and getCategory only stops the spinner.
         */
        override fun onRefresh() {
        if (getNetworkStatusChecker().hasNetworkConnection()) {
            page = 0
            hasMorePages = false
            subCategories.clear()
            searchSubCategoriesAdapter.notifyDataSetChanged()
        }
        getCategory()
    }
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
