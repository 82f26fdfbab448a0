/*
 * Shows a paged list of either albums or tones for one named list and loads further pages as the
 * user scrolls to the end. The arguments supply the title and type in onCreate. onViewCreated
 * builds the adapter around the shared CombinedAll holder, attaches the scroll listener and sends
 * the first request. Each request observes view-model LiveData: on success it either fills an
 * empty list or appends to the existing one after removing the null placeholder row the scroll
 * listener added, and it advances page and recomputes isAllLoaded. The option dialogs and wishlist
 * callbacks either refresh one row in place or reset paging and reload from page zero.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import adapters.CombinedAdapter
import ps.ooredoo.danden.utils.ToastHelper
import com.google.gson.JsonObject
import app.databinding.FragmentViewAllBinding
import listeners.PromoTunesListener
import listeners.WishListManager
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.AlbumOptionsDialog
import ps.ooredoo.danden.dialogues.ToneOptionsDialog
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.AlbumDetailsBO
import ps.ooredoo.danden.models.CombinedAll
import ps.ooredoo.danden.models.FeaturedAlbumBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.models.ViewAllBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.ViewAllViewModel

/**
 * Acts as the click listener for the back arrow and as the PromoTunesListener handed to the
 * adapter, and also takes the WishListManager add and remove callbacks.
 */
