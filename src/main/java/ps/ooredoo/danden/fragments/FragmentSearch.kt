/*
 * Fetches a category list through SearchViewModel and shows it in a RecyclerView, with
 * pull-to-refresh and a tap on the no-data text as ways to reload. onCreateView builds the binding
 * from checked child views and stores the context, and then onViewCreated creates the view model,
 * attaches the listeners and starts the first load. loadCategories handles the first load, swipe
 * refreshes, retry taps and error retries: it shows the refresh indicator, observes the categories
 * LiveData and either builds the adapter or replaces the items of the one it has. Tapping the
 * search field moves to the search-categories destination.
 */
package ps.ooredoo.danden.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.MixedListAdapter
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentSearchBinding
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.CategoriesBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.viewmodels.SearchViewModel

class FragmentSearch : BaseFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Taken from the inflater in onCreateView and used to build the grid layout manager on the
     * first successful load.
     */
    lateinit var mContext: Context
    lateinit var searchViewModel: SearchViewModel
    /**
     * Created on the first successful load; later loads reuse it, and the rvCategory.adapter ==
     * null check decides which case applies.
     */
    lateinit var musicTypeRecyclerAdapter: MixedListAdapter
    lateinit var binding: FragmentSearchBinding
    companion object {
        const val initialIndex = 0
    }

    fun loadCategories() {
        hideErrorView()

        binding.searchCategorySwipeRefresh.isRefreshing = false
        getNetworkStatusChecker()
        // Shows the indicator for loads that a swipe did not start, such as the first load and
        // retry taps.
        binding.searchCategorySwipeRefresh.isRefreshing = true

        val liveData = searchViewModel.categoriesResponseLiveData()
        liveData.observe(viewLifecycleOwner) {
            val list = initialIndex
            // The indicator is cleared for both Success and Error results before they are handled.
            binding.searchCategorySwipeRefresh.isRefreshing = false
            if (it is Success) {
                // The result is unwrapped twice: the outer ResponseObject holds a CategoriesBO,
                // whose categories become the list items.
                val categories = ((it.data as ResponseObject<*>).data as CategoriesBO).categories

                // The first success attaches a new adapter with a one-column grid; later successes
                // keep that adapter and only swap its contents.
                if (binding.rvCategory.adapter == null) {
                    musicTypeRecyclerAdapter = MixedListAdapter(categories, list)
                    binding.rvCategory.adapter = musicTypeRecyclerAdapter
                    binding.rvCategory
                        .layoutManager = GridLayoutManager(mContext, 1)
                } else {
                    // Clearing before addAll replaces the list rather than appending, so a refresh
                    // that returns three categories leaves exactly three items.
                    musicTypeRecyclerAdapter.items.clear()
                    musicTypeRecyclerAdapter.items.addAll(categories)
                    musicTypeRecyclerAdapter.notifyDataSetChanged()
                }
                binding.rvCategory.visibility = View.VISIBLE
                binding.actvNoData.visibility = View.GONE
            } else if (it is Error) {
                // The lambda passed to handleError calls loadCategories again, which starts the
                // whole load over, including a new observer.
                handleError(it) {
                    val list2 = initialIndex
                    loadCategories()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)

        // Looks up every required child view; the first one that is missing is reported by its resource name
        var missingId = R.id.acetSearch
        // Each lookup sets missingId first, so a failed lookup leaves that ID for the exception
        // message after the block.
        run {
            val acetSearch = ViewBindings.findChildViewById<View>(view, R.id.acetSearch) as AppCompatTextView? ?: return@run
            missingId = R.id.actvNoData
            val actvNoData = ViewBindings.findChildViewById<View>(view, R.id.actvNoData) as AppCompatTextView? ?: return@run
            missingId = R.id.layout_error_loading_root
            val errorLoadingRoot = ViewBindings.findChildViewById<View>(view, R.id.layout_error_loading_root) ?: return@run
            missingId = R.id.rvCategory
            val rvCategory = ViewBindings.findChildViewById<View>(view, R.id.rvCategory) as RecyclerView? ?: return@run
            missingId = R.id.searchCategorySwipeRefresh
            val swipeRefresh = ViewBindings.findChildViewById<View>(view, R.id.searchCategorySwipeRefresh) as SwipeRefreshLayout? ?: return@run

            binding = FragmentSearchBinding(view as FrameLayout, acetSearch, actvNoData, errorLoadingRoot, rvCategory, swipeRefresh)

            mContext = inflater.context
            // A non-local return out of the inline run block; the throw below is reached only when
            // a view is missing.
            return binding.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onClick(view: View) {
        val resourceId: Int
        when (view.id) {
            R.id.acetSearch -> {
                // Navigation throws for an action that the current destination does not define, so
                // this check skips a second tap that comes after the move away from
                // fragmentSearch; the !! throws if the controller has no current destination.
                if (findNavController().currentDestination!!.id == R.id.fragmentSearch) {
                    resourceId = R.id.action_fragmentSearch_to_fragmentSearchCategories
                    findNavController().navigate(ActionOnlyNavDirections(resourceId))
                    return
                }
            }
            // Tapping the no-data text works as a manual retry of the load.
            R.id.actvNoData -> {
                loadCategories()
                return
            }
        }
    }

    /**
     * Called by the SwipeRefreshLayout when the user pulls down on the list.
     */
    override fun onRefresh() {
        loadCategories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model has to exist before loadCategories runs below, because that call reads it
        // at once.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        binding.searchCategorySwipeRefresh.setOnRefreshListener(this)
        binding.actvNoData.setOnClickListener(this)
        binding.acetSearch.setOnClickListener(this)
        // Starts the first load as soon as the listeners are attached.
        loadCategories()
    }
}
