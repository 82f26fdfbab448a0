/*
 * Shows a paged list of tones for one subcategory, and lets the user add or remove each tone from
 * the wishlist. The fragment and the adapter share one CombinedAll, and its toneList is the data
 * the adapter draws. When the user scrolls to the bottom, the scroll listener adds a null footer
 * row and calls fetchSubCategoryTones. The fetch callback then fills or extends toneList, removes
 * the footer and clears isLoading. The adapter's wishlist callbacks send requests through
 * SearchViewModel, and on success they update and redraw only the affected row.
 */
package ps.ooredoo.danden.fragments

import adapters.CombinedAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ps.ooredoo.danden.utils.ToastHelper
import com.google.gson.JsonObject
import androidx.navigation.fragment.findNavController
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import app.databinding.FragmentSubCategoryTonesBinding
import ps.ooredoo.danden.dialogues.ToneOptionsDialog
import ps.ooredoo.danden.models.CombinedAll
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.SearchViewModel
import listeners.WishListManager
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.SubCategoryTonesNewBO

class FragmentSubCategoryTones : BaseFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    WishListManager {

    private lateinit var binding: FragmentSubCategoryTonesBinding
    private var subCategoryId = -1
    private var subCatName = ""

    /**
     * Zero-based page number sent as pageNumber. It goes up only when a page comes back with
     * tones, so an empty or failed page is requested again next time.
     */
    private var currentPage = 0
    private val pageSize = 10
    /**
     * The scroll listener sets this before a fetch, and the end of every fetch callback clears it.
     * It stops a second page request while one is still pending.
     */
    private var isLoading = false
    private var isLastPage = false
    private lateinit var mContext: Context
    private lateinit var recyclerAlternative: CombinedAdapter
    /**
     * The adapter is built over this same instance, so every change to toneList must be followed
     * by a notify call on recyclerAlternative.
     */
    private val combinedAll: CombinedAll = CombinedAll()
    private lateinit var searchViewModel: SearchViewModel
    var layoutManager: LinearLayoutManager? = null
    private var visibleCount = 0
    private var firstVisiblePosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sub_category_tones, container, false)
        binding = FragmentSubCategoryTonesBinding.bind(view)

        // Kept because onViewCreated uses it to build the adapter and the layout manager.
        mContext = inflater.context

        return binding.root
    }


    /**
     * position indexes combinedAll.toneList. The row changes only when the response action is 0;
     * for any other action, only the server message or the default text is shown.
     */
    override fun addToWishlist(isChecked: Boolean, toneId: Int, position: Int) {
        requireActivity()
        val jsonObject = JsonObject()
        jsonObject.addProperty("toneId", toneId)
        searchViewModel.addToWishlistLiveData(jsonObject).observe(this) {
            when (it) {
                is Success -> {
                    val message = (it.data as ResponseObject<*>).message ?: getString(R.string.tune_added_to_wishlist)
                    ToastHelper.showToast(message, requireContext())
                    if ((it.data as ResponseObject<*>).action == 0) {
                        // The returned wishlist id is stored on the tone so that
                        // removeFromWishlist can send it back later.
                        combinedAll.toneList?.get(position)?.wishListId =
                            ((it.data as ResponseObject<*>).data as AddWishlistBO).wishlistId?.toInt()
                        combinedAll.toneList?.get(position)?.isWishListed = true
                        recyclerAlternative.notifyItemChanged(position)
                    }
                }

                is Error -> {
                    handleFragmentFailure(this, it)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Works like addToWishlist but sends wishlistId. When action is 0, it clears the stored id and
     * the flag, then redraws the row.
     */
    override fun removeFromWishlist(
        toneId: Int,
        wishlistId: Int,
        position: Int,
        isChecked: Boolean,
    ) {
        requireActivity()
        val jsonObject = JsonObject()
        jsonObject.addProperty("wishlistId", wishlistId)
        searchViewModel.removeFromWishList(jsonObject).observe(this) {
            when (it) {
                is Success -> {
                    val message =
                        (it.data as ResponseObject<*>).message ?: getString(R.string.tune_removed_from_wishlist)
                    ToastHelper.showToast(message, requireContext())
                    if ((it.data as ResponseObject<*>).action == 0) {
                        combinedAll.toneList?.get(position)?.wishListId = null
                        combinedAll.toneList?.get(position)?.isWishListed = false
                        recyclerAlternative.notifyItemChanged(position)
                    }
                }

                is Error -> {
                    handleFragmentFailure(this, it)
                }

                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, subCategoryId stays -1 and the title stays empty.
        if (arguments != null) {
            subCategoryId = requireArguments().getInt("subCategoryId")
            subCatName = requireArguments()["subCatName"].toString()
        }
        searchViewModel = ViewModelProvider(this)[SearchViewModel::class.java]

        binding.tvTitle.text = subCatName



        // A tap on an item opens ToneOptionsDialog for that tone. When the dialog calls back, only
        // that row is redrawn.
        recyclerAlternative =
            CombinedAdapter(
                combinedAll,
                mContext.resources.getString(R.string.tunes),
                this
            ) { it, _, position ->
                ToneOptionsDialog(it!!) {
                    recyclerAlternative.notifyItemChanged(position)
                }.show(childFragmentManager, "")
            }
        binding.rvSubCategoryTones.adapter = recyclerAlternative
        layoutManager = LinearLayoutManager(mContext)
        binding.rvSubCategoryTones.layoutManager = layoutManager

        binding.rvSubCategoryTones.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) { // only scroll down
                    layoutManager?.let {
                        visibleCount = it.childCount
                        firstVisiblePosition = it.findFirstVisibleItemPosition()
                    }
                    // Loading starts when the last item is visible. For example, with childCount
                    // 6, first visible position 4 and itemCount 10, 6+4=10 >= 10, so the next page
                    // is requested.
                    if ((visibleCount + firstVisiblePosition) >= layoutManager?.itemCount!!) {
                        if (!isLoading && !isLastPage) {
                            isLoading = true
                            // a null entry is shown as the loading footer
                            combinedAll.toneList?.add(null)
                            // The footer was just appended, so its index is size-1.
                            recyclerAlternative.notifyItemInserted((combinedAll.toneList?.size ?: 1) - 1)
                            fetchSubCategoryTones()
                        }
                    }
                }
            }
        })

        // combinedAll is a field, so the list outlives the view while the fragment instance is
        // kept. In that case a returning view reuses the loaded tones instead of fetching again.
        if (combinedAll.toneList.isNullOrEmpty() || isLoading) {
            fetchSubCategoryTones()
        }
        binding.ivBack.setOnClickListener(this)

    }

    private fun fetchSubCategoryTones() {
        requireActivity()
        // This local object shadows the field of the same name, so this.subCategoryId is needed to
        // read the field.
        val subCategoryId = JsonObject()
        subCategoryId.addProperty("subCategoryId", this.subCategoryId)
        subCategoryId.addProperty("pageNumber", currentPage)
        subCategoryId.addProperty("pageSize", pageSize)

        searchViewModel.subCategoryTonesResponseLiveData(subCategoryId)
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Success -> {
                        // Assumes a Success result wraps a ResponseObject whose data is a
                        // SubCategoryTonesNewBO.
                        val body = (it.data as ResponseObject<*>).data as SubCategoryTonesNewBO
                        val categoryTones = body.categoryTones
                        if (!categoryTones.isNullOrEmpty()) {
                            // Example: with 10 tones plus the footer (size 11), count 10 and total
                            // 20 give 11-1+10=20 >= 20, so this is the last page. On the first
                            // load toneList is null, so the sum is 0+count.
                            currentPage++
                            // the loading footer is not counted as a loaded tone
                            isLastPage =
                                (combinedAll.toneList?.size
                                    ?: 1) - 1 + body.count >= body.total
                            // On the first page the whole list is replaced and fully refreshed.
                            if (combinedAll.toneList.isNullOrEmpty()) {
                                combinedAll.toneList = categoryTones.toCollection(ArrayList())
                                recyclerAlternative.notifyDataSetChanged()
                            } else {
                                // On later pages lastIndex is the footer's position. For example,
                                // with 10 tones and a footer, the footer at index 10 is removed
                                // and the new tones are inserted at indexes 10 and up.
                                val lastIndex = (combinedAll.toneList?.size ?: 0) - 1
                                combinedAll.toneList?.remove(null)
                                recyclerAlternative.notifyItemRemoved(lastIndex)
                                combinedAll.toneList?.addAll(categoryTones)
                                recyclerAlternative.notifyItemRangeInserted(lastIndex, categoryTones.size)
                            }
                        }
                    }

                    is Error -> {
                        handleFragmentFailure(this, it)
                    }

                    else -> {}
                }
                // Runs after every result, including errors and empty pages, so the footer never
                // stays on screen. After the success path has already removed it, nothing matches
                // here.
                if (combinedAll.toneList?.contains(null) == true) {
                    val lastIndex = (combinedAll.toneList?.size ?: 0) - 1
                    combinedAll.toneList?.remove(null)
                    recyclerAlternative.notifyItemRemoved(lastIndex)
                }
                isLoading = false
            }
    }

    /**
     * Only the back icon is handled, and it pops the navigation stack.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Requests the page at currentPage. A non-empty result is added to the list the same way as a
     * page loaded by scrolling.
     */
    override fun onRefresh() {
        fetchSubCategoryTones()
    }

}
