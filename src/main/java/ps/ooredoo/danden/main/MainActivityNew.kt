/*
 * Hosts five bottom-navigation tabs, each backed by its own NavHostFragment looked up by tag, and
 * publishes the selected tab's NavController through a LiveData that onSupportNavigateUp reads.
 * onCreate builds the tabs only on a fresh start, since onRestoreInstanceState rebuilds them after
 * recreation; it also removes menu items, drops notification-launch intents and starts a
 * remote-config fetch. While the activity is resumed, a ConfigFetchTask runnable is posted on the
 * main-thread handler. groupApiCalls runs once behind a flag: it observes user and
 * notification-count data, uploads the messaging token and resolves a link from the launch intent.
 * A link with toneID fetches the tone and opens the player; one with albumID navigates to the
 * album player.
 */
package ps.ooredoo.danden.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.util.SparseArray
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commitNow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import bottomnav.BottomNavBackStackListener
import bottomnav.BottomNavItemSelectedListener

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.JsonObject

import app.http.ContextProvider

import app.databinding.HomeBinding

import app.countdown.InsetsPaddingListener

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.ui2.ConfigFetchTask
import app.ui2.NavDestinationListener
import app.ui2.ResultObserverAdapter

import navhost.obtainNavHostFragment

import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success

import ps.ooredoo.danden.activities.BaseActivity
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.models.ToneByIdBO
import ps.ooredoo.danden.models.UnseenNotificationsCount
import ps.ooredoo.danden.models.UserBO
import ps.ooredoo.danden.utils.handleFailure
import ps.ooredoo.danden.viewmodels.UserViewModel

import app.storage.PreferenceStore

import java.util.Collections

class MainActivityNew : BaseActivity() {
    /**
     * Assigned only at the end of setupBottomNavigationBar; until then it is null and
     * onSupportNavigateUp returns false.
     */
    private var currentNavController: MutableLiveData<NavController>? = null
    lateinit var binding: HomeBinding
    private lateinit var userInfoViewModel: UserViewModel
    lateinit var remoteConfig : FirebaseRemoteConfig
    lateinit var runnable: Runnable
    /**
     * Cleared only when the coroutine in groupApiCalls reaches its last step, so a second call
     * made before that still launches its own coroutine.
     */
    private var shouldCallGroupApi = true

