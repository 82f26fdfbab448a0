/*
 * Shows the user's wish list of tones and albums and lets the user add to it, remove from it and
 * open a per-item options dialog. Each onResume registers the "GET_WISHLIST" receiver and calls
 * fetchWishList. That call observes the view model's LiveData and, on success, flattens tones and
 * then albums into one list for AlbumTuneAdapter. The adapter calls back into this fragment
 * through the listener interfaces. After a successful add or remove, the fragment shows a toast
 * and fetches the whole list again. The view model must be set in onViewCreated before onResume
 * can fetch.
 */
package ps.ooredoo.danden.fragments

import adapters.AlbumTuneAdapter
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import listeners.PromoTunesListener
import listeners.WishListManager
import app.network.Error
import app.network.Success
import androidx.lifecycle.Observer
import ps.ooredoo.danden.R
import app.databinding.FragmentWishlistBinding
import ps.ooredoo.danden.dialogues.DialogWishListMoreOptions
import ps.ooredoo.danden.models.AlbumTuneCombinedObject
import ps.ooredoo.danden.models.DefaultType
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.Wishlist
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.WishListViewModel
import app.receivers.TypedReceiver

/**
 * The fragment implements the listener interfaces so it can pass itself twice to AlbumTuneAdapter
 * and receive the row callbacks.
 */
