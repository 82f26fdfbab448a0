/*
 * Shows one album and its tones. It runs two network requests in a chain: onViewCreated reads the
 * album id argument, then getAlbumDetails loads the album and, on success, asks for its purchase
 * and bundle status before updateViews draws the screen. albumMainBO is the shared state. Network
 * callbacks replace or change it, and updateViews, the tone listener and the click handler all
 * read it. The view model must exist (onCreate) and the binding must be inflated (onCreateView)
 * before any request runs.
 */
package ps.ooredoo.danden.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ps.ooredoo.danden.utils.ToastHelper
import com.google.gson.JsonObject
import app.databinding.FragmentAlbumPlayerBinding
import app.network.Error
import app.network.Success
import adapters.AlbumPlaylistAdapter
import listeners.ToneItemListener
import images.ImageLoader
import locale.LocaleHelper
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.AlbumOptionsDialog
import ps.ooredoo.danden.dialogues.ToneOptionsDialog
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.AlbumInfoBO
import ps.ooredoo.danden.models.AlbumMainBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.AlbumDetailViewModel

/**
 * Handles its own clicks and tone list callbacks. The adapter gets this fragment as its
 * ToneItemListener.
 */
class FragmentAlbumPlayer : BaseFragment(), ToneItemListener, View.OnClickListener {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentAlbumPlayerBinding: FragmentAlbumPlayerBinding
    /**
     * Taken from the inflater and used for image loading and the list's layout manager.
     */
    lateinit var mContext: Context
    lateinit var albumDetailViewModel: AlbumDetailViewModel
    /**
     * Starts as an empty object so that updateViews and the click handlers can read it before the
     * first response. A successful detail response replaces it, and the info and wishlist
     * callbacks change it in place.
     */
    var albumMainBO: AlbumMainBO = AlbumMainBO()
    /**
     * Kotlin turns a missing argument into the text "null" here, not a null value.
     */
    lateinit var albumId: String

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through ViewModelProvider, and created here so that it exists
        // before onViewCreated starts the first request.
        albumDetailViewModel = ViewModelProvider(this)[AlbumDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentAlbumPlayerBinding =
            FragmentAlbumPlayerBinding.inflate(inflater, container, false)
        mContext = inflater.context
        return fragmentAlbumPlayerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read on every view creation, so recreating the view fetches the details again.
        albumId = arguments?.getString("albumId").toString()
        // All four views share this fragment as listener, and onClick tells them apart by view id.
        fragmentAlbumPlayerBinding.acivBackIcon.setOnClickListener(this)
        fragmentAlbumPlayerBinding.acivPlay.setOnClickListener(this)
        fragmentAlbumPlayerBinding.acivMenuIcon.setOnClickListener(this)
        fragmentAlbumPlayerBinding.heartIcon.setOnClickListener(this)
        getAlbumDetails()
    }

