/*
 * Drives the home tab of the main screen under Robolectric as a signed-in user. openHome builds
 * the splash, hands the activity it starts on to MainActivityNew and waits until the sections list
 * shows three laid-out rows. Each test then taps rows, titles or icons and waits, through
 * waitUntil, for the attached NavHostFragment's controller or its shown fragment to reach the
 * expected screen and data. The main field is set by openHome, so openHome must run before nav(),
 * shown() or any lookup on main. After each test the saved user info and notification count are
 * removed from ContextProvider's preference store.
 */
package ps.ooredoo.danden

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.http.ContextProvider
import app.storage.PreferenceStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.activities.SplashActivity
import ps.ooredoo.danden.dialogues.AlbumOptionsDialog
import ps.ooredoo.danden.fragments.FragmentAlbumPlayer
import ps.ooredoo.danden.fragments.FragmentArtistDetails
import ps.ooredoo.danden.fragments.FragmentPromotionalTunes
import ps.ooredoo.danden.fragments.FragmentViewAll
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.models.ListBO

/**
 * The home tab as a signed-in user meets it: its sections from the stand-in, and the screens they
 * open (the player, an album, a section's view-all list, a promotion).
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * Set only by openHome; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivityNew

    /** A new user who chose English, signed in, taken from the splash to the home tab's loaded sections. */
    private fun openHome(phoneNumber: String = "+970599000081"): RecyclerView {
        // The backend is prepared and the number signed in before any activity is built, and the
        // language goes into a store over this application context, so all three are in place when
        // the splash starts.
        val app = TestBackend.prepare()
        TestBackend.signedIn(app, phoneNumber)
        PreferenceStore(app).putValue("language", "EN")
        // setup() takes the splash through its start-up lifecycle; the intent it then starts is
        // handed to MainActivityNew unchanged.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        main = Robolectric.buildActivity(MainActivityNew::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val sections = main.findViewById<RecyclerView>(R.id.rvAllTuneAlbums)
        // Both counts must be 3: the adapter can report 3 items before layout, and row() needs
        // view holders for positions 0 to 2.
        waitUntil("the home sections") { sections.adapter?.itemCount == 3 && sections.childCount == 3 }
        return sections
    }

    /** ContextProvider's store outlives the test: the next test finds no user info or count saved. */
    @After
    fun forgetTheSavedUser() {
        (ContextProvider.getPreferenceStore().target as SharedPreferences).edit()
            .remove("USER_BO").remove("pref_notification_count").commit()
    }

    /**
     * Assumes exactly one NavHostFragment that is not detached, the tab shown; single throws if
     * there are none or several.
     */
    private fun nav(): NavController = main.supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().single { !it.isDetached }.navController

    /**
     * The screen inside that tab is its child manager's primary navigation fragment, null while
     * none is set, which is why callers cast with as?.
     */
    private fun shown(): Fragment? = main.supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().single { !it.isDetached }.childFragmentManager.primaryNavigationFragment

    /**
     * Throws NullPointerException when the position has no view holder, such as before layout or
     * when the row is scrolled away.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun sectionsShowTheirTunesAndAlbumsAndOpenThePlayerAndTheAlbum() {
        // Rows 0, 1 and 2 are the sections; rows 0 and 1 each hold their own horizontal rvData
        // list.
        val sections = openHome()
        assertEquals(listOf("New tunes", "Albums", "Most downloaded"), (0 until 3).map { text(row(sections, it), R.id.actvTitle) })
        val tunes = row(sections, 0).findViewById<RecyclerView>(R.id.rvData)
        assertEquals(4, tunes.adapter!!.itemCount)
        val albums = row(sections, 1).findViewById<RecyclerView>(R.id.rvData)
        val mornings = row(albums, 0)
        // The home row shows the price with its currency, 1.5ILS, while the album screen below
        // shows 1.5 alone.
        assertEquals(listOf("Mornings", "Code: 80031", "1.5ILS"), listOf(R.id.actvName, R.id.tv_code, R.id.actvPrice).map { text(mornings, it) })

        // Pull to refresh loads the sections anew; the bell opens the notifications.
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.homeScreenSwipeRefresh)
        // The adapter in place is kept so the wait can tell a reload, which sets a new adapter,
        // from the old one. SwipeRefreshLayout offers no call that fires its listener without a
        // drag, so its private mListener field is read by reflection and onRefresh is called
        // directly; a rename of that field in the library breaks this line.
        val loaded = sections.adapter
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("the sections reloaded") { sections.adapter != loaded && !refresh.isRefreshing && sections.childCount == 3 }
        main.findViewById<View>(R.id.lytNotifications).performClick()
        assertEquals(R.id.fragmentNotifications, nav().currentDestination?.id)
        // Popping back and idling the main looper brings the home screen back before its rows are
        // read again.
        nav().popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        // The first tune of the first section opens the player.
        row(row(sections, 0).findViewById(R.id.rvData), 0).performClick()
        waitUntil("the player") { nav().currentDestination?.id == R.id.fragmentPlayer }
        nav().popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        row(row(sections, 1).findViewById(R.id.rvData), 0).performClick()
        // The album's list fills asynchronously; the wait passes only once an album screen is
        // shown and lists 2 tunes.
        waitUntil("the album's tunes") { (shown() as? FragmentAlbumPlayer)?.view?.findViewById<RecyclerView>(R.id.rvPlayList)?.adapter?.itemCount == 2 }
        val album = shown()!!.requireView()
        // Tune count and price from the album header, paired so one assert checks both.
        assertEquals("2" to "1.5", text(album, R.id.actvTunes) to text(album, R.id.actvPrice))
        // The heart likes the album: it goes into the user's wishlist.
        album.findViewById<View>(R.id.heartIcon).performClick()
        // A plain cast here: the album screen must still be the shown one after the heart is
        // tapped.
        waitUntil("the album liked") { (shown() as FragmentAlbumPlayer).albumMainBO.album.album.isWishListed }
    }

    @Test
    fun viewAllPagesOnAsTheListScrollsAndOpensAnAlbum() {
        val sections = openHome()
        // Tapping a section's title opens its view-all list.
        row(sections, 0).findViewById<View>(R.id.actvTitle).performClick()
        val list = { (shown() as? FragmentViewAll)?.view?.findViewById<RecyclerView>(R.id.rvViewAll) }
        // The first page holds 10 items.
        waitUntil("view all's first page") { list()?.adapter?.itemCount == 10 }
        assertEquals("New tunes", text(shown()!!.requireView(), R.id.tvTitles))
        // Scrolling 20,000 pixels reaches the list's end and asks for the next page; the wait
        // needs 12 items and isLoading false, so no page request is still running when the test
        // moves on.
        list()!!.scrollBy(0, 20_000)
        waitUntil("view all's second page") { list()?.adapter?.itemCount == 12 && !(shown() as FragmentViewAll).isLoading }

        nav().popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        // The home list is looked up afresh after the pop rather than reusing the earlier
        // reference, and waited on until its three rows are laid out.
        val home = main.findViewById<RecyclerView>(R.id.rvAllTuneAlbums)
        waitUntil("the home sections") { home.childCount == 3 }
        // Row 1 is the albums section: its view-all shows 3 albums, and the first opens that album
        // with its 2 tunes.
        row(home, 1).findViewById<View>(R.id.actvTitle).performClick()
        waitUntil("the albums' view all") { list()?.adapter?.itemCount == 3 }
        row(list()!!, 0).performClick()
        waitUntil("the album's tunes") { (shown() as? FragmentAlbumPlayer)?.view?.findViewById<RecyclerView>(R.id.rvPlayList)?.adapter?.itemCount == 2 }
    }

    @Test
    fun promotionShowsItsTunesAndAlbums() {
        openHome()
        // acivPlay on the home screen opens the promotion.
        main.findViewById<View>(R.id.acivPlay).performClick()
        waitUntil("the promotion's list") { (shown() as? FragmentPromotionalTunes)?.view?.findViewById<RecyclerView>(R.id.rvPromotionalTunes)?.adapter?.itemCount == 4 }
        val promotion = shown()!!.requireView()
        // The header counts 3 tunes and 1 album, which together are the 4 entries of
        // rvPromotionalTunes.
        assertEquals("3" to "1", text(promotion, R.id.actvTunes) to text(promotion, R.id.actvAlbumsNumber))
    }

    /** Nothing in the app opens the artist screen yet (FragmentMusicDetail, whose list leads there, has no way in). */
    @Test
    fun artistScreenShowsTheArtistsTunes() {
        openHome()
        // Switching to the search tab and idling makes its NavHostFragment the attached one, so
        // nav() navigates inside that graph.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.search_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        // The screen is reached by navigating directly, with a ListBO that sets only artistId,
        // under the key artistList.
        nav().navigate(R.id.fragmentArtistDetails, Bundle().apply { putParcelable("artistList", ListBO(artistId = "15")) })
        waitUntil("the artist's tunes") { (shown() as? FragmentArtistDetails)?.view?.findViewById<RecyclerView>(R.id.rvPlayList)?.adapter?.itemCount == 6 }
    }

    @Test
    fun anOwnedAlbumGoesIntoThePlaylistFromItsOptions() {
        // setPaid is called for this number before it signs in and before the purchase below.
        TestBackend.server.setPaid("+970599000082")
        val sections = openHome("+970599000082")
        // The album is bought through App.apiService directly, not the UI, so the album screen
        // opens already marked as purchased.
        runBlocking { App.apiService.purchaseAlbum(JsonObject().apply { addProperty("cmsAlbumId", "31") }) }
        row(row(sections, 1).findViewById(R.id.rvData), 0).performClick()
        waitUntil("the album, bought") { (shown() as? FragmentAlbumPlayer)?.albumMainBO?.album?.album?.isPurchased == true }
        shown()!!.requireView().findViewById<View>(R.id.acivMenuIcon).performClick()
        // The options sheet is looked up in the album screen's parent fragment manager;
        // singleOrNull gives null until it is added.
        val options = { shown()!!.parentFragmentManager.fragments.filterIsInstance<AlbumOptionsDialog>().singleOrNull() }
        waitUntil("the album's options") { options()?.view?.findViewById<View>(R.id.tv_add_to_playlist)?.isShown == true }
        options()!!.requireView().findViewById<View>(R.id.tv_add_to_playlist).performClick()
        waitUntil("the server's answer") { ShadowToast.getTextOfLatestToast() == "The album was added to your playlist" }
        // The playlist read back through the same API the app uses holds tunes 101 and 102.
        assertEquals(listOf("101", "102"), runBlocking { App.apiService.getPlaylists() }.data.tunes.map { it.toneId })
    }

    @Test
    fun unknownAlbumShowsTheServersMessage() {
        openHome()
        // Navigates straight to the album screen with albumId 999; the test passes only on the
        // server's message in a toast.
        nav().navigate(R.id.action_homeFragment_to_fragmentAlbumPlayer, Bundle().apply { putString("albumId", "999") })
        waitUntil("the server's message") { ShadowToast.getTextOfLatestToast() == "This album is not available" }
    }
}