class FragmentWishList : BaseFragment(), View.OnClickListener, PromoTunesListener,
    WishListManager {

    companion object {
        /**
         * Index of the album artist whose name is shown, so the first entry of artistList is used.
         */
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts only arrive between those two calls.
     */
    val receiver = TypedReceiver(11, this)
    /**
     * Assigned in onViewCreated; ViewModelProvider(this) scopes it to the fragment rather than to
     * the view.
     */
    lateinit var wishlistViewModel: WishListViewModel
    lateinit var binding: FragmentWishlistBinding
    /**
     * Assigned only after a successful, non-empty fetch, so it is uninitialized until then.
     */
    lateinit var wishListRecyclerAdapter: AlbumTuneAdapter

    // Stop listening for wish list refresh broadcasts
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToRoot because the fragment manager attaches the returned root
        // itself.
        binding = (FragmentWishlistBinding.inflate(inflater, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wishlistViewModel = ViewModelProvider(this)[WishListViewModel::class.java]

        binding.ivBack.setOnClickListener(this)
    }

    // Listen for wish list refresh broadcasts and load the list
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(receiver, IntentFilter("GET_WISHLIST"))
        // Runs every time onResume runs, so the list is reloaded each time, not only on first creation.
        fetchWishList()
    }

    // get the wish list of the user
    fun fetchWishList() {
        getNetworkStatusChecker()
        setLoading(true)
        hideErrorView()

        // Observing with viewLifecycleOwner means callbacks stop once the view is destroyed, so
        // binding is never touched after that.
        wishlistViewModel.wishlistResponseLiveData()
                .observe(viewLifecycleOwner, Observer {
                    setLoading(false)
                    when (it) {
                        is Success -> {
                            // When the response carries no data, no view changes; only the loading
                            // state is cleared.
                            if((it.data as ResponseObject<*>).data != null){
                                val data = ((it.data as ResponseObject<*>).data as Wishlist)

                                // The "no wish list" placeholder appears only when both lists are
                                // empty; if either has an item, the list is shown.
                                if (data.wishlistTonesRes.isEmpty() && data.wishListAlbumsRes.isEmpty()) {
                                    binding.lytNoWishList.visibility = View.VISIBLE
                                    binding.rvWishList.visibility = View.GONE

                                } else {


                                    // Copies the wrapper's flag onto the inner tone, which is the
                                    // object the adapter receives. Every tone's promoType is reset
                                    // to 0.
                                    data.wishlistTonesRes?.forEach { toneWrapper ->
                                        if (toneWrapper.isWishListed) {
                                            toneWrapper.tone.isWishListed = true
                                        }

                                        toneWrapper.tone.promoType = 0
                                    }

                                    data.wishListAlbumsRes?.forEach { albumWrapper ->
                                        if (albumWrapper.isWishListed) {
                                            albumWrapper.album.isWishListed = true
                                        }


                                        // An album with a promo whose type id is 3 gets promoType
                                        // 3. A missing promo or promo type gives 0.
                                        albumWrapper.album.promoType = albumWrapper.promo?.promoType?.id ?: 0
                                    }

                                    binding.lytNoWishList.visibility = View.GONE
                                    binding.rvWishList.visibility = View.VISIBLE

                                    // Tones are added first and albums after them. For example, 2
                                    // tones and 1 album give tone rows at positions 0 and 1 and
                                    // the album row at 2.
                                    val wishListIds = ArrayList<AlbumTuneCombinedObject>()

                                    data.wishlistTonesRes.forEach { toneWrapper ->

                                        val albumTuneCombinedObject = AlbumTuneCombinedObject()
                                        albumTuneCombinedObject.tone = toneWrapper.tone
                                        albumTuneCombinedObject.wishListId = toneWrapper.wishListId
                                        albumTuneCombinedObject.type = (DefaultType.TONE)
                                        wishListIds += albumTuneCombinedObject
                                    }

                                    data.wishListAlbumsRes.forEach { albumWrapper ->

                                        val albumTuneCombinedObject = AlbumTuneCombinedObject()

                                        if(!albumWrapper.artistList.isNullOrEmpty()){
                                            // If the first artist has a null name, artistName is
                                            // set to "". A null or empty artistList leaves the
                                            // album's existing artistName unchanged.
                                            albumWrapper.album.artistName = albumWrapper.artistList[DEFAULT_POSITION].artist ?: ""
                                        }

                                        albumTuneCombinedObject.album = albumWrapper.album
                                        albumTuneCombinedObject.wishListId = albumWrapper.wishListId
                                        albumTuneCombinedObject.artistListBO = albumWrapper.artistList
                                        albumTuneCombinedObject.type = DefaultType.ALBUM

                                        wishListIds += albumTuneCombinedObject

                                    }

                                    // Each successful fetch builds a new adapter and replaces the
                                    // old one instead of updating it.
                                    wishListRecyclerAdapter = AlbumTuneAdapter(wishListIds, this, this)
                                    binding.rvWishList.layoutManager = LinearLayoutManager(context)
                                    binding.rvWishList.adapter = wishListRecyclerAdapter

                                }
                            }
                        }
                        is Error -> {
                            setLoading(false)


                            // The retry lambda runs fetchWishList again, which shows the loading
                            // state and hides the error view before the request.
                            handleError(it) {
                                // Handle retry if needed
                                fetchWishList()
                            }
                        }
                    }
                }
                )
    }

    // Hide any error view that is still shown
    override fun onDestroy() {
        super.onDestroy()
        hideErrorView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> {
                // Returns to the previous destination on the navigation back stack.
                androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }

    /**
     * Only wishlistId is sent in the request; i and position play no part. On success, the whole
     * list is fetched again instead of just removing the row at position.
     */
    override fun removeFromWishlist(i: Int, wishlistId: Int, position: Int, isAlbum: Boolean) {
        getNetworkStatusChecker()
        val jsonObject = JsonObject()
        jsonObject.addProperty("wishlistId", wishlistId)

        wishlistViewModel.removeFromWishList(jsonObject)
                .observe(this, Observer {
                    when (it) {
                        is Success -> {
                            if (isAlbum) {
                                ps.ooredoo.danden.utils.ToastHelper.showToast(
                                        getString(R.string.album_removed_from_wishlist),
                                        requireContext())
                            } else {
                                ps.ooredoo.danden.utils.ToastHelper.showToast(
                                        getString(R.string.tune_removed_from_wishlist),
                                        requireContext())

                            }

                            fetchWishList()

                        }

                        is Error -> handleFragmentFailure(it)
                    }
                }
                )
    }

    /**
     * i is sent as an album id or a tone id depending on isAlbum. For example, isAlbum = true with
     * i = 42 sends {"albumId":42}, and false sends {"toneId":42}.
     */
    override fun addToWishlist(isAlbum: Boolean, i: Int, position: Int) {
        getNetworkStatusChecker()
        val jsonObject = JsonObject()
        if (isAlbum) {
            jsonObject.addProperty("albumId", i)
        } else {
            jsonObject.addProperty("toneId", i)
        }

        wishlistViewModel.addToWishlistLiveData(jsonObject)
                .observe(this, Observer {
                    when (it) {
                        is Success -> {
                            if (isAlbum) {
                                ps.ooredoo.danden.utils.ToastHelper.showToast(
                                        getString(R.string.album_added_to_wishlist),
                                        requireContext())
                            } else {
                                ps.ooredoo.danden.utils.ToastHelper.showToast(
                                        getString(R.string.tune_added_to_wishlist),
                                        requireContext())

                            }
                            // A full refetch redraws the list so it shows the newly added item.
                            fetchWishList()
                        }

                        is Error -> handleFragmentFailure(it)

                    }
                }
                )
    }

    override fun openMenuOptions(albumTuneCombinedObject: Any?) {
        // The argument must be an AlbumTuneCombinedObject, or the cast throws. The dialog is shown
        // with an empty tag.
        DialogWishListMoreOptions(albumTuneCombinedObject as AlbumTuneCombinedObject).show(parentFragmentManager,
                ""
        )
    }

}
