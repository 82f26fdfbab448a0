/*
 * Shows one sub-category's detail screen: it loads sections of tones and albums for the
 * sub-category id passed in the arguments, renders them through a HomeSectionAdapter, and lets the
 * user add or remove items from a wishlist. onViewCreated reads the id, gets the SearchViewModel,
 * wires the listeners and starts callApiForCatDetails. Each successful load replaces both
 * categoriesDetails and alternativeRecyclerViewAdapter. The wishlist handlers patch one item of
 * categoriesDetails in place and notify the matching inner adapter, so they can run only after a
 * successful load has set both lateinit fields.
 */
package ps.ooredoo.danden.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import listeners.PromoTunesListener
import listeners.WishListManager
import app.network.Error
import app.network.Success
import adapters.HomeSectionAdapter
import ps.ooredoo.danden.R
import app.databinding.FragmentMusicDetailBinding
import ps.ooredoo.danden.dialogues.ToneOptionsDialog
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.CategoriesDetailsBO
import ps.ooredoo.danden.models.CategoryTypesBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.utils.showSnackBar
import ps.ooredoo.danden.viewmodels.SearchViewModel

class FragmentMusicDetail : BaseFragment(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, PromoTunesListener, WishListManager {

    private lateinit var binding: FragmentMusicDetailBinding
    private lateinit var mContext: Context
    /**
     * Holds -1 until the arguments are read. After a successful load it is replaced by the id the
     * server returns.
     */
    private var subCategoryId: Int = -1
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var alternativeRecyclerViewAdapter: HomeSectionAdapter
    /**
     * This is the list the adapter shows. The wishlist handlers change its items directly and then
     * notify single rows, rather than reloading.
     */
    private lateinit var categoriesDetails: ArrayList<CategoryTypesBO>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMusicDetailBinding.inflate(inflater, container, false)
        // Kept for resource string lookups in the wishlist handlers and for building the layout
        // manager.
        mContext = inflater.context
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Bundle.getInt yields 0 when the key is absent, so a missing argument becomes 0, not
            // the -1 default.
            subCategoryId = it.getInt("subCategoryId")
        }

        // Scoped to the fragment, not its view, so the same ViewModel survives view recreation.
        searchViewModel = ViewModelProvider(this)[SearchViewModel::class.java]

        binding.swipeLayout.setOnRefreshListener(this)
        binding.acetSearch.setOnClickListener(this)

        // Initial load. Pull-to-refresh and the tone dialog callback rerun this same method.
        callApiForCatDetails()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.acetSearch -> {
                //navigate to search screen
                if (findNavController().currentDestination!!.id == R.id.fragmentMusicDetail) {
                    findNavController()
                        .navigate(ActionOnlyNavDirections(R.id.action_fragmentMusicDetail_to_fragmentSearchCategories))
                }
            }
        }
    }

    override fun onRefresh() {
        callApiForCatDetails()
    }

    override fun openMenuOptions(toneBO: Any?) {
        if (toneBO is ToneBO)
            // Only ToneBO values open the dialog; any other value is ignored. The lambda reloads
            // the whole list so changes made in the dialog appear.
            ToneOptionsDialog(toneBO, false, {
                callApiForCatDetails()
            }).show(
                parentFragmentManager,
                ""
            )
    }

    private fun callApiForCatDetails() {
        hideErrorView()
        // The spinner stays on until the observer below receives a Success or an Error.
        binding.swipeLayout.isRefreshing = true
        val jsonObject = JsonObject().apply {
            addProperty(
                "subCategoryId",
                subCategoryId
            )
        }
        // Observed against viewLifecycleOwner, so results stop being delivered once the view is
        // destroyed.
        searchViewModel.subCategoryResponseLiveData(
            jsonObject
        ).observe(viewLifecycleOwner) {
            binding.swipeLayout.isRefreshing = false
            when (it) {
                is Success -> {
                    // The server's id overwrites the argument value, and every later reload sends
                    // this value.
                    subCategoryId =
                        (it.value as ResponseObject<CategoriesDetailsBO>).data.subCategoryId
                    categoriesDetails =
                        (it.value as ResponseObject<CategoriesDetailsBO>).data.data
                    // Normalizes promo flags before display. Every tone gets promoType 0. An album
                    // takes its promo's id, or 0 when promo is null; for example, an album whose
                    // promo id is 3 ends with promoType 3.
                    categoriesDetails.forEach { category ->
                        category.toneList?.forEach { tones ->
                            tones.tone.promoType = 0
                        }
                        category.albumList?.forEach { tones ->
                            tones.album?.promoType = tones.promo?.id ?: 0
                        }
                    }
                    // The adapter is rebuilt on every successful load. The wishlist handlers reach
                    // albumAdapter and toneAdapter through this field, so they always update the
                    // latest list.
                    alternativeRecyclerViewAdapter = HomeSectionAdapter(
                        categoriesDetails,
                        subCategoryId,
                        this, this
                    )
                    binding.rvListAlternative.adapter = alternativeRecyclerViewAdapter
                    // A fresh layout manager is attached on every load along with the new adapter.
                    binding.rvListAlternative.layoutManager = LinearLayoutManager(
                        mContext, LinearLayoutManager.VERTICAL, false
                    )
                    binding.actvNoData.visibility = View.GONE
                    binding.rvListAlternative.visibility = View.VISIBLE
                    // Once a load succeeds, the swipe gesture is switched off, so onRefresh can
                    // only be triggered before the first success, for example after an error.
                    binding.swipeLayout.isEnabled = false
                }

                is Error -> {
                    // Passes a retry lambda that reruns the same load.
                    handleError(it) { callApiForCatDetails() }
                }
            }
        }
    }

    /**
     * The id goes under "albumId" or "toneId" depending on isAlbum, so the toneId parameter
     * carries album ids too. This observer is tied to the fragment's lifecycle rather than the
     * view's.
     */
    override fun addToWishlist(isAlbum: Boolean, toneId: Int, index: Int) {
        val jsonObject = JsonObject()
        if (isAlbum)
            jsonObject.addProperty("albumId", toneId)
        else
            jsonObject.addProperty("toneId", toneId)
        searchViewModel.addToWishlistLiveData(jsonObject).observe(this) {
            when (it) {
                is Success -> {
                    if (isAlbum) {
                        // Local state changes only when the response action is 0. A snackbar is
                        // shown for any Success, using the server message or a fallback string.
                        if ((it.value as ResponseObject<AddWishlistBO>).action == 0) {
                            // Targets every category whose lowercased name contains the albums
                            // string resource. index is a position within that category's
                            // albumList, so it must be in range for each matching list.
                            categoriesDetails.forEach { category ->
                                if (category.name.lowercase()
                                        .contains(mContext.resources.getString(R.string.albums))
                                ) {
                                    // The wishlist id from the response is converted to Int; a
                                    // null id stays null and is stored as null.
                                    category.albumList?.get(index)?.album
                                        ?.wishListId =
                                        (it.value as ResponseObject<AddWishlistBO>).data.wishlistId?.toInt()
                                    category.albumList?.get(index)?.album
                                        ?.isWishListed =
                                        true
                                    // Refreshes just the changed row of the album adapter taken
                                    // from the current HomeSectionAdapter.
                                    alternativeRecyclerViewAdapter.albumAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                        ((it.value as ResponseObject<AddWishlistBO>)
                            .message ?: getString(
                            R.string.album_added_to_wishlist
                        )).showSnackBar(
                            requireView()
                        )
                    } else {
                        // Same rule as the album branch: the tone is updated only when action is
                        // 0, and the snackbar shows either way.
                        if ((it.value as ResponseObject<AddWishlistBO>).action == 0) {
                            // Targets categories whose lowercased name contains the tunes string
                            // resource; index addresses that category's toneList.
                            categoriesDetails.forEach { category ->
                                if (category.name.lowercase()
                                        .contains(mContext.resources.getString(R.string.tunes))
                                ) {
                                    category.toneList?.get(index)?.tone
                                        ?.wishListId =
                                        (it.value as ResponseObject<AddWishlistBO>).data.wishlistId?.toInt()
                                    category.toneList?.get(index)?.tone
                                        ?.isWishListed =
                                        true
                                    // Refreshes just the changed row of the tone adapter.
                                    alternativeRecyclerViewAdapter.toneAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                        ((it.value as ResponseObject<AddWishlistBO>)
                            .message ?: getString(
                            R.string.tune_added_to_wishlist
                        )).showSnackBar(
                            requireView()
                        )
                    }
                }

                is Error -> {
                    // Errors go to the shared failure handler, and no local state changes.
                    handleFragmentFailure(this, it)
                }
            }
        }
    }

    /**
     * Only the wishlist id is sent to the server. isAlbum decides which local list (albums or
     * tunes) is cleared, and index picks the row within it.
     */
    override fun removeFromWishlist(
        toneId: Int,
        tuneWishlistId: Int,
        index: Int,
        isAlbum: Boolean
    ) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("wishlistId", tuneWishlistId)
        // Observed with the fragment as owner, like addToWishlist.
        searchViewModel.removeFromWishList(jsonObject).observe(this) {
            when (it) {
                is Success -> {
                    if (isAlbum) {
                        if ((it.value as ResponseObject<AddWishlistBO>).action == 0) {
                            categoriesDetails.forEach { category ->
                                if (category.name.lowercase()
                                        .contains(mContext.resources.getString(R.string.albums))
                                ) {
                                    // Clearing both the id and the flag makes the row show as not
                                    // wishlisted. A later add stores a new id from the server.
                                    category.albumList?.get(index)?.album
                                        ?.wishListId = null
                                    category.albumList?.get(index)?.album
                                        ?.isWishListed =
                                        false
                                    alternativeRecyclerViewAdapter.albumAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                        ((it.value as ResponseObject<AddWishlistBO>)
                            .message ?: getString(
                            R.string.album_removed_from_wishlist
                        )).showSnackBar(
                            requireView()
                        )
                    } else {
                        if ((it.value as ResponseObject<AddWishlistBO>).action == 0) {
                            categoriesDetails.forEach { category ->
                                if (category.name.lowercase()
                                        .contains(mContext.resources.getString(R.string.tunes))
                                ) {
                                    // Same clearing for the tone at index in each category matched
                                    // by the tunes string.
                                    category.toneList?.get(index)?.tone
                                        ?.wishListId = null
                                    category.toneList?.get(index)?.tone
                                        ?.isWishListed =
                                        false
                                    alternativeRecyclerViewAdapter.toneAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                        ((it.value as ResponseObject<AddWishlistBO>)
                            .message ?: getString(
                            R.string.tune_removed_from_wishlist
                        )).showSnackBar(
                            requireView()
                        )
                    }
                }

                is Error -> {
                    // On failure the item keeps its wishlisted state, because nothing local is
                    // changed.
                    handleFragmentFailure(this, it)
                }
            }
        }
    }
}