    /**
     * Sends the detail request and, from inside its success callback, the info request. The loader
     * stays on until the info response arrives, unless the first step ends early with null data or
     * an error.
     */
    fun getAlbumDetails() {
        mActivity.apply {
            setLoading(true)

            val jsonObject = JsonObject().apply {
                // albumId must be a decimal integer, because toInt throws NumberFormatException
                // otherwise.
                addProperty("albumId", albumId.toInt())
            }

            // Observing with viewLifecycleOwner ties the observer to the view, so callbacks stop
            // once the view is destroyed.
            albumDetailViewModel.albumDetailsResponseLiveData(jsonObject).observe(
                viewLifecycleOwner
            ) { response ->
                when (response) {
                    is Success -> {
                        // A Success with null data keeps the previous albumMainBO and only redraws
                        // it.
                        if ((response.data as ResponseObject<*>).data != null) {
                            albumMainBO =
                                (response.data as ResponseObject<*>).data as AlbumMainBO
                            mActivity.apply {
                                // The loader is switched on again because the second request
                                // follows straight away.
                                setLoading(true)
                                val albumInfoJsonObject = JsonObject().apply {
                                    // The id comes from the returned album, not from the albumId
                                    // argument.
                                    addProperty("albumId", albumMainBO.album.album.albumId)
                                }

                                albumDetailViewModel.getAlbumInfo(albumInfoJsonObject).observe(
                                    viewLifecycleOwner
                                ) { response ->
                                    setLoading(false)

                                    // The loader is hidden before the branch, so both outcomes
                                    // stop it.
                                    when (response) {
                                        is Success -> {
                                            // This is a safe cast. If the data is not an
                                            // AlbumInfoBO, the purchase and bundle flags keep
                                            // their earlier values, but the screen is still
                                            // redrawn.
                                            val albumInfoBo = (response.data as ResponseObject<*>).data as? AlbumInfoBO
                                            if (albumInfoBo != null) albumMainBO.album.album.apply {
                                                isPurchased = albumInfoBo.isPurchased
                                                isInBundle = albumInfoBo.isInBundle
                                                // Marks that purchase and bundle status now come
                                                // from the server and not from the defaults.
                                                isAlbumInfoFetched = true
                                            }
                                            updateViews()

                                        }

                                        is Error -> {
                                            // The album data already loaded is still shown before
                                            // the failure is reported.
                                            updateViews()
                                            this@FragmentAlbumPlayer.handleFragmentFailure(response)
                                        }

                                        else -> {}
                                    }
                                }
                            }

                        } else {
                            // The loader is hidden only here, because no second request is made on
                            // this path.
                            updateViews()
                            setLoading(false)
                        }
                    }

                    is Error -> {
                        setLoading(false)
                        updateViews()
                        this@FragmentAlbumPlayer.handleFragmentFailure(response)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Redraws everything from albumMainBO alone and starts no requests, so any caller that has
     * changed albumMainBO can call it.
     */
    fun updateViews() {
        fragmentAlbumPlayerBinding.apply {
            // Shows the number of tones, for example "3" for a list of three.
            actvTunes.text = albumMainBO.ringtones.size.toString()

            // A wishlisted album shows bg_red_heart, and any other album shows ic_heart_red.
            if (albumMainBO.album.album.isWishListed) {
                fragmentAlbumPlayerBinding.heartIcon.setImageResource(R.drawable.bg_red_heart)
            } else {
                fragmentAlbumPlayerBinding.heartIcon.setImageResource(R.drawable.ic_heart_red)
            }

            actvPrice.text = albumMainBO.album.album.price

            // A null download count is shown as "0".
            actvDownloads.text = albumMainBO.album.album.numberOfDownloads?.toString() ?: "0"

            // album_image_not_found is passed to ImageLoader along with the album image.
            ImageLoader.loadImage(mContext, albumMainBO.album.album.albumImage, acivTopImage, R.drawable.album_image_not_found)

            // A purchased album hides the heart. The menu icon is visible in both branches.
            if (albumMainBO.album.album.isPurchased) {
                heartIcon.isVisible = false
                acivMenuIcon.isVisible = true
            } else {
                heartIcon.isVisible = true
                acivMenuIcon.isVisible = true
            }

            // With language "en" the play icon goes in the start slot, and with any other language
            // it goes in the end slot.
            if (LocaleHelper.getLanguage() == "en") {
                acivPlay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_play,
                    0,
                    0,
                    0
                )
            } else {
                acivPlay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_play,
                    0
                )
            }
            val tones = albumMainBO.ringtones
            val rvList = fragmentAlbumPlayerBinding.rvPlayList
            // The layout manager is attached only on the first call. The adapter is rebuilt on
            // every call so that it shows the current tone list.
            if (rvList.layoutManager == null) {
                rvList.layoutManager = LinearLayoutManager(mContext)
            }
            // The adapter receives a fresh copy of the tone list as an ArrayList<Any>.
            rvList.adapter = AlbumPlaylistAdapter(this@FragmentAlbumPlayer, ArrayList<Any>(tones))

        }
    }

    /**
     * Opens the player at the tapped tone's position. The index comes from matching toneId, and if
     * no tone matches it falls back to the list size. For example, with three tones and an unknown
     * id the position is 3. The navigation runs only while this fragment is the current
     * destination, because the action is defined from it. The `!!` throws if the controller has no
     * current destination.
     */
    override fun onToneSelected(toneBO: ToneBO) {
        // Find the index of the tone with the matching toneId, or the list size if none matches
        val toneIndex =
            albumMainBO.ringtones.indexOfFirst { it.toneId == toneBO.toneId }.takeIf { it >= 0 }
                ?: albumMainBO.ringtones.size

        // Get the current destination ID
        val currentDestinationId = findNavController().currentDestination!!.id

        // Check if the current destination ID matches the expected one
        if (currentDestinationId == R.id.fragmentAlbumPlayer) {
            // Prepare the bundle to pass data to the player screen
            val bundle = Bundle().apply {
                // The whole list is passed so that the player can move between tones, with
                // position marking where to start.
                putSerializable("toneListName", albumMainBO.ringtones)
                putInt("position", toneIndex)  // Pass position of the selected tone
                putBoolean("isFromMyTunes", false)
            }

            // Navigate to the player screen using the action with the bundle
            findNavController().navigate(
                R.id.action_fragmentAlbumPlayer_to_fragmentPlayer,
                bundle
            )
        }
    }

    /**
     * When the dialog's listener fires, the whole album is fetched again, not just redrawn.
     */
    override fun onToneOptionsClick(toneBO: ToneBO) {
        ToneOptionsDialog(toneBO, listener = {
            getAlbumDetails()
        }).show(parentFragmentManager, "")
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.acivPlay -> {
                // Both a null and an empty tone list show the "no ringtones" toast instead of
                // navigating.
                if (albumMainBO.ringtones.isNullOrEmpty()) {
                    ToastHelper.showToast(getString(R.string.text_album_no_ringtones), requireContext())
                } else {
                    // The `!!` throws if no destination is current.
                    val currentDestinationId = findNavController().currentDestination!!.id

                    // Check if the current destination ID matches the expected one
                    if (currentDestinationId == R.id.fragmentAlbumPlayer) {
                        val bundle = Bundle().apply {
                            putSerializable("toneListName", albumMainBO.ringtones)
                            // Play always starts at the first tone.
                            putInt("position", 0)
                            putBoolean("isFromMyTunes", false)
                        }
                        findNavController().navigate(
                            R.id.action_fragmentAlbumPlayer_to_fragmentPlayer,
                            bundle
                        )
                    }
                }
            }

            R.id.acivMenuIcon -> {
                val album = albumMainBO.album.album

                // Unlike the tone dialog, this refresh only redraws from the current albumMainBO
                // and does not fetch again.
                AlbumOptionsDialog(album, onRefreshRequired = {
                    updateViews()
                }).show(
                    parentFragmentManager, ""
                )

            }

            R.id.acivBackIcon -> {
                findNavController().popBackStack()
            }

            R.id.heartIcon -> {
                // The local wishlist flag decides whether this tap removes the album or adds it.
                if (albumMainBO.album.album.isWishListed) {
                    mActivity.apply {
                        setLoading(true)
                        val jsonObject = JsonObject().apply {
                            // The request sends the stored wishListId, so removal depends on a
                            // previous add or detail response having set it.
                            addProperty("wishlistId", albumMainBO.album.album.wishListId)
                        }

                        albumDetailViewModel.removeFromWishListResponseLiveData(jsonObject)
                            .observe(viewLifecycleOwner) { response ->
                                setLoading(false)
                                when (response) {
                                    is Success -> {

                                        // Removal always shows this fixed string and ignores any
                                        // server message.
                                        var message =
                                            this@FragmentAlbumPlayer.getString(R.string.album_removed_from_wishlist)
                                        val responseBO =
                                            (response.data as ResponseObject<*>)

                                        // Only action 0 or 1 clears the local wishlist state. For
                                        // any other action the state is kept but the toast still
                                        // shows.
                                        if (responseBO.action == 0 || responseBO.action == 1) {
                                            albumMainBO.album.album.isWishListed = false
                                            albumMainBO.album.album.wishListId = null
                                            updateViews()
                                        }
                                        ToastHelper.showToast(message, requireContext())


                                    }

                                    is Error -> {
                                        this@FragmentAlbumPlayer.handleFragmentFailure(response)
                                    }

                                    else -> {}
                                }
                            }
                    }
                } else {
                    mActivity.apply {
                        setLoading(true)
                        val jsonObject = JsonObject().apply {
                            addProperty("albumId", albumMainBO.album.album.albumId)
                        }

                        albumDetailViewModel.addToWishlistLiveData(jsonObject)
                            .observe(this@FragmentAlbumPlayer) { response ->
                                setLoading(false)
                                when (response) {
                                    is Success -> {

                                        var message =
                                            (response.data as ResponseObject<*>).message
                                        // A null or blank server message is replaced by the fixed
                                        // "added" string.
                                        if (message?.trim()
                                                .isNullOrEmpty()
                                        ) message =
                                            this@FragmentAlbumPlayer.getString(R.string.added_album_to_wishlist)
                                        val responseBO =
                                            (response.data as ResponseObject<*>)

                                        if (responseBO.action == 0 || responseBO.action == 1) {
                                            albumMainBO.album.album.isWishListed = true
                                            // The data must be an AddWishlistBO here, or the cast
                                            // throws. A null wishlistId leaves wishListId null,
                                            // and a later removal then sends null.
                                            albumMainBO.album.album.wishListId =
                                                (responseBO.data as AddWishlistBO).wishlistId?.toInt()
                                            updateViews()
                                        }
                                        if (message != null) ToastHelper.showToast(message, requireContext())


                                    }

                                    is Error -> {
                                        // This repeats the loader hide that already ran at the top
                                        // of the callback.
                                        setLoading(false)
                                        this@FragmentAlbumPlayer.handleFragmentFailure(response)
                                    }

                                    else -> {

                                    }
                                }
                            }
                    }
                }
            }
        }
    }
}
