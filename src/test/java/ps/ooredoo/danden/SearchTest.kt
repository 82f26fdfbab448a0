/*
 * Drives the main screen's search tab against TestBackend with Robolectric. Each test signs a user
 * in, feeds the splash's started intent to MainActivityNew, selects the search tab, and then works
 * the search graph's screens through their views. The helpers share navHost, which only
 * openSearchTab sets, so openSearchTab must run first. Requests finish off the main thread, so
 * each step waits with waitUntil, which idles the main looper until its condition holds. Results
 * are read from the adapters' lists, the nav controller's current destination and the player's
 * "toneListName" argument.
 */
package ps.ooredoo.danden

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import adapters.ArtistViewHolder
import adapters.HomeAlbumViewHolder
import adapters.NestedListViewHolder
import adapters.SearchResultsAdapter
import adapters.ToneViewHolder
import app.http.ContextProvider
import app.storage.PreferenceStore
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ps.ooredoo.danden.dialogues.DialogBuyNew
import ps.ooredoo.danden.dialogues.DialogFilterSearch
import ps.ooredoo.danden.fragments.FragmentSearchInnerCategories
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.models.ToneBO
import java.time.Duration

/**
 * The search tab against the stand-in: a query's tunes, albums and artists' tunes, the filter, a
 * category down to its tunes, an artist's tunes; each list opens the player.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var navHost: NavHostFragment
    /**
     * Read again on each access, so nav and shown follow the destination now on top rather than a
     * snapshot.
     */
    private val nav: NavController get() = navHost.navController
    private val shown: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    /** A signed-in user from the splash to the main screen's search tab. */
    private fun openSearchTab(phoneNumber: String = "+970599000002") {
        // prepare runs before signedIn: it resets both preference stores to signed-out, and
        // signedIn then writes the session over them.
        val app = TestBackend.prepare()
        TestBackend.signedIn(app, phoneNumber)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The main activity is built with the intent the splash started, so it starts as the
        // splash sent it.
        val main = Robolectric.buildActivity(MainActivityNew::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.search_nav_graph
        // Lets the tab switch's fragment work run before the nav host is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Of the nav hosts in the activity's fragment manager, the one not detached is taken;
        // single() throws unless exactly one matches.
        navHost = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }
    }

    private fun view(id: Int): View = shown.requireView().findViewById(id)

    /** Types into the search field and lets the half-second wait before the request pass. */
    private fun type(text: String) {
        (view(R.id.acetSearchCat) as EditText).setText(text)
        // 600 ms of looper time passes the half-second wait with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /**
     * A list holds either a SearchResultsAdapter or a SearchAlbumResultsAdapter; the tune adapter
     * is tried first, and the cast to the album adapter fails for any other kind.
     */
    private fun results(id: Int) = (view(id) as RecyclerView).adapter!!.let { it as? SearchResultsAdapter }?.list
        ?: (view(id) as RecyclerView).adapter!!.let { (it as adapters.SearchAlbumResultsAdapter).list }

    /**
     * Taps a list's first row: the player is the search graph's destination, with the list's tunes
     * (the player's own screen is not drawn here).
     */
    private fun openPlayerFrom(list: RecyclerView, tunes: List<String>, click: (RecyclerView.ViewHolder) -> Unit) {
        // A row's view holder exists only once the list has been laid out with its data, which may
        // come after the data arrives.
        waitUntil("the first row") { list.findViewHolderForAdapterPosition(0) != null }
        click(list.findViewHolderForAdapterPosition(0)!!)
        // Checked right after the click with no idling, so the navigation must happen within the
        // click handler itself.
        assertEquals(R.id.fragmentPlayer3, nav.currentDestination?.id)
        // The player's "toneListName" argument is an ArrayList of ToneBO; its tone ids, in order,
        // must equal the tapped list's.
        assertEquals(tunes, (nav.currentBackStackEntry!!.arguments!!.getSerializable("toneListName") as ArrayList<*>)
            .map { (it as ToneBO).toneId })
    }

    /**
     * Depth-first: each fragment comes right before all the fragments nested under it.
     */
    private fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The view of the one sheet of this kind shown in the search graph (a screen's or its child's). */
    private inline fun <reified T : Fragment> sheet(): View = all(navHost.childFragmentManager).filterIsInstance<T>().single().requireView()

    /** Opens this destination of the search graph and lets its screen come up. */
    private fun open(destination: Int, arguments: android.os.Bundle? = null) {
        // With no arguments nothing is navigated here; a caller's earlier click must have started
        // the navigation, and this call only waits for it.
        if (arguments != null) nav.navigate(destination, arguments)
        // The message's fragment name is taken when the call is made, so on a timeout it names the
        // screen shown before the move.
        waitUntil("screen ${shown.javaClass.simpleName}") { nav.currentDestination?.id == destination }
        // Lets the arrived screen's posted work run before its views are read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aQueryShowsItsTunesAndAQueryWithoutMatchOrTooShortShowsNoData() {
        openSearchTab()
        // The tab's search field, when tapped, must lead to fragmentSearchCategories, where the
        // query field and result lists live.
        view(R.id.acetSearch).performClick()
        waitUntil("the search screen") { nav.currentDestination?.id == R.id.fragmentSearchCategories }

        // "sami" is an artist's name: his two tunes.
        type("sami")
        val tunes = view(R.id.rvToneArtist) as RecyclerView
        waitUntil("the results") { results(R.id.rvToneArtist).size == 2 }
        assertEquals(listOf("103", "104"), results(R.id.rvToneArtist).map { it?.tone?.toneId })
        assertEquals(View.VISIBLE, tunes.visibility)
        assertEquals(View.GONE, view(R.id.actvNoData).visibility)

        // A query matching nothing: the no-data view shows, the list hides and its adapter's list
        // empties.
        type("zzzz")
        waitUntil("the no-data view") { view(R.id.actvNoData).visibility == View.VISIBLE }
        assertEquals(View.GONE, tunes.visibility)
        assertEquals(0, results(R.id.rvToneArtist).size)

        // Under three letters nothing is asked: the no-data view.
        type("sa")
        // Checked with no further wait: the no-data view must be visible once type's 600 ms have
        // passed.
        assertEquals(View.VISIBLE, view(R.id.actvNoData).visibility)

        type("olive")
        // The whole id list is compared, so rows left from the earlier query do not satisfy the
        // wait.
        waitUntil("the results") { results(R.id.rvToneArtist).map { it?.tone?.toneId } == listOf("102") }
        openPlayerFrom(tunes, listOf("102")) { it.itemView.performClick() }
    }

    @Test
    fun theFilterNarrowsTheResultsByKind() {
        // A user of its own: billing stays unpaid for it, whatever the other tests pay.
        openSearchTab("+970599000038")
        view(R.id.acetSearch).performClick()
        waitUntil("the search screen") { nav.currentDestination?.id == R.id.fragmentSearchCategories }

        // Clears the query and taps the cancel icon. Exactly one DialogFilterSearch must then be
        // among the nav host's direct children. The chosen kind is picked and confirmed with
        // tv_filter.
        fun filter(button: Int) {
            type("")
            view(R.id.acivCancelSearch).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // single() fails if the tap opened no dialog or left an earlier one open.
            val dialog = navHost.childFragmentManager.fragments.filterIsInstance<DialogFilterSearch>().single()
            dialog.requireView().findViewById<View>(button).performClick()
            dialog.requireView().findViewById<View>(R.id.tv_filter).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // "morn": a tune by its name, an album by its name, no artist by that name.
        type("morn")
        waitUntil("the tunes") { results(R.id.rvToneArtist).map { it?.tone?.toneId } == listOf("101") }
        filter(R.id.rb_album)
        // The query is typed again after filtering, so the search runs anew under the chosen kind.
        type("morn")
        waitUntil("the albums") { results(R.id.rvAlbum).map { it?.album?.albumId } == listOf("31") }
        assertEquals(View.VISIBLE, view(R.id.rvAlbum).visibility)
        assertEquals(View.GONE, view(R.id.rvToneArtist).visibility)
        // Its options price it as the home tab does, and billing refuses the unpaid user.
        ((view(R.id.rvAlbum) as RecyclerView).findViewHolderForAdapterPosition(0) as adapters.ToneViewHolder5).moreIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Searched through nested fragments, since the options sheet may belong to the screen or
        // to one of its children.
        val options = sheet<AlbumOptionsDialog>()
        // The price is filled in only after a request, so the wait lasts until the text is
        // non-empty.
        waitUntil("the album's options") { options.findViewById<TextView>(R.id.tv_price).text.isNotEmpty() }
        // Expected text: the price "1.5" and the currency string, then the buy_album string,
        // joined with " | ".
        assertEquals("1.5 ${shown.getString(R.string.price_currency)} | ${shown.getString(R.string.buy_album)}", listOf(R.id.tv_price, R.id.tv_buy).joinToString(" | ") { options.findViewById<TextView>(it).text })
        options.findViewById<View>(R.id.tv_buy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet<DialogBuyNew>().findViewById<View>(R.id.actvBuyTune).performClick()
        // Refused because the user from +970599000038 is never paid for in these tests.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Your balance is not enough to buy this album" }
        filter(R.id.rb_artist)
        type("morn")
        // Under the artist filter "morn" matches no artist, so only the no-data view shows.
        waitUntil("no artist") { view(R.id.actvNoData).visibility == View.VISIBLE }
        type("layal")
        waitUntil("the artist's tunes") { results(R.id.rvToneArtist).map { it?.tone?.toneId } == listOf("101", "102") }
    }

    @Test
    fun aCategoryShowsItsSubCategoriesWithTheirTunes() {
        openSearchTab()
        val categories = view(R.id.rvCategory) as RecyclerView
        // Waits for both categories and for the first row's holder, which is tapped next.
        waitUntil("the categories") { categories.adapter?.itemCount == 2 && categories.findViewHolderForAdapterPosition(0) != null }
        (categories.findViewHolderForAdapterPosition(0) as HomeAlbumViewHolder).frameLayout.performClick()
        waitUntil("the category") { nav.currentDestination?.id == R.id.fragmentSearchInnerCategories }

        val category = shown as FragmentSearchInnerCategories
        // Sub-categories arrive asynchronously; the test reads the fragment's list directly.
        waitUntil("its sub-categories") { category.subCategoryList.size == 2 }
        assertEquals(listOf(21, 22), category.subCategoryList.map { it.subCategory.subCategoryId })
        assertEquals(listOf(listOf("101", "102", "103", "104"), listOf("105", "106")),
            category.subCategoryList.map { sub -> sub.subCategoryTones.map { it.toneId } })

        waitUntil("the first row") { category.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // Each row is a section whose inner recyclerView holds one sub-category's tunes; the first
        // is sub-category 21.
        val row = category.binding.recyclerView.findViewHolderForAdapterPosition(0) as adapters.HomeRecyclerAdapter.SectionViewHolder
        // Tapping one tune hands the player the whole section's list, 101 to 104, not just the
        // tapped tune.
        openPlayerFrom(row.recyclerView, listOf("101", "102", "103", "104")) { (it as ToneViewHolder).songItem.performClick() }
    }

    @Test
    fun aSubCategorysArtistShowsHisTunes() {
        openSearchTab()
        // Nothing in the app opens the sub-category screen (FragmentMusicDetail): it is started with
        // the id its arguments take. Its artists' section title opens all its artists, an artist
        // his tunes.
        open(R.id.fragmentMusicDetail, bundleOf("subCategoryId" to 23))
        val sections = view(R.id.rvListAlternative) as RecyclerView
        waitUntil("its sections") { sections.adapter?.itemCount == 2 }
        // The second section may be off-screen, and its holder exists only after scrolling brings
        // it into layout.
        sections.scrollToPosition(1)
        waitUntil("its artists' section") { sections.findViewHolderForAdapterPosition(1) != null }
        (sections.findViewHolderForAdapterPosition(1) as NestedListViewHolder).titleText.performClick()
        // Waits for the navigation started by the title tap.
        open(R.id.fragmentSubCategoryViewAll)
        val artists = view(R.id.rvListAlternative) as RecyclerView
        waitUntil("its artists") { artists.adapter?.itemCount == 1 && artists.findViewHolderForAdapterPosition(0) != null }
        (artists.findViewHolderForAdapterPosition(0) as ArtistViewHolder).binding.container.performClick()
        open(R.id.fragmentArtistDetails)
        val tunes = view(R.id.rvPlayList) as RecyclerView
        waitUntil("his tunes") { tunes.adapter?.itemCount == 2 }
        // The play icon hands the artist's whole list, 107 and 108, to the player; it is checked
        // without idling.
        view(R.id.acivPlay).performClick()
        assertEquals(R.id.fragmentPlayer3, nav.currentDestination?.id)
        assertEquals(listOf("107", "108"), (nav.currentBackStackEntry!!.arguments!!.getSerializable("toneListName") as ArrayList<*>)
            .map { (it as ToneBO).toneId })
    }

    @Test
    fun aSubCategorysAlbumOpensTheAlbumScreen() {
        openSearchTab()
        open(R.id.fragmentMusicDetail, bundleOf("subCategoryId" to 21))
        val sections = view(R.id.rvListAlternative) as RecyclerView
        // Sub-category 21 has three sections; the first holds its albums.
        waitUntil("its sections") { sections.adapter?.itemCount == 3 && sections.findViewHolderForAdapterPosition(0) != null }
        val albums = (sections.findViewHolderForAdapterPosition(0) as NestedListViewHolder).recyclerView
        assertEquals(2, albums.adapter?.itemCount)
        waitUntil("the first album") { albums.findViewHolderForAdapterPosition(0) != null }
        (albums.findViewHolderForAdapterPosition(0) as adapters.SongItemViewHolder).songItem.performClick()
        // An album opens fragmentAlbumPlayer, with the album id passed as the string argument
        // "albumId".
        assertEquals(R.id.fragmentAlbumPlayer, nav.currentDestination?.id)
        assertEquals("31", nav.currentBackStackEntry!!.arguments!!.getString("albumId"))
    }
}
