/*
 * Shows the home screen. When the activity is created it posts the UI language, then renews the
 * stored login tokens, and only after a 200 token response does it make the first home feed load.
 * The feed response is reshaped into tone or album sections held in an activity-scoped
 * HomeViewModel, cut down to free tones for free users, and bound to a vertical RecyclerView and a
 * promotional pager. Wishlist add and remove callbacks patch the matching items in the view
 * model's tonesList in place and then refresh only those rows. Pull-to-refresh and error retries
 * rerun the feed load.
 */
package ps.ooredoo.danden.fragments

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.PromotionalListAdapter
import adapters.HomeRecyclerAdapter
import com.google.gson.JsonObject
import app.databinding.FragmentHomeScreenBinding
import app.http.ContextProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listeners.WishListManager
import locale.LocaleHelper
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.AlbumDetailsBO
import ps.ooredoo.danden.models.HomeScreenBO
import ps.ooredoo.danden.models.RefreshTokenBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.StupidHomeV2Response
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.models.ToneListsBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.HomeViewModel
import app.ui.ContextCheckReceiver
import app.storage.PreferenceStore
import java.io.IOException
import java.util.Locale

class FragmentHomeScreen : BaseFragment(), View.OnClickListener,
    FragmentManager.OnBackStackChangedListener, WishListManager {

    /**
     * Assigned in onCreateView, so it can only be read from that point until the view is
     * destroyed.
     */
    lateinit var binding: FragmentHomeScreenBinding

    /**
     * Root of the included splash layout; it stays visible on first launch until the first feed
     * response arrives.
     */
    private lateinit var splashView: View

    /**
     * Obtained from the activity's ViewModelProvider in onActivityCreated, so the feed data lives
     * with the activity rather than with this fragment's view.
     */
    private lateinit var homeScreenViewModel: HomeViewModel

    /**
     * Created on a successful feed load that has at least one section; the wishlist callbacks call
     * updateItem on it.
     */
    private lateinit var homeRecyclerAdapter: HomeRecyclerAdapter

    /**
     * Registered for the "NOTIFICATIONS" local broadcast in onResume and unregistered in onPause,
     * so it only receives while the fragment is resumed.
     */
    private val wishlistReceiver: ContextCheckReceiver = ContextCheckReceiver()

    /**
     * Taken from the inflater in onCreateView and used to build the LinearLayoutManager.
     */
    private lateinit var mContext: Context

    override fun onBackStackChanged() {
    }

    /**
     * Loads the home feed, rebuilds homeScreenBO and tonesList from it, and rebinds the list and
     * the promotional pager. It is run by the token-refresh reload, by pull-to-refresh and by the
     * error retry.
     */
    fun getHomeScreen() {
        getNetworkStatusChecker().javaClass
        hideErrorView()
        // On first launch the bottom navigation is hidden behind the splash view until a response
        // of either kind comes back.
        if (mActivity.isFirstLaunch) {
            mActivity.binding.bottomNav.visibility = View.GONE
            splashView.visibility = View.VISIBLE
        }
        binding.homeScreenSwipeRefresh.isRefreshing = true
        homeScreenViewModel.homeScreenResponseLiveDataV2().observe(viewLifecycleOwner) {
            // Any response, success or error, ends the first launch and clears the refresh spinner
            // and the splash.
            mActivity.isFirstLaunch = false
            mActivity.binding.bottomNav.visibility = View.VISIBLE
            binding.homeScreenSwipeRefresh.isRefreshing = false
            splashView.visibility = View.GONE
            if (it is Success) {
                // Starts from an empty HomeScreenBO and tonesList each time, so a reload replaces
                // the earlier sections instead of adding to them.
                homeScreenViewModel.homeScreenBO = HomeScreenBO()
                homeScreenViewModel.tonesList = ArrayList()
                homeScreenViewModel.homeScreenBO.promotionList = ArrayList()
                val responseObject = it.body as ResponseObject<*>
                val featuredAlbum = (responseObject.data as StupidHomeV2Response).featuredAlbum
                val album = featuredAlbum?.album
                val artists = featuredAlbum?.artists
                // Attaches the featured album's artists to the album object, using an empty list
                // when the response has none.
                album?.artistList = artists ?: ArrayList()
                homeScreenViewModel.homeScreenBO.featuredAlbum = album
                homeScreenViewModel.homeScreenBO.promotionList =
                    (responseObject.data as StupidHomeV2Response).promotionList
                // Each response section becomes one ToneListsBO. A section with tones is kept as a
                // tone section, and the continue skips the album check. Failing that, a section
                // with albums becomes an album section. A section with neither is dropped.
                for (lists in (responseObject.data as StupidHomeV2Response).toneLists) {
                    if (!lists.toneLists.isNullOrEmpty()) {
                        val toneList = ArrayList<ToneBO>()
                        lists.toneLists?.forEach { inner ->
                            inner.tone.artistName = inner.tone.buyableSubtitle
                            inner.tone.toneImage = inner.tone.imageUrl
                            inner.tone.promoType = 0
                            toneList.add(inner.tone)
                        }
                        homeScreenViewModel.homeScreenBO.toneLists.add(
                            ToneListsBO(lists.title, lists.type, toneList, ArrayList<AlbumDetailsBO>())
                        )
                        continue
                    }
                    if (!lists.albumLists.isNullOrEmpty()) {
                        val albumList = ArrayList<AlbumDetailsBO>()
                        lists.albumLists?.forEach { albumItem ->
                            val albumDetails = albumItem.album
                            // A null album is replaced by an empty AlbumDetailsBO, so the list
                            // keeps one entry per response item and positions still match.
                            albumDetails?.artistList = albumItem.artists ?: ArrayList()
                            albumItem.album?.promoType = 0
                            albumList.add(albumDetails ?: AlbumDetailsBO())
                        }
                        homeScreenViewModel.homeScreenBO.toneLists.add(
                            ToneListsBO(lists.title, lists.type, ArrayList<ToneBO>(), albumList)
                        )
                    }
                }
                // tonesList takes the list read from homeScreenBO.toneLists, and that list is what
                // the adapter is built from below.
                homeScreenViewModel.tonesList = homeScreenViewModel.homeScreenBO.toneLists
                if (homeScreenViewModel.homeScreenBO.toneLists.isNotEmpty()) {
                    // Free users only get free tones; album lists are dropped
                    if (PreferenceStore(requireContext()).isFreeUser()) {
                        // Goes through explicit iterators so that sections and tones can be
                        // removed during the walk. Each album section is removed whole, and inside
                        // tone sections every tone that is not isBuyableFree is removed. For
                        // example, [tones with 3 items of which 1 is free, albums with 2 items]
                        // becomes [tones with 1 item]. A tone section left with no tones stays in
                        // place.
                        val iterator = homeScreenViewModel.homeScreenBO.toneLists.iterator()
                        while (iterator.hasNext()) {
                            val bo = iterator.next()
                            // Tone sections were built with an empty album ArrayList above, so
                            // this list is never null for them.
                            if (bo.albumLists!!.isNotEmpty()) {
                                iterator.remove()
                                continue
                            }
                            val toneIterator = bo.toneLists.iterator()
                            while (toneIterator.hasNext()) {
                                if (!toneIterator.next().isBuyableFree) {
                                    toneIterator.remove()
                                }
                            }
                        }
                    }
                    homeRecyclerAdapter = HomeRecyclerAdapter(homeScreenViewModel.tonesList, this)
                    val layoutManager = LinearLayoutManager(mContext)
                    // Item prefetch is turned off on this layout manager.
                    layoutManager.isItemPrefetchEnabled = false
                    binding.rvAllTuneAlbums.layoutManager = layoutManager
                    binding.rvAllTuneAlbums.setHasFixedSize(true)
                    binding.rvAllTuneAlbums.adapter = homeRecyclerAdapter
                    // Adds a top padding of 30 dp, converted to pixels through the screen density
                    // (a density of 2.0 gives 60 px). The padding is applied for a free user when
                    // a featured album exists, and for every user when there is no featured album.
                    // A non-free user with a featured album keeps the current padding.
                    if (homeScreenViewModel.homeScreenBO.featuredAlbum != null) {
                        if (PreferenceStore(requireContext()).isFreeUser()) {
                            binding.rvAllTuneAlbums.setPadding(
                                0,
                                (30 * requireContext().resources.displayMetrics.density).toInt(),
                                0,
                                0
                            )
                            binding.rvAllTuneAlbums.requestLayout()
                        }
                    } else {
                        binding.rvAllTuneAlbums.setPadding(
                            0,
                            (30 * requireContext().resources.displayMetrics.density).toInt(),
                            0,
                            0
                        )
                        binding.rvAllTuneAlbums.requestLayout()
                    }
                }
                // The pager gets an adapter and is shown only when there are promotions. The
                // indicator is bound to the pager in both cases.
                if (homeScreenViewModel.homeScreenBO.promotionList.isNotEmpty()) {
                    binding.promotionalListViewPager.adapter =
                        PromotionalListAdapter(homeScreenViewModel.homeScreenBO.promotionList)
                    binding.lytviewPager.visibility = View.VISIBLE
                } else {
                    binding.lytviewPager.visibility = View.GONE
                }
                binding.indicator.setViewPager(binding.promotionalListViewPager)
                // After a successful bind the activity's groupApiCalls is invoked.
                mActivity.groupApiCalls()
            } else if (it is Error) {
                // Hands the error to handleError with a retry that reruns this whole load.
                handleError(it) { getHomeScreen() }
            }
        }
    }

    /**
     * Starts the chain language change, then token refresh, then home feed. If the language call
     * fails, loading just stops and the feed is not requested from here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        homeScreenViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        // The token refresh finishes inside a GlobalScope coroutine, so the reload goes back
        // through the activity's lifecycleScope. The feed is loaded only if the fragment is still
        // added and still has a view.
        var reload: () -> Unit = {
            activity?.lifecycleScope?.launch {
                if (isAdded && view != null) {
                    getHomeScreen()
                }
            }
        }
        setLoading(true)
        var encPutRequest = JsonObject()
        // The language code comes from LocaleHelper and is upper-cased with the default locale.
        encPutRequest.addProperty(
            "language",
            LocaleHelper.getLanguage().uppercase(Locale.getDefault())
        )

        homeScreenViewModel.changeLanguageResponseLiveData(encPutRequest).observe(
            viewLifecycleOwner
        ) { response ->
            if (response is Success) {
                setLoading(false)

                // Renews the stored tokens, then reloads the home screen
                fun refreshLoginToken() {
                    // Builds a refresh request from the device's ANDROID_ID and the stored
                    // refreshToken, which falls back to "" when nothing is stored.
                    getNetworkStatusChecker().javaClass
                    var getPreferenceStore =
                        ContextProvider.getPreferenceStore().getValue(
                            "refreshToken",
                            ""
                        ) as String

                    var body = JsonObject()
                    val androidID = Settings.Secure.getString(
                        ContextProvider.getContext().contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    body.addProperty("deviceId", androidID)

                    body.addProperty("refreshToken", getPreferenceStore)

                    // The blocking execute() call runs in a coroutine rather than on the
                    // observer's main thread. An IOException ends the coroutine without a reload,
                    // and so does any status other than 200.
                    GlobalScope.launch {
                        val response =
                            try {
                                ContextProvider.getApiService()
                                    .refreshToken(
                                        body
                                    ).execute()
                            } catch (e: IOException) {
                                return@launch
                            }
                        // On 200 both the login token and the refresh token are written to the
                        // preference store before the reload, so the feed request runs after the
                        // new values are stored.
                        if (response.code() == 200) {
                            val responseObject = response.body() as ResponseObject<*>?
                            ContextProvider.getPreferenceStore().putValue(
                                "loginToken",
                                (responseObject?.data as RefreshTokenBO?)?.token
                                    .toString()
                            )
                            ContextProvider.getPreferenceStore().putValue(
                                "refreshToken",
                                (responseObject?.data as RefreshTokenBO?)
                                    ?.refreshToken.toString()
                            )
                            reload()
                        }
                    }

                }

                // Called immediately, once per successful language response.
                refreshLoginToken()
            } else if (response is Error)
                setLoading(false)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeScreenBinding.inflate(inflater, container, false)
        splashView = binding.splashRoot.root
        mContext = inflater.context
        return binding.root
    }

    /**
     * Both branches navigate only while the current destination is still homeFragment. A second
     * tap after navigation started would otherwise try an action that the new destination does not
     * define.
     */
    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.acivPlay, R.id.acivTopImage -> {
                val bundle2 = Bundle()
                // The promotion is picked by the pager's current page, which lines up with
                // promotionList because the pager adapter is built from that same list.
                val currentItem: Int = binding.promotionalListViewPager.currentItem
                val playlistId: Int =
                    homeScreenViewModel.homeScreenBO.promotionList[currentItem].id
                val promoRuleImageUrl =
                    homeScreenViewModel.homeScreenBO.promotionList[currentItem].promoRuleImageUrl
                bundle2.putInt("PROMOTIONAL_LIST_ID", playlistId)
                bundle2.putString("PROMOTIONAL_LIST_IMAGE", promoRuleImageUrl)
                val destination = findNavController().currentDestination
                if (destination != null && destination.id == R.id.homeFragment) {
                    findNavController().navigate(R.id.action_homeFragment_to_fragmentPromotionalTunes, bundle2)
                }
            }

            R.id.lytNotifications -> {
                val destination = findNavController().currentDestination
                if (destination != null && destination.id == R.id.homeFragment) {
                    val navController = findNavController()
                    val bundle4 = Bundle()
                    navController.navigate(R.id.action_homeFragment_to_fragmentNotifications, bundle4)
                }
            }

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and removed in onDestroyView, so the listener is attached only while the
        // view exists.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(this)
        binding.acivPlay.setOnClickListener(this)
        view.findViewById<View>(R.id.lytNotifications).setOnClickListener(this)
        binding.homeScreenSwipeRefresh.setOnRefreshListener {
            getHomeScreen()
        }
        // Fills the version label on the splash view from a format string.
        binding.splashRoot.tvVersion.text = String.format(getString(R.string.my_rbt_version), "1.5.6")

    }

    /**
     * Sends the wishlistId from bo to the remove call. With action 0 it clears the wishlist state
     * on matching items: album items whose albumId equals isAlbum when isLove is true, and tone
     * items whose toneId equals isAlbum otherwise. Each change is followed by updateItem with the
     * item position and then the section index.
     */
    override fun removeFromWishlist(isAlbum: Int, bo: Int, new_bo: Int, isLove: Boolean) {
        getNetworkStatusChecker().javaClass
        var encPutRequest = JsonObject()
        encPutRequest.addProperty(
            "wishlistId",
            bo
        )
        var updateWishlistLiveData = homeScreenViewModel.removeFromWishList(encPutRequest)
        updateWishlistLiveData.observe(
            this
        ) { any ->
            if (any is Success) {
                val status =
                    (any.body as ResponseObject<*>).action

                // An action of 0 is treated as success. Any other action shows the server message,
                // or a generic message when the server sends none.
                if (status == 0) {
                    if (isLove){
                        for (i in 0 until homeScreenViewModel.tonesList.size) {
                            var count = 0
                            // count tracks the item's position inside section i. It increments for
                            // every item, not only matches, so it equals the adapter index of the
                            // item within that section.
                            homeScreenViewModel.tonesList[i].albumLists?.forEach{
                                if (it.albumId == isAlbum.toString()) {
                                    it.wishListId = null
                                    it.isWishListed = false
                                    homeRecyclerAdapter.updateItem(count, i)
                                }
                                count++
                            }
                        }
                        var message = getString(R.string.album_removed_from_wishlist)
                        ToastHelper.showToast(message, requireContext())
                        // The album path returns here so that the tone loop and the server-message
                        // toast below run only for tones.
                        return@observe
                    }
                    for (i in 0 until homeScreenViewModel.tonesList.size) {
                        var count = 0
                        homeScreenViewModel.tonesList[i].toneLists.forEach {

                            if (it.toneId == isAlbum.toString()) {
                                it.wishListId = null
                                it.isWishListed = false
                                homeRecyclerAdapter.updateItem(count, i)
                            }
                            count++
                        }
                    }

                    var message = (any.body as ResponseObject<*>).message
                    if (message != null) {
                        ToastHelper.showToast(message, requireContext())
                    } else {
                        ToastHelper.showToast(getString(R.string.tune_removed_from_wishlist), requireContext())
                    }
                } else {
                    var message2 = (any.body as ResponseObject<*>).message
                    if (message2 != null) {
                        ToastHelper.showToast(message2, requireContext())
                    } else {
                        ToastHelper.showToast(getString(R.string.removed_from_wishlist), requireContext())
                    }

                }
            } else if (any is Error) {
                handleFragmentFailure(any)
            }
        }

    }

    /**
     * Sends toneId under the "albumId" or the "toneId" key depending on isAlbum. With action 0 it
     * marks matching items as wishlisted, storing the wishlistId from the response, and refreshes
     * their rows.
     */
    override fun addToWishlist(isAlbum: Boolean, toneId: Int, albumId: Int) {
        getNetworkStatusChecker().javaClass

        val encRequest = JsonObject()
        if (isAlbum)
            encRequest.addProperty(
                "albumId",
                toneId
            )
        else
            encRequest.addProperty(
                "toneId",
                toneId
            )

        homeScreenViewModel.addToWishlistLiveData(encRequest).observe(
            this
        ) { response: Any? ->
            if (response is Success) {
                val data = response.body as ResponseObject<*>
                val status = data.action
                var message = data.message
                if (status == 0) {
                    if (isAlbum){
                        for (i in 0 until homeScreenViewModel.tonesList.size) {
                            var count = 0
                            homeScreenViewModel.tonesList[i].albumLists?.forEach {
                                if (it.albumId == toneId.toString()) {
                                    // Reads the new wishlistId from the AddWishlistBO payload and
                                    // converts it to Int, leaving null when the payload has no id.
                                    it.wishListId = (data.data as AddWishlistBO).wishlistId?.toInt()
                                    it.isWishListed = true
                                    homeRecyclerAdapter.updateItem(count, i)
                                }
                                count++
                            }
                        }

                        // The server message is preferred, and the local string is used only when
                        // that message is null.
                        if (message == null) {
                            message =
                                getString(R.string.album_added_to_wishlist)
                        }

                        ToastHelper.showToast(message, requireContext())

                        return@observe
                    }
                    for (i in 0 until homeScreenViewModel.tonesList.size) {
                        var count = 0
                        for (i2 in homeScreenViewModel.tonesList[i].toneLists) {

                            if (i2.toneId == toneId.toString()) {
                                i2.wishListId = (data.data as AddWishlistBO).wishlistId?.toInt()
                                i2.isWishListed = true
                                homeRecyclerAdapter.updateItem(count, i)
                            }
                            count++
                        }
                    }

                    if (message == null) {
                        message = getString(R.string.tune_added_to_wishlist)
                    }

                    ToastHelper.showToast(message, requireContext())
                } else {
                    // When the action is not 0, free users always get the fixed text, even if the
                    // server sent a message. Other users get the server message, or the generic
                    // string when it is null.
                    if (PreferenceStore(requireContext()).isFreeUser()) {
                        message = "You cannot wishlist an already added tone"
                    } else if (message == null) {
                        message =
                            getString(R.string.added_to_wishlist)
                    }
                    ToastHelper.showToast(message, requireContext())
                }
            } else if (response is Error) {
                handleFragmentFailure(response)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the receiver is never left registered while
        // the fragment is paused.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(wishlistReceiver)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            wishlistReceiver,
            IntentFilter("NOTIFICATIONS")
        )
    }
}
