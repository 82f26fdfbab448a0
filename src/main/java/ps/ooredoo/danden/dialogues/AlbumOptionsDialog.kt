/*
 * A bottom sheet that shows one album's title, artwork and price, and offers actions for it:
 * buying, adding to a playlist, gifting, wishlisting, unsubscribing and sharing. After the
 * activity is created, it either lays out the options straight from flags already on the album or
 * first asks the view model for album info. updateOptionsVisibility turns the purchased, free and
 * wishlisted flags into the set of visible rows. Each network action observes a LiveData from
 * AlbumOptionsViewModel, writes the outcome back into the shared album object, redraws the rows,
 * posts a fragment result to the parent manager and runs the refresh callback. Unsubscribing goes
 * through a confirmation dialog that calls back onConfirm.
 */
package ps.ooredoo.danden.dialogues

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import callbacks.GenericConfirmListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.JsonObject
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.customviews.RoundedCornerImageView
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.AlbumDetailsBO
import ps.ooredoo.danden.models.AlbumInfoBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.UtilsKt
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.AlbumOptionsViewModel
import images.ImageLoader

/**
 * The album object is changed in place, so whoever passed it in sees the new flags.
 * onRefreshRequired runs after each successful change.
 */
class AlbumOptionsDialog(private val album: AlbumDetailsBO, private val onRefreshRequired: () -> Unit) :
    BaseBottomSheetFragment(), View.OnClickListener, GenericConfirmListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(AlbumDetailsBO(), {})

    /**
     * Created on first read, which happens in the network handlers and in loadAlbumInfo. Because
     * it calls requireContext, that first read needs the fragment to be attached.
     */
    private val networkStatusChecker: NetworkStatusChecker by lazy {
        val connectivityManager = requireContext().getSystemService(ConnectivityManager::class.java)
        NetworkStatusChecker()
    }
    lateinit var viewModel: AlbumOptionsViewModel
    private lateinit var toneImageView: RoundedCornerImageView
    private lateinit var titleTextView: AppCompatTextView
    private lateinit var subtitleTextView: AppCompatTextView
    private lateinit var dateTextView: AppCompatTextView
    private lateinit var priceTextView: AppCompatTextView
    private lateinit var buyTuneTextView: AppCompatTextView
    private lateinit var addToPlaylistTextView: AppCompatTextView
    private lateinit var giftTuneTextView: AppCompatTextView
    private lateinit var addToWishlistTextView: AppCompatTextView
    private lateinit var removeFromWishlist: AppCompatTextView
    private lateinit var unsubscribeFromTune: AppCompatTextView
    private lateinit var containerView: View
    private lateinit var loadingProgressBar: ProgressBar
    private lateinit var retryButton: AppCompatButton
    /**
     * Set while a short link request is in flight, so repeated taps on share start only one
     * request. It is cleared on both success and failure.
     */
    private var shareInProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // The style has to be applied in onCreate, before the dialog is built, or it would not
        // affect this sheet.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so each sheet instance gets its own view model and request
        // LiveData.
        viewModel = ViewModelProvider(this)[AlbumOptionsViewModel::class.java]
        // When info was fetched earlier for this same album object, the rows are set at once with
        // no request. Otherwise loadAlbumInfo(false) shows the spinner and keeps the sheet open
        // after success.
        if (album.isAlbumInfoFetched) {
            updateOptionsVisibility()
        } else {
            loadAlbumInfo(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.layout_album_dialogue, container, false)
        toneImageView = rootView.findViewById<RoundedCornerImageView>(R.id.iv_tone)
        titleTextView = rootView.findViewById<AppCompatTextView>(R.id.tv_title)
        subtitleTextView = rootView.findViewById<AppCompatTextView>(R.id.tv_subtitle)
        dateTextView = rootView.findViewById<AppCompatTextView>(R.id.tv_date)
        priceTextView = rootView.findViewById<AppCompatTextView>(R.id.tv_price)
        buyTuneTextView = rootView.findViewById<AppCompatTextView>(R.id.tv_buy)
        buyTuneTextView.setOnClickListener(this)
        addToPlaylistTextView = rootView.findViewById<AppCompatTextView>(R.id.tv_add_to_playlist)
        addToPlaylistTextView.setOnClickListener(this)
        giftTuneTextView = rootView.findViewById<AppCompatTextView>(R.id.tv_gift_tune)
        giftTuneTextView.setOnClickListener(this)
        addToWishlistTextView = rootView.findViewById<AppCompatTextView>(R.id.tv_add_to_wishlist)
        addToWishlistTextView.setOnClickListener(this)
        removeFromWishlist =
            rootView.findViewById<AppCompatTextView>(R.id.tv_remove_from_wishlist)
        removeFromWishlist.setOnClickListener(this)
        unsubscribeFromTune =
            rootView.findViewById<AppCompatTextView>(R.id.tv_unsubscribe_from_tune)
        unsubscribeFromTune.setOnClickListener(this)
        // The share row is not kept in a field because its visibility is never changed.
        rootView.findViewById<AppCompatTextView>(R.id.tv_share).setOnClickListener(this)
        containerView = rootView.findViewById<View>(R.id.container_options)
        loadingProgressBar = rootView.findViewById<ProgressBar>(R.id.pb_loading)
        retryButton = rootView.findViewById<AppCompatButton>(R.id.btn_retry)
        retryButton.setOnClickListener(this)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Title, subtitle and artwork come straight from the album passed in, so they show even
        // while info is loading or after it failed.
        titleTextView.text = album.buyableTitle
        subtitleTextView.text = album.buyableSubtitle
        ImageLoader.loadImage(
            requireContext(),
            album.buyableImage,
            toneImageView,
            R.drawable.album_image_not_found
        )
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.tv_buy -> {
                // The buy dialog's callback reloads info with refreshOnSuccess true, so the sheet
                // closes once the new purchase flags have been applied.
                DialogBuyNew(album, false)
                { loadAlbumInfo(true) }.show(getChildFragmentManager(), "")
            }

            R.id.tv_add_to_playlist -> {
                // ensures the lazy network checker is created
                networkStatusChecker
                setLoading(true)
                val params = JsonObject()
                params.addProperty("albumId", album.albumId)
                // On success the server's message is preferred, with the string resource as the
                // fallback. The rows, the parent and the caller are all updated before the sheet
                // closes.
                viewModel.addAlbumToPlaylistResponseLiveData(params).observe(this) { responseObject ->
                    setLoading(
                        false
                    )
                    if (responseObject is Success) {
                        var message =
                            (responseObject.data as ResponseObject<*>).message
                        if (message == null) {
                            message = getString(R.string.album_added_to_playlist)
                        }
                        ToastHelper.showToast(message, requireContext())
                        updateOptionsVisibility()
                        notifyAlbumOptionsChanged(this)
                        onRefreshRequired()
                        // Among the actions in this class, only this one dismisses the sheet in
                        // its own success handler.
                        dismiss()
                    } else if (responseObject is Error) {
                        setLoading(false)
                        handleFragmentFailure(responseObject)
                    }
                }
            }

            R.id.tv_add_to_wishlist -> {
                // ensures the lazy network checker is created
                networkStatusChecker
                setLoading(true)
                val params = JsonObject()
                params.addProperty("albumId", album.albumId)
                viewModel.addToWishlistLiveData(params)
                    .observe(this) { responseObject ->
                        setLoading(
                            false
                        )
                        if (responseObject is Success) {
                            val wishlistBO =
                                (responseObject.data as ResponseObject<*>).data as AddWishlistBO
                            // A success with no wishlistId leaves the album flags and rows
                            // unchanged, but the toast still shows. A returned id is converted
                            // with toInt and stored, so a later removal can send it.
                            if (wishlistBO.wishlistId != null) {
                                album.wishListId =
                                    ((responseObject.data as ResponseObject<*>).data as AddWishlistBO).wishlistId
                                        ?.toInt()
                                // Because the album is not purchased on this path,
                                // updateOptionsVisibility swaps the add row for the remove row.
                                album.isWishListed = true
                                updateOptionsVisibility()
                                notifyAlbumOptionsChanged(this)
                                onRefreshRequired()
                            }
                            var message =
                                (responseObject.data as ResponseObject<*>).message
                            if (message == null) {
                                message = getString(R.string.added_album_to_wishlist)
                            }
                            ToastHelper.showToast(message, requireContext())
                        } else if (responseObject is Error) {
                            setLoading(false)
                            handleFragmentFailure(responseObject)
                        }
                    }
            }

            R.id.tv_remove_from_wishlist -> {
                // ensures the lazy network checker is created
                networkStatusChecker
                setLoading(true)
                val params = JsonObject()
                // Sends the id stored by an earlier add, or the one the album already carried.
                params.addProperty("wishlistId", album.wishListId)
                viewModel.removeFromWishList(params)
                    .observe(this) { responseObject ->
                        setLoading(
                            false
                        )
                        if (responseObject is Success) {
                            // Only an action code of 0 counts as removed. Any other code still
                            // shows the message, but the album stays wishlisted and the rows keep
                            // the remove option.
                            if ((responseObject.data as ResponseObject<*>).action == 0) {
                                album.isWishListed = false
                                updateOptionsVisibility()
                                notifyAlbumOptionsChanged(this)
                                onRefreshRequired()
                            }
                            var message =
                                (responseObject.data as ResponseObject<*>).message
                            if (message == null) {
                                message = getString(R.string.removed_from_wishlist)
                            }
                            ToastHelper.showToast(message, requireContext())
                        } else if (responseObject is Error) {
                            handleFragmentFailure(responseObject)
                        }
                    }
            }

            R.id.tv_gift_tune -> {
                // The gift dialog gets the album but no callback, so nothing here is refreshed
                // after gifting.
                DialogGiftNew(album).show(getChildFragmentManager(), "")
            }

            R.id.tv_unsubscribe_from_tune -> {
                // The album's albumLang is formatted into the prompt. This sheet is passed as the
                // listener, so agreeing lands in onConfirm.
                val dialogConfirmationGeneric = DialogConfirmationGeneric(
                    getString(R.string.text_unsubscribe),
                    String.format(
                        getString(R.string.unsubscribe_prompt),
                        album.albumLang
                    ),
                    this
                )
                dialogConfirmationGeneric.show(getChildFragmentManager(), "")
            }

            R.id.tv_share -> {
                // A tap while a link request is pending is ignored.
                if (shareInProgress) {
                    return
                }
                shareInProgress = true
                // Builds a long link that carries the album id, then asks the dynamic links
                // service for a short one. The result arrives asynchronously through the listeners
                // below.
                val firebaseDynamicLinks = FirebaseDynamicLinks.getInstance()
                firebaseDynamicLinks.createDynamicLink().apply {
                    val dynamicLinkData = "https://links.example/?link=https://links.example/Album?albumID=${album.albumId}&apn=com.example.app&ibn=https://links.example/Album?albumID=${album.albumId}"
                    setLongLink(Uri.parse(dynamicLinkData))
                }.buildShortDynamicLink().addOnSuccessListener { shortDynamicLink ->
                    shareInProgress = false
                    // The sheet may have been dismissed before the task completed, and getString
                    // and startActivity both need an attached fragment, so a detached sheet drops
                    // the result.
                    if (!isAdded) return@addOnSuccessListener
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    val shareMessage =
                        getString(
                            R.string.let_your_callers_listen_s_s_s_album,
                            shortDynamicLink.shortLink
                        )
                    // Plain text is offered through the system chooser, so the user picks the app
                    // to share with.
                    shareIntent.setType("text/plain")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(R.string.text_share)
                        )
                    )
                }.addOnFailureListener {
                    shareInProgress = false
                }
            }

            R.id.btn_retry -> {
                // Retry reuses the first-load path with refreshOnSuccess false, so the sheet stays
                // open after the reload succeeds.
                loadAlbumInfo(false)
            }
        }
    }

    /**
     * Declining the unsubscribe prompt changes nothing.
     */
    override fun onCancel() {}

    /**
     * Called by the confirmation dialog once the user agrees. The request key is cmsAlbumId, not
     * the albumId key the other requests use. Observing with viewLifecycleOwner stops updates once
     * the sheet's view is destroyed. On success isPurchased becomes false, so the buy and wishlist
     * rows come back.
     */
    override fun onConfirm() {
        // ensures the lazy network checker is created
        networkStatusChecker
        setLoading(true)
        val params = JsonObject()
        params.addProperty("cmsAlbumId", album.albumId)
        viewModel.albumUnsubscribeResponseLiveData(params)
            .observe(viewLifecycleOwner) { responseObject ->
                setLoading(
                    false
                )
                if (responseObject is Success) {
                    album.isPurchased = false
                    var message =
                        (responseObject.data as ResponseObject<*>).message
                    if (message == null) {
                        message = getString(R.string.album_unsubscribed)
                    }
                    ToastHelper.showToast(message, requireContext())
                    updateOptionsVisibility()
                    notifyAlbumOptionsChanged(this)
                    onRefreshRequired()
                } else if (responseObject is Error) {
                    handleFragmentFailure(responseObject)
                }
            }
    }

    /**
     * Hides the options as INVISIBLE, which keeps their layout space, while the spinner shows,
     * then lays them out on success or offers retry on error. refreshOnSuccess true closes the
     * sheet after the update, as when the buy dialog calls back.
     */
    private fun loadAlbumInfo(refreshOnSuccess: Boolean) {
        // ensures the lazy network checker is created
        networkStatusChecker
        containerView.visibility = View.INVISIBLE
        loadingProgressBar.visibility = View.VISIBLE
        retryButton.visibility = View.GONE
        val params = JsonObject()
        params.addProperty("albumId", album.albumId)
        viewModel.getAlbumInfo(params)
            .observe(viewLifecycleOwner) { responseObject ->
                if (responseObject is Success) {
                    val albumInfoBO =
                        (responseObject.data as ResponseObject<*>).data as AlbumInfoBO?
                    albumInfoBO?.let {
                        album.isPurchased = it.isPurchased
                        album.isInBundle = it.isInBundle
                        album.isAlbumInfoFetched = true
                    }
                    containerView.visibility = View.VISIBLE
                    loadingProgressBar.visibility = View.GONE
                    retryButton.visibility = View.GONE
                    updateOptionsVisibility()
                    notifyAlbumOptionsChanged(this)
                    onRefreshRequired()
                    // True only when the call comes from the buy dialog's callback.
                    if (refreshOnSuccess) {
                        dismiss()
                    }
                } else if (responseObject is Error) {
                    // On error both the options and the spinner are hidden, leaving only the retry
                    // button, which calls this method again.
                    containerView.visibility = View.INVISIBLE
                    loadingProgressBar.visibility = View.GONE
                    retryButton.visibility = View.VISIBLE
                }
            }
    }

    /**
     * Gift and unsubscribe are hidden on every path through this method. For a purchased album
     * that is not free, the date row shows the formatted validityDate, and add to playlist is the
     * only action row shown. For an unpurchased album, price and buy show, and isWishListed picks
     * which wishlist row appears.
     */
    private fun updateOptionsVisibility() {
        giftTuneTextView.visibility = View.GONE
        if (album.isPurchased) {
            if (album.isBuyableFree) {
                dateTextView.visibility = View.GONE
            } else {
                dateTextView.visibility = View.VISIBLE
                dateTextView.text = UtilsKt.formatDate(album.validityDate)
            }
            priceTextView.visibility = View.GONE
            buyTuneTextView.visibility = View.GONE
            unsubscribeFromTune.visibility = View.GONE
            addToWishlistTextView.visibility = View.GONE
            removeFromWishlist.visibility = View.GONE
            addToPlaylistTextView.visibility = View.VISIBLE
        } else {
            dateTextView.visibility = View.GONE
            priceTextView.visibility = View.VISIBLE
            priceTextView.text =
                "${album.price} ${getString(R.string.price_currency)}"
            buyTuneTextView.visibility = View.VISIBLE
            buyTuneTextView.text = getString(
                if (album.isBuyableFree) R.string.add else R.string.buy_album
            )
            addToPlaylistTextView.visibility = View.GONE
            unsubscribeFromTune.visibility = View.GONE
            if (album.isWishListed) {
                removeFromWishlist.visibility = View.VISIBLE
                addToWishlistTextView.visibility = View.GONE
            } else {
                addToWishlistTextView.visibility = View.VISIBLE
                removeFromWishlist.visibility = View.GONE
            }
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0

        /**
         * Posts true under a fixed request key to the parent fragment manager. A listener
         * registered there under the same key receives it after each change to the album's state.
         */
        private fun notifyAlbumOptionsChanged(dialog: AlbumOptionsDialog) {
            dialog.getParentFragmentManager().setFragmentResult(
                "notify_album_options_dialogue_data_changed",
                bundleOf(Pair("recyler_view_set_data_changed_album_options", true))
            )
        }
    }
}