    var isFirstLaunch = true
    private val networkStatusChecker by lazy {
        NetworkStatusChecker(getSystemService(ConnectivityManager::class.java))
    }
    @JvmField var selectedTabIndex = -1
    /**
     * registerForActivityResult must run before the activity reaches STARTED, which is why
     * onCreate calls getActivityResultLauncher to force this lazy value at once.
     */
    private val startUpload by lazy {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultObserverAdapter(this),
        )
    }
    /**
     * Carries the runnable: onResume posts it and onPause removes it, so it only runs while the
     * activity is in the foreground.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    companion object {
        const val DEFAULT_TAB_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityResultLauncher()
        Log.wtf("Oncread0--->", "Called")
        binding = DataBindingUtil.setContentView(this, ps.ooredoo.danden.R.layout.activity_main_new2)
        binding.navHostFragment?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(this, InsetsPaddingListener(Ref.IntRef(), Ref.IntRef(), 0))
        }
        // After recreation the tabs are built in onRestoreInstanceState instead, so setup runs
        // once per creation in either case.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        binding.bottomNav.menu.removeItem(ps.ooredoo.danden.R.id.my_status_nav_graph_new)
      userInfoViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        // Only the menu item is removed; setupBottomNavigationBar has already created a host for
        // the search graph, because its graph list is fixed.
        if (PreferenceStore(this).isAppTesting()) {
            binding.bottomNav.menu.removeItem(ps.ooredoo.danden.R.id.search_nav_graph)
        }
        if(intent.extras != null) {
            // Setting the intent to null makes the link lookup in groupApiCalls skip these
            // launches, as that lookup only runs when an intent is present.
            if(intent.hasExtra("goToNotifications") || (intent.action?.equals("notification") == true)) {
                intent = null
            }
        }
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            // Fetches made within 10 seconds of the previous one are answered from the cached
            // values.
            minimumFetchIntervalInSeconds = 10
        }.build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The returned task is not awaited, so fetched values become active some time after
        // onCreate returns.
        remoteConfig.fetchAndActivate()

        // Must be assigned here because onResume posts it and, being lateinit, it would throw if
        // still unset.
        runnable = ConfigFetchTask(this)
    }

    /**
     * The new intent is not stored with setIntent, so code that reads intent keeps seeing the
     * intent the activity was created with.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    fun getActivityResultLauncher(): ActivityResultLauncher<*> {
        return startUpload
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    /**
     * Builds one host per graph, shows only the host of the selected item and indexes the tags by
     * graph ID. It then registers the selection, reselection and back-stack listeners before
     * acting on the intent's deep link, because changing the selected item below fires the
     * selection listener.
     */
    private fun setupBottomNavigationBar() {
        val bottomNav = binding.bottomNav
        val navGraphIds = listOf(
            ps.ooredoo.danden.R.navigation.home_nav_graph,
            ps.ooredoo.danden.R.navigation.search_nav_graph,
            ps.ooredoo.danden.R.navigation.my_upload_nav_graph,
            ps.ooredoo.danden.R.navigation.my_tunes_nav_graph,
            ps.ooredoo.danden.R.navigation.more_nav_graph
        )

        val fragmentManager = supportFragmentManager
        val intent = intent

        val tagToDestinationIdMap = SparseArray<String>()
        val navControllerLiveData = MutableLiveData<NavController>()
        // Never changes, so each index == order test below means "this is the first tab".
        var order = 0
        val firstFragmentGraphId = Ref.IntRef()
        // Find or create the graph for each bottomNavigationView
        for ((index, graphId) in navGraphIds.withIndex()) {
            val tag = "bottomNavigation#$index"
            val fragment = fragmentManager.obtainNavHostFragment(tag, graphId)
            // Used as the map key and compared with selectedItemId, so a tab only works if its
            // menu item ID equals its graph's ID.
            val graphDestinationId = fragment.navController.graph.id
            // Remember the first Graph ID
            if (index == order) {
                firstFragmentGraphId.element = graphDestinationId
            }
            tagToDestinationIdMap.put(graphDestinationId, tag)

            // Decide if this NavHostFragment is shown
            val shouldShowNavHostFragment = bottomNav.selectedItemId == graphDestinationId
            if (shouldShowNavHostFragment) {
                // Publish the NavController of the selected tab
                navControllerLiveData.value = fragment.navController

                // commitNow applies the attach or detach before the next loop iteration, so the
                // fragment state is settled when the listeners are registered.
                fragmentManager.commitNow {
                    attach(fragment)
                    // The first tab's host becomes the primary navigation fragment
                    if (index == order) {
                        // Only happens when the first tab is also the selected one; if the search
                        // tab (index 1) is selected, it is attached but not made primary.
                        setPrimaryNavigationFragment(fragment)
                    }
                }
            } else {
                fragmentManager.commitNow {
                    detach(fragment)
                }
            }
        }

        // Tag of the currently selected tab
        val observedNavDestinationId = Ref.ObjectRef<String?>()
        // SparseArray lookup returns null if the selected item ID is not one of the graph IDs.
        observedNavDestinationId.element = tagToDestinationIdMap[bottomNav.selectedItemId]
        // Tag of the first tab
        val initialNavHostGraphId = tagToDestinationIdMap[firstFragmentGraphId.element]
        // Whether the selected tab is the first tab
        val firstTabReTapped = Ref.BooleanRef()
        // Example: with home selected on a fresh start, both tags are "bottomNavigation#0" and
        // this is true; with search selected it compares "bottomNavigation#1" to
        // "bottomNavigation#0" and is false.
        firstTabReTapped.element = observedNavDestinationId.element == initialNavHostGraphId

        // When a bottom menu item is selected, commit the selected navHostFragment
        bottomNav.setOnNavigationItemSelectedListener(
            BottomNavItemSelectedListener(
                fragmentManager,
                tagToDestinationIdMap,
                observedNavDestinationId,
                initialNavHostGraphId,
                firstTabReTapped,
                navControllerLiveData,
            )
        )
        bottomNav.setOnNavigationItemReselectedListener { item ->
            // Pop the reselected tab back to its start destination
            val selectedFragment = fragmentManager.findFragmentByTag(tagToDestinationIdMap[item.itemId]) as NavHostFragment
            val navController = selectedFragment.navController
            // Passing false keeps the start destination itself on the stack and pops everything
            // above it.
            navController.popBackStack(navController.graph.startDestination, false)
        }

        // Select the tab whose graph handles the intent's deep link
        for ((index, graphId) in navGraphIds.withIndex()) {
            // Uses the same tags as the first loop, so it gets the hosts set up there.
            val fragment = fragmentManager.obtainNavHostFragment("bottomNavigation#$index", graphId)

            if (fragment.navController.handleDeepLink(intent)) {
                // Prevent a re-selection of the same selected item
                if (bottomNav.selectedItemId != fragment.navController.graph.id) {
                    // Setting selectedItemId runs the item-selected listener registered above,
                    // which swaps in this tab's host.
                    bottomNav.selectedItemId = fragment.navController.graph.id
                }
            }
        }

        fragmentManager.addOnBackStackChangedListener(
            BottomNavBackStackListener(
                firstTabReTapped,
                fragmentManager,
                initialNavHostGraphId,
                bottomNav,
                firstFragmentGraphId,
                navControllerLiveData,
            )
        )

        // Bound to this activity's lifecycle; each NavController published while it is started
        // gets a NavDestinationListener for the bottom bar.
        navControllerLiveData.observe(this, Observer { navController ->
            navController.addOnDestinationChangedListener(NavDestinationListener(this, bottomNav))
        })
        currentNavController = navControllerLiveData
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when setup has not run or no tab controller has been published yet.
        return currentNavController?.value?.navigateUp() ?: false
    }

    override fun onResume() {
        super.onResume()
        // Removing first ensures that repeated resumes never leave two queued copies of the
        // runnable.
        handler.removeCallbacks(runnable)
        handler.post(runnable)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(runnable)
    }

    /**
     * Runs its steps inside lifecycleScope, so the coroutine is cancelled when the activity is
     * destroyed. The observers it registers deliver results later, so the flag only marks that the
     * requests were started.
     */
    fun groupApiCalls() {
        if(!shouldCallGroupApi) {
            return
        }
        lifecycleScope.launch {
            networkStatusChecker.run {
                userInfoViewModel.userInfoResponseLiveData().observe(
                    this@MainActivityNew,
                    Observer { userResponse ->
                        when (userResponse) {
                            is Success -> {
                                // Assumes the response wraps a UserBO; the user is saved to the
                                // shared preference store, and error and other states are ignored.
                                ContextProvider.getPreferenceStore()
                                    .saveUser((userResponse.data as ResponseObject<*>).data as UserBO)
                            }
                            is Error -> {
                            }
                            else -> {
                            }
                        }
                    },
                )
            }
            // The token arrives asynchronously; a failed task is only logged and nothing is
            // uploaded.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("Firebase", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                val token = task.result
                callFcmTokenAPI(token)
            })

            // Skipped when onCreate or handleDeepLink has set the intent to null.
            intent?.let { i ->
                // Get the app dynamic link service instance
                val dynamicLinks = FirebaseDynamicLinks.getInstance()
                // Resolve the pending dynamic link of the intent
                val pendingDynamicLink = dynamicLinks.getDynamicLink(i)

                // Fall back to the intent's data when there is no dynamic link
                pendingDynamicLink.addOnSuccessListener(this@MainActivityNew) { pendingDynamicLinkData ->
                    val deepLink = pendingDynamicLinkData?.link ?: intent?.data
                    // The dynamic link wins over the intent's own data; if both are absent,
                    // nothing is handled.
                    deepLink?.let { link ->
                        handleDeepLink(link)
                    }
                }.addOnFailureListener(this@MainActivityNew) { e ->
                    Log.w("Firebase", "getDynamicLink onFailure", e)
                    // Without the dynamic-link service the intent's own link is still handled
                    intent?.data?.let { link -> handleDeepLink(link) }
                }
            }

            networkStatusChecker.run {
                userInfoViewModel.getNotificationsCount().observe(this@MainActivityNew, Observer { result ->

                    when (result) {
                        is Success -> {


                            // The broadcast below carries no extras; the count is only stored in
                            // this preference.
                            ContextProvider.getPreferenceStore().putValue(
                                "pref_notification_count",
                                ((result.data as ResponseObject<*>).data as UnseenNotificationsCount).unseenNotifications
                            )
                            val intent = Intent("NOTIFICATIONS")
                            LocalBroadcastManager.getInstance(this@MainActivityNew).sendBroadcast(intent)

                        }
                        is Error -> {

                        }
                        else -> {
                        }

                    }
                })
            }
            // Reached right after the observers and listeners are registered, not after their
            // results arrive.
            shouldCallGroupApi = false
        }
    }

    /**
     * toneID is checked first, so a link with both toneID=5 and albumID=7 only fetches tone 5.
     * Each handled case clears the intent so the same link is not acted on again.
     */
    private fun handleDeepLink(dynamicLink: Uri) {
        val links = dynamicLink
        val queryParamNames = links.queryParameterNames

        if (queryParamNames.contains("toneID")) {
            // Extract the toneID from the URL
            val toneId = links.getQueryParameter("toneID")
            // A toneID key with no value sends an empty string to the fetch.
            fetchToneById(toneId ?: "")
            intent = null
        } else if (queryParamNames.contains("albumID")) {
            val albumID = links.getQueryParameter("albumID")
            val bundle = bundleOf("albumId" to albumID)
            // The action starts from homeFragment; Navigation throws IllegalArgumentException if
            // the current destination cannot resolve it.
            val nav = binding.navHostFragment.findNavController()
            nav.navigate(
                ps.ooredoo.danden.R.id.action_homeFragment_to_fragmentAlbumPlayer,
                bundle
            )
            intent = null
        }

    }


    /**
     * Observes the tone request. On action 0 it copies the per-user state from toneInfo onto the
     * tone and opens the player; otherwise it shows the server message as a toast.
     */
    private fun fetchToneById(toneId : String) {
        networkStatusChecker.run {
            userInfoViewModel.getToneById(toneId).observe(this@MainActivityNew, Observer {
                when (it) {
                    is Success -> {
                        // An action of 0 is treated as success; any other value takes the message
                        // branch.
                        if ((it.data as ResponseObject<*>).action == 0) {
                            val tone = ((it.data as ResponseObject<*>).data as ToneByIdBO).tone
                            val toneInfo = ((it.data as ResponseObject<*>).data as ToneByIdBO).toneInfo
                            val promoInfo = ((it.data as ResponseObject<*>).data as ToneByIdBO).promo
                            // The player receives this single tone object, so the purchase,
                            // playlist and subscriber fields it shows come from toneInfo.
                            // promoType is always reset to 0.
                            tone.isPurchased = toneInfo.isPurchased
                            tone.promoType = 0
                            tone.isReverse = toneInfo.isReverse
                            tone.isDefault = toneInfo.isDefault
                            tone.isAutoRenew = toneInfo.isAutoRenew
                            tone.isInPlaylist = toneInfo.isInPlaylist
                            tone.playlistToneId = toneInfo.playListToneId.toString()
                            tone.subscriberSubscriptionId = toneInfo.subscriberSubscriptionId
                            tone.subscriberId = toneInfo.subscriberId
                            tone.subscriberToneId = toneInfo.subscriberToneId.toString()
                            tone.isToneInfoFetched = true

                            openTonePlayer(ArrayList(Collections.singleton(tone)), false)
                        } else {
                            val message = (it.data as ResponseObject<*>).message
                            // Falls back to a fixed text when the server sends no message.
                            val finalMessage = message ?: "Couldn't fetch data!"
                            Toast.makeText(applicationContext, finalMessage, Toast.LENGTH_SHORT).show()
                        }
                    }

                    is Error -> {
                        ContextCompat.getColor(this@MainActivityNew, ps.ooredoo.danden.R.color.tomato)
                        ContextCompat.getColor(this@MainActivityNew, ps.ooredoo.danden.R.color.white)
                        // Failure handling is delegated to handleFailure with this activity as
                        // context.
                        handleFailure(this@MainActivityNew, it)
                    }

                    else -> {
                    }
                }
            })
        }
    }

    /**
     * Sends the messaging token together with the device's ANDROID_ID in a JSON body.
     */
    private fun callFcmTokenAPI(fcmToken: String?) {

        networkStatusChecker.run {
            val fcmTokenRequest = JsonObject().apply {
                addProperty("fcmToken", fcmToken)
                val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                addProperty("deviceId", deviceId)
            }
            // GlobalScope.launch runs on the Default dispatcher, so the blocking execute() stays
            // off the main thread. The response is ignored and only IOException is caught.
            GlobalScope.launch {

                try {
                    ContextProvider.getApiService().updateFcmToken(fcmTokenRequest).execute()
                } catch (e: java.io.IOException) {
                    Log.w("Firebase", "FCM token upload failed", e)
                }
            }
        }
    }

    /**
     * Passes the list, start position 0 and the origin flag in a Bundle. It navigates only when
     * the current destination is homeFragment; an empty list or any other destination does
     * nothing.
     */
    fun openTonePlayer(
        toneListName: ArrayList<ToneBO?>,
        isFromMyTunes: Boolean,
    ) {
        if (toneListName.isEmpty()) return
        val bundle = Bundle()
        // putSerializable needs every ToneBO in the list to be serializable for the bundle to be
        // saved.
        bundle.putSerializable("toneListName", toneListName)
        bundle.putInt("position", 0)
        bundle.putBoolean("isFromMyTunes", isFromMyTunes)

        val navController = binding.navHostFragment.findNavController()
        val navBackStackEntry = navController.currentDestination
        if (navBackStackEntry != null) {
            val fragmentId = navBackStackEntry.id
            when (fragmentId) {
                ps.ooredoo.danden.R.id.homeFragment -> {
                    navController.navigate(ps.ooredoo.danden.R.id.action_homeFragment_to_fragmentPlayer, bundle)
                }
            }
        }
    }

}
