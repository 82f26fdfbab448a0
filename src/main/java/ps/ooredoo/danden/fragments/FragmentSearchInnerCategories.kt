/*
 * Shows one category's subcategories as a paged list. It fetches pages of ten through
 * SearchViewModel and appends them to subCategoryList, which SearchInnerAdapter shares and
 * renders. Every fetch goes through loadCategories, which runs on view creation, swipe refresh, a
 * tap on the no-data view, or a scroll to the bottom. Each non-empty page advances pageIndex and
 * recomputes isLastPage. Wishlist callbacks from the adapter send add or remove requests, then
 * mark the matching tone in every subcategory and refresh that row's inner adapter.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.SearchInnerAdapter
import app.databinding.SearchInnerCategoriesBinding
import ps.ooredoo.danden.utils.ToastHelper
import com.google.gson.JsonObject
import listeners.WishListManager
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.CategoryBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.SubCategoriesNewBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.SearchViewModel

class FragmentSearchInnerCategories : BaseFragment(), WishListManager, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: SearchInnerCategoriesBinding
    private val viewModel: SearchViewModel by viewModels()

    /**
     * Replaced from the fragment arguments in onViewCreated. Bundle.getInt yields 0 when the key
     * is absent, and the !! throws only when there are no arguments at all.
     */
    var categoryId: Int = -1
    var categoryName = ""

    val pageSize = 10
    /**
     * The adapter is given this same list instance, so rows appended here reach the adapter
     * without reassigning its list.
     */
    val subCategoryList = ArrayList<SubCategoriesNewBO>()
    lateinit var searchInnerAdapter: SearchInnerAdapter
    /**
     * Counts pages received with at least one subcategory and is sent as the page number of the
     * next request. isLastPage then stops loads triggered by scrolling.
     */
    var pageIndex = 0
    var isLastPage = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SearchInnerCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        categoryId = arguments?.getInt("categoryId")!!
        // toString on a missing value gives the text "null", which would then appear as the title.
        categoryName = arguments?.getString("categoryName").toString()

        (binding.ivBack as ImageView).setOnClickListener(this)
        (binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(this)
        (binding.acetSearch as AppCompatTextView).setOnClickListener(this)
        (binding.actvNoData as AppCompatTextView).setOnClickListener(this)
        loadCategories()

        searchInnerAdapter = SearchInnerAdapter(this)
        (binding.recyclerView as RecyclerView).run {
            layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false
            )
            adapter = searchInnerAdapter
            setHasFixedSize(true)
        }

        // The list is still empty at this point, so this only binds the shared instance; rows
        // arrive through loadCategories.
        searchInnerAdapter.list = subCategoryList
        searchInnerAdapter.notifyDataSetChanged()

        // Requests the next page once the list has been scrolled to its end
        (binding.recyclerView as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the bottom is reached. The isRefreshing
                // check stops a second request while one is running, because loadCategories sets
                // it true until the response comes back.
                if (!isLastPage && !recyclerView.canScrollVertically(1)
                    && !(binding.swipeRefresh as SwipeRefreshLayout).isRefreshing
                ) {
                    loadCategories()
                }
            }
        })

        (binding.tvTitle as AppCompatTextView).text = categoryName
    }

    fun loadCategories() {
        hideErrorView()
        (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = true
        // The request uses the current pageIndex, so callers such as onRefresh and the no-data
        // retry fetch whichever page comes next.
        viewModel.categoryResponseLiveData(
            categoryId.toString(), pageSize.toString(), pageIndex.toString()
        ).observe(viewLifecycleOwner, Observer {

            (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
            when (it) {
                is Success -> {
                    val categoryBO = (it.value as ResponseObject<*>).data as CategoryBO
                    // An empty or null page changes neither pageIndex nor isLastPage, and adds no
                    // rows.
                    if (!categoryBO.subCategories.isNullOrEmpty()) {
                        // For example, with totalPages 3, the third page raises pageIndex to 3,
                        // making isLastPage true, and scrolling stops requesting more.
                        pageIndex++

                        isLastPage = pageIndex >= categoryBO.totalPages
                        // The first page redraws the whole list. Later pages only announce the
                        // inserted range: with 10 rows held and 10 arriving, the range starts at
                        // 10 with a count of 10.
                        if (subCategoryList.isNullOrEmpty()) {
                            categoryBO.subCategories.forEach {
                                subCategoryList.add(it)
                            }
                            searchInnerAdapter.notifyDataSetChanged()
                        } else {
                            val size = subCategoryList.size
                            categoryBO.subCategories.forEach {
                                subCategoryList.add(it)
                            }
                            searchInnerAdapter.notifyItemRangeInserted(
                                size, categoryBO.subCategories.size
                            )
                        }
                    }
                }
                is Error -> {
                    // The lambda is the retry action handed to handleError and re-runs the same
                    // page request.
                    handleError(it) {
                        loadCategories()
                    }
                }
            }
        })
    }

    /**
     * Acts only when the response action is 0. The server message is shown, falling back to the
     * string resource when it is null.
     */
    override fun removeFromWishlist(
        toneId: Int, wishListId: Int, adapterPosition: Int, isFromDetail: Boolean
    ) {
        viewModel.removeFromWishList(JsonObject().apply {
            addProperty("wishlistId", wishListId)
        }).observe(this, Observer {
            when (it) {
                is Success -> {
                    if ((it.value as ResponseObject<*>).action == 0) {
                        val message = (it.value as ResponseObject<*>).message
                            ?: getString(R.string.tune_removed_from_wishlist)
                        ToastHelper.showToast(message, requireContext())
                        val innerAdapter = this@FragmentSearchInnerCategories.subCategoryList
                        // Every subcategory is scanned because one tone may appear in several of
                        // them. The index in subCategoryList selects the row's inner adapter, and
                        // position is the tone's place within that row. The !! throws if a
                        // subcategory has no tone list.
                        innerAdapter.forEachIndexed { index, it ->
                            it.subCategoryTones!!.forEachIndexed { position, it ->
                                if (toneId.toString() == it.toneId) {
                                    it.isWishListed = false
                                    it.wishListId = null
                                    this@FragmentSearchInnerCategories.searchInnerAdapter.innerAdapters[
                                        index
                                    ]?.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }
                is Error -> {
                    handleFragmentFailure(it)
                }
            }
        })
    }

    /**
     * Mirrors removeFromWishlist, but it also stores the wishlist id returned in AddWishlistBO on
     * each matching tone. removeFromWishlist later needs that id to send its request.
     */
    override fun addToWishlist(
        action: Boolean, toneId: Int, adapterPosition: Int
    ) {
        viewModel.addToWishlistLiveData(JsonObject().apply {
            addProperty("toneId", toneId)
        }).observe(this, Observer {
            when (it) {
                is Success -> {

                    if ((it.value as ResponseObject<*>).action == 0) {
                        val response = it.value as ResponseObject<*>
                        val message = response.message
                            ?: getString(R.string.tune_added_to_wishlist)
                        ToastHelper.showToast(message, requireContext())
                        val innerAdapter = this@FragmentSearchInnerCategories.subCategoryList

                        innerAdapter.forEachIndexed { index, it ->
                            it.subCategoryTones!!.forEachIndexed { position, it ->
                                if (toneId.toString() == it.toneId) {
                                    it.isWishListed = true
                                    // The id is null when the response carries none, leaving the
                                    // tone marked but without an id.
                                    it.wishListId = (response.data as AddWishlistBO).wishlistId?.toInt()
                                    this@FragmentSearchInnerCategories.searchInnerAdapter.innerAdapters[
                                        index
                                    ]?.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }
                is Error -> {
                    handleFragmentFailure(it)
                }
            }
        })
    }

    /**
     * Pull-to-refresh shares the paging path and fetches with the current pageIndex.
     */
    override fun onRefresh() {
        loadCategories()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.acetSearch -> {
                // Navigating only from this destination keeps a repeated tap from issuing the
                // action again after navigation has already left. NavController.navigate throws
                // when the action is not available from the current destination.
                if (findNavController().currentDestination!!.id == R.id.fragmentSearchInnerCategories) {
                    findNavController()
                        .navigate(ActionOnlyNavDirections(R.id.action_fragmentSearchInnerCategories_to_fragmentSearchCategories))
                }
            }

            R.id.actvNoData -> {
                loadCategories()
            }

            R.id.iv_back -> {
                // The same destination check keeps a second tap from popping a further entry off
                // the back stack.
                if (findNavController().currentDestination?.id == R.id.fragmentSearchInnerCategories) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