class FragmentViewAll : BaseFragment(), View.OnClickListener,
    PromoTunesListener, WishListManager {

    lateinit var viewAllViewModel: ViewAllViewModel
    /**
     * Zero-based page index sent as "page". It rises only after a success with a non-empty page
     * and is set back to 0 when an options dialog reloads the list.
     */
    var page = 0
    /**
     * Set by the scroll listener before it adds the placeholder and requests a page, and cleared
     * at the end of every observer emission, whether success or error.
     */
    @JvmField var isLoading = false
    var visibleCount = 0
    /**
     * Holds the first visible adapter position, not a count, so adding visibleCount to it gives
     * the index just past the last visible row.
     */
    var previousCount = 0
    /**
     * Becomes true once the rows held plus the rows just received reach the server's total, which
     * stops the scroll listener from requesting more.
     */
    var isAllLoaded = false
    lateinit var viewAllAdapter: CombinedAdapter
    lateinit var binding: FragmentViewAllBinding
    /**
     * Used as the screen title and as the "albumOf" or "tuneOf" filter value. It is set only when
     * arguments exist, so the fragment must be created with an arguments bundle before
     * onViewCreated reads it.
     */
    lateinit var toneListName: String
    /**
     * 1 selects albums and 2 selects tones. Any other value gets no first request, and the scroll
     * listener treats it as tones.
     */
    var typeId = 1
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Sent as "size" with every page request.
     */
    val pageSize = 10
    /**
     * The same instance is passed to the adapter, so changes to its lists followed by the notify
     * calls are exactly what the list displays.
     */
    val combinedAll = CombinedAll()
    var needsRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Missing keys fall back to an empty title and to the album type.
            toneListName = requireArguments().getString("title", "")
            typeId = requireArguments().getInt("typeid", 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        needsRefresh = true
        hideErrorView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewAllViewModel = ViewModelProvider(this).get(ViewAllViewModel::class.java)
        binding.tvTitles.text = toneListName
        binding.ivBack.setOnClickListener(this)
        // Must run before the adapter is assigned below, because viewAllAdapter is lateinit and is
        // only created here.
        setupRecycler(typeId.toString())
        mLayoutManager = LinearLayoutManager(requireContext())
        binding.rvViewAll.layoutManager = mLayoutManager
        binding.rvViewAll.adapter = viewAllAdapter
        binding.rvViewAll.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                visibleCount = mLayoutManager.childCount
                previousCount = mLayoutManager.findFirstVisibleItemPosition()
                // At the end of the list, one request at a time until all are loaded; a null row
                // is the loading placeholder.
                if (dy > 0 && !isLoading && !isAllLoaded && visibleCount + previousCount >= mLayoutManager.itemCount) {
                    // Set before the placeholder and request so that later scroll events cannot
                    // start a second page load while this one is pending.
                    isLoading = true
                    if (typeId == 1) {
                        // With 10 albums loaded, the null makes the size 11, so position 10 is
                        // reported as inserted and the adapter shows the loading row there.
                        combinedAll.albumList?.add(null)
                        viewAllAdapter.notifyItemInserted((combinedAll.albumList?.size ?: 1) - 1)
                        callViewAllAlbumsListAPI()
                    } else {
                        combinedAll.toneList?.add(null)
                        viewAllAdapter.notifyItemInserted((combinedAll.toneList?.size ?: 1) - 1)
                        callViewAllToneListAPI()
                    }
                }
            }
        })
        // First page. Requests started here do not set isLoading.
        when (typeId) {
            1 -> {
                callViewAllAlbumsListAPI()
            }

            2 -> {
                callViewAllToneListAPI()
            }
        }
    }

    /**
     * The callback gets a tone, an album and the row position, and opens the options dialog for
     * whichever of the two is non-null. Closing a dialog only redraws that row and does not reload
     * the list.
     */
    private fun setupRecycler(typeId: String) {
        val promoTunesListener = this
        viewAllAdapter = CombinedAdapter(combinedAll,typeId,promoTunesListener) { tone, album, position ->
            if (album!=null) {
                album.let {
                    AlbumOptionsDialog(album, {
                        viewAllAdapter.notifyItemChanged(position)
                    }).show(
                        childFragmentManager,
                        ""
                    )
                }
            }
            if (tone!=null){
                tone.let { tone ->
                    ToneOptionsDialog(tone) {
                        viewAllAdapter.notifyItemChanged(position)
                    }.show(
                        childFragmentManager,
                        ""
                    )
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Opened through the listener callback. When the dialog closes, paging resets: page goes to 0,
     * isAllLoaded to false and the list to null, so the next success takes the branch that fills
     * an empty list instead of appending.
     */
    override fun openMenuOptions(t: Any?) {
        when (t) {
            is ToneBO -> {
                ToneOptionsDialog(t) {
                    page = 0
                    isAllLoaded = false
                    combinedAll.toneList = null
                    viewAllAdapter.notifyDataSetChanged()
                    callViewAllToneListAPI()
                }.show(
                    childFragmentManager,
                    ""
                )
            }

            is FeaturedAlbumBO -> {
                // The featured album is copied field by field into an AlbumDetailsBO for the
                // dialog, and a null albumId becomes an empty string.
                AlbumOptionsDialog(
                    AlbumDetailsBO().apply {
                        albumId = t.albumId ?: ""
                        albumImage = t.albumImage
                        albumName = t.albumName
                        wishListId = t.wishListId
                        priceBundles = t.priceBundles
                        artistList = t.artistList
                        isWishListed = t.isWishListed
                        isPurchased = t.isPurchased
                    },
                    {
                        page = 0
                        isAllLoaded = false
                        combinedAll.albumList = null
                        viewAllAdapter.notifyDataSetChanged()
                        callViewAllAlbumsListAPI()
                    }
                ).show(childFragmentManager, "")
            }
        }
    }

    /**
     * Requests the next album page for toneListName. It does nothing when the network checker
     * reports no connection.
     */
    fun callViewAllAlbumsListAPI() {
        if (getNetworkStatusChecker().hasNetworkConnection()) {
            binding.swipeLayout.isRefreshing = true
            hideErrorView()
            val jsonObject = JsonObject()
            jsonObject.addProperty("albumOf", toneListName)
            jsonObject.addProperty("page", page)
            jsonObject.addProperty("size", pageSize)
            // Each call adds a new observer tied to the view lifecycle, and the observer handles
            // one paged response.
            viewAllViewModel.albumsOfResponseLiveData(jsonObject).observe(viewLifecycleOwner) {
                // After any response the swipe layout stops its spinner and is disabled, so it
                // works only as a loading indicator.
                binding.swipeLayout.isEnabled = false
                binding.swipeLayout.isRefreshing = false
                when (it) {
                    is Success -> {
                        val responseObject = (it.value as ResponseObject<*>).data as ViewAllBO
                        if (!responseObject.albums.isNullOrEmpty()) {
                            page++
                            val currentCount = responseObject.count

                            // The list size minus one leaves out the placeholder. For example, 11
                            // held rows give (11-1)+10 = 20, and against a total of 20 this is
                            // true. For an empty list, (1-1)+count is compared.
                            isAllLoaded =
                                (((combinedAll.albumList?.size ?: 1) - 1) + currentCount) >= responseObject.total

                            // Taken for the first page and after a reset has set the list to null.
                            // It replaces the list with a mutable copy of the response.
                            if (combinedAll.albumList.isNullOrEmpty()) {
                                combinedAll.albumList = responseObject.albums?.let { ArrayList(it) }
                                viewAllAdapter.notifyDataSetChanged()
                                // Each album in this first batch gets the promo type id from
                                // combinedAll.promo, or 0 when there is none. The appending branch
                                // does not do this.
                                combinedAll.albumList?.forEach { album ->
                                    album?.promoType = combinedAll.promo?.promoType?.id ?: 0
                                }
                            } else {
                                // The placeholder is the last row. For example, with a size of 11
                                // it sits at 10, which is removed, and the new albums are then
                                // reported as inserted starting at 10.
                                val previousItemCount = (combinedAll.albumList?.size ?: 0) - 1
                                combinedAll.albumList?.remove(null)
                                viewAllAdapter.notifyItemRemoved(previousItemCount)
                                combinedAll.albumList?.addAll(responseObject.albums!!)
                                viewAllAdapter.notifyItemRangeInserted(previousItemCount, responseObject.albums!!.size)
                            }
                        }
                    }

                    is Error -> {
                        // Passes a retry block that repeats this same request with the current
                        // page value.
                        handleError(it){
                            callViewAllAlbumsListAPI()
                        }
                    }
                }
                // A null entry is the loading placeholder row; drop it once the page is handled
                if (combinedAll.albumList != null && combinedAll.albumList?.contains(null) == true) {
                    // Also reached for empty pages and errors, where the success branch left the
                    // placeholder in place. With a size of 11, row 10 is removed.
                    val previousItemCount = (combinedAll.albumList?.size ?: 0) - 1
                    combinedAll.albumList?.remove(null)
                    viewAllAdapter.notifyItemRemoved(previousItemCount)
                }
                isLoading = false
            }
        }
    }

    /**
     * Same flow as the album request, using "tuneOf" and the tunes field. Tone rows get no promo
     * type.
     */
    fun callViewAllToneListAPI() {
        if (getNetworkStatusChecker().hasNetworkConnection()) {
            binding.swipeLayout.isRefreshing = true
            hideErrorView()
            val jsonObject = JsonObject()
            jsonObject.addProperty("tuneOf", toneListName)
            jsonObject.addProperty("page", page)
            jsonObject.addProperty("size", pageSize)
            viewAllViewModel.tonesOfResponseLiveData(jsonObject).observe(viewLifecycleOwner) {
                binding.swipeLayout.isEnabled = false
                binding.swipeLayout.isRefreshing = false
                when (it) {
                    is Success -> {
                        val responseObject = (it.value as ResponseObject<*>).data as ViewAllBO
                        if (!responseObject.tunes.isNullOrEmpty()){
                            page++
                            val currentCount = responseObject.count
                            // For example, 21 rows including the placeholder with a count of 10
                            // give 20+10 = 30. If the total is 30, no further pages are requested.
                            isAllLoaded = ((combinedAll.toneList?.size ?: 1) - 1) + currentCount >= responseObject.total!!
                            if (combinedAll.toneList.isNullOrEmpty()) {
                                combinedAll.toneList = ArrayList(responseObject.tunes!!)
                                viewAllAdapter.notifyDataSetChanged()
                            } else {
                                // Index of the trailing placeholder, which is also where the
                                // appended tones start.
                                val previousItemCount = combinedAll.toneList?.size!! - 1
                                combinedAll.toneList?.remove(null)
                                viewAllAdapter.notifyItemRemoved(previousItemCount)
                                combinedAll.toneList?.addAll(responseObject.tunes!!)
                                viewAllAdapter.notifyItemRangeInserted(previousItemCount, responseObject.tunes!!.size)
                            }
                        }
                    }

                    is Error -> {
                        handleError(it){
                            callViewAllToneListAPI()
                        }
                    }
                }
                // A null entry is the loading placeholder row; drop it once the page is handled
                if (combinedAll.toneList != null && combinedAll.toneList!!.contains(null)) {
                    val previousItemCount = combinedAll.toneList?.size!! - 1
                    combinedAll.toneList!!.remove(null)
                    viewAllAdapter.notifyItemRemoved(previousItemCount)
                }
                isLoading = false
            }
        }
    }

    /**
     * positionID is sent as "albumId" or "toneId", and index is the row in the current list. The
     * observer follows the fragment lifecycle, not the view's, and a toast is shown on every
     * success.
     */
    override fun addToWishlist(isAlbum: Boolean, positionID: Int, index: Int) {
        if (getNetworkStatusChecker().hasNetworkConnection()) {
            val jsonObject = JsonObject()
            if (isAlbum) {
                jsonObject.addProperty("albumId", positionID)
            } else {
                jsonObject.addProperty("toneId", positionID)
            }
            viewAllViewModel.addToWishlistLiveData(jsonObject).observe(this) {
                when (it) {
                    is Success -> {
                        if (isAlbum) {
                            ToastHelper.showToast(
                                (it.value as ResponseObject<*>).message
                                    ?: getString(R.string.album_added_to_wishlist), requireContext()
                            )
                            // The row is updated only when the response action is 0. The album id
                            // falls back to 0 when the returned wishlist id is null.
                            if ((it.value as ResponseObject<*>).action == 0) {
                                combinedAll.albumList?.get(index)?.isWishListed = true
                                combinedAll.albumList?.get(index)?.wishListId =
                                    ((it.value as ResponseObject<*>).data as AddWishlistBO)
                                        .wishlistId?.toInt() ?: 0
                                viewAllAdapter.notifyItemChanged(index)
                            }
                        } else {
                            ToastHelper.showToast(
                                (it.value as ResponseObject<*>).message
                                    ?: getString(R.string.tune_added_to_wishlist), requireContext()
                            )
                            if ((it.value as ResponseObject<*>).action == 0) {
                                // For tones, a null wishlist id is stored as null rather than 0.
                                combinedAll.toneList?.get(index)?.isWishListed = true
                                combinedAll.toneList?.get(index)?.wishListId =
                                    ((it.value as ResponseObject<*>).data as AddWishlistBO)
                                        .wishlistId?.toInt()
                                viewAllAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                    is Error -> {
                        handleFragmentFailure(this, it)
                    }
                }
            }
        }
    }

    /**
     * The request carries only the wishlist id. The list to update is chosen by the fragment's
     * typeId, not by the isAlbum parameter.
     */
    override fun removeFromWishlist(
        positionID: Int,
        wishListId: Int,
        index: Int,
        isAlbum: Boolean
    ) {
        if (getNetworkStatusChecker().hasNetworkConnection()) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("wishlistId", wishListId)
            viewAllViewModel.removeFromWishlist(jsonObject).observe(this) {
                when (it) {
                    is Success -> {
                        if (typeId == 1) {
                            ToastHelper.showToast(
                                (it.value as ResponseObject<*>).message
                                    ?: getString(R.string.album_removed_from_wishlist), requireContext()
                            )
                            if ((it.value as ResponseObject<*>).action == 0) {
                                // Album rows reset wishListId to 0, while tone rows below reset it
                                // to null, matching what addToWishlist stores for each type.
                                combinedAll.albumList?.get(index)?.isWishListed = false
                                combinedAll.albumList?.get(index)?.wishListId = 0
                                viewAllAdapter.notifyItemChanged(index)
                            }
                        } else {
                            ToastHelper.showToast(
                                (it.value as ResponseObject<*>).message
                                    ?: getString(R.string.tune_removed_from_wishlist), requireContext()
                            )
                            if ((it.value as ResponseObject<*>).action == 0) {
                                combinedAll.toneList?.get(index)?.isWishListed = false
                                combinedAll.toneList?.get(index)?.wishListId = null
                                viewAllAdapter.notifyItemChanged(index)
                            }
                        }
                        needsRefresh = true
                    }

                    is Error -> {
                        handleFragmentFailure(this, it)
                    }
                }
            }
        }
    }

}
