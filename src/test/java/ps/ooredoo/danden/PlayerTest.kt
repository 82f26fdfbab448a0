package ps.ooredoo.danden

import adapters.AllTunesAdapter
import adapters.ToneAdapter
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.http.ContextProvider
import app.storage.PreferenceStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.gson.JsonObject
import com.skydoves.balloon.Balloon
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.activities.SplashActivity
import ps.ooredoo.danden.dialogues.DialogBuyNew
import ps.ooredoo.danden.dialogues.DialogPlayerMore
import ps.ooredoo.danden.fragments.FragmentAlertDeleteTone
import ps.ooredoo.danden.fragments.FragmentAlbumPlayer
import ps.ooredoo.danden.fragments.FragmentPlayer
import ps.ooredoo.danden.fragments.ShareDynamicLinkListener
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.models.AlbumTuneCombinedObject

/**
 * The tune player, opened from a list of tunes of the signed-in user's home tab (or My Tunes),
 * against the stand-in backend: playback of the preview through ExoPlayer and the tune's actions.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    /** One start: the home screen's load trades the stored refresh token, so a second activity at once would find it used up. */
    private fun main(phoneNumber: String = "+970599000001", link: String? = null): MainActivityNew {
        val app = TestBackend.prepare()
        TestBackend.signedIn(app, phoneNumber)
        // The language is written both to the shared store and to a store built on the prepared
        // application, so English is found in either one.
        for (store in listOf(ContextProvider.getPreferenceStore(), PreferenceStore(app))) {
            store.putValue("language", "EN")
        }
        // Without a link, the main activity gets the intent the splash started after setup, as in
        // a normal launch.
        val intent = if (link == null) shadowOf(Robolectric.buildActivity(SplashActivity::class.java).setup().get()).nextStartedActivity
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).apply {
            // As the system opens a link: in the activity that the manifest's intent filters resolve it to.
            val activity = app.packageManager.resolveActivity(this, 0)!!.activityInfo
            // Fails the test if the manifest's filters send the link to another activity, rather
            // than building the main activity for an intent it would never receive.
            assertEquals(MainActivityNew::class.java.name, activity.name)
            // setClassName makes the intent explicit, so buildActivity uses the same component the
            // system would pick.
            setClassName(activity.packageName, activity.name)
        }
        return Robolectric.buildActivity(MainActivityNew::class.java, intent).setup().get()
    }

    /**
     * Several NavHostFragments can be in the manager; only the attached one belongs to the current
     * tab, and single() fails unless exactly one is attached.
     */
    private fun host(main: MainActivityNew) = main.supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().single { !it.isDetached }

    /**
     * Returns null rather than throwing while the player is not yet added, so it can be used
     * inside waitUntil.
     */
    private fun player(main: MainActivityNew) =
        host(main).childFragmentManager.fragments.filterIsInstance<FragmentPlayer>().singleOrNull()

    /** Taps the tune at this position of the home tab's first tune list. */
    private fun openFromHome(main: MainActivityNew, position: Int): FragmentPlayer {
        // Assigned inside the poll: the home's lists can be created or refilled while it loads, so
        // the view tree is walked again on every try.
        var list: RecyclerView? = null
        waitUntil("the home tunes") {
            // The chosen list needs more items than the position. For example, position 2 needs at
            // least three items.
            list = tuneLists(main.window.decorView).firstOrNull { (it.adapter?.itemCount ?: 0) > position }
            // A RecyclerView only has holders for rows it has laid out, so the list is scrolled
            // there before the holder is asked for.
            list?.scrollToPosition(position)
            list?.findViewHolderForAdapterPosition(position) != null
        }
        list!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitUntil("the player") { player(main)?.view != null }
        return player(main)!!
    }

    /**
     * Picks out the home tune lists from the window's other RecyclerViews by their ToneAdapter.
     */
    private fun tuneLists(view: View) = lists(view) { it is ToneAdapter }

    /**
     * Depth first: a RecyclerView whose adapter matches is returned without looking inside it. One
     * that does not match falls to the ViewGroup branch, and its children are searched.
     */
    private fun lists(view: View, kind: (RecyclerView.Adapter<*>?) -> Boolean): List<RecyclerView> = when {
        view is RecyclerView && kind(view.adapter) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it), kind) }
        else -> emptyList()
    }

    /**
     * The shadow records the resource id a drawable was loaded from, so the play and pause icons
     * can be compared by id.
     */
    private fun drawableId(view: android.widget.ImageView) = shadowOf(view.drawable).createdFromResId

    /** The My Tunes tab, then this bought tune of its list: the player in its My Tunes form. */
    private fun openFromMyTunes(main: MainActivityNew, toneId: String): FragmentPlayer {
        // Selecting the tab happens once, before polling; the wait then looks for the row until it
        // is bound.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.my_tunes_nav_graph
        var row: View? = null
        waitUntil("tune $toneId in My Tunes") {
            val list = lists(main.window.decorView) { it is AllTunesAdapter }.firstOrNull()
            // My Tunes mixes tones and albums, so the row is found by tone id among the adapter's
            // items, not by a fixed position. An album item has no tone, so the id check is false
            // for it.
            val items = (list?.adapter as AllTunesAdapter?)?.items as List<AlbumTuneCombinedObject>?
            val position = items?.indexOfFirst { it.tone?.toneId == toneId } ?: -1
            // Scrolling is done only for a found position: indexOfFirst gives -1 when the tone is
            // not listed yet, which leaves row null and the poll continues.
            if (position >= 0) list!!.scrollToPosition(position)
            row = if (position >= 0) list!!.findViewHolderForAdapterPosition(position)?.itemView else null
            row != null
        }
        row!!.performClick()
        // Waits for the set-as-default switch to be shown, not just for the view to exist, because
        // the tests below tap that switch.
        waitUntil("the player") { player(main)?.setAsDefaultSwitch?.isShown == true }
        return player(main)!!
    }

    private fun destination(main: MainActivityNew) = host(main).navController.currentDestination?.id

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Both helpers block the test thread on the API call and return the backend's data as the
     * signed-in app sees it.
     */
    private fun myTones() = runBlocking { App.apiService.getToneList() }.data

    private fun toneInfo(toneId: String) = runBlocking {
        App.apiService.getToneInfo(JsonObject().apply { addProperty("toneId", toneId) })
    }.data

    @Test
    fun playThenPause() {
        val main = main()
        // The download count of the first tune in the home's first list, read fresh on each call
        // so that its increase can be awaited.
        val plays = { runBlocking { App.apiService.getHomeV2("7") }.data.toneLists[0].toneLists!![0].tone.numberDownload!! }
        val playsBefore = plays()
        val player = openFromHome(main, 0)
        waitUntil("playback") {
            // Each poll moves the looper clock 100 ms, so the player's preparation and start,
            // posted to the main looper, can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            player.player.player?.isPlaying == true
        }
        assertEquals(R.drawable.pause, drawableId(player.playImageView))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(player.progressSeekBar.progress > 0)
        assertEquals(4000, player.progressSeekBar.max)
        player.playImageView.performClick()
        assertEquals(R.drawable.play, drawableId(player.playImageView))
        // After the tap, playWhenReady being false shows the pause was sent to the player itself,
        // not only drawn on the icon.
        assertFalse(player.player.player!!.playWhenReady)
        // The play is counted once.
        waitUntil("the play count") { plays() == playsBefore + 1 }
    }

    @Test
    fun nextStopsAtTheListsEnd() {
        val main = main()
        // Opened on the third tune. One next step reaches index 3, the last tune of this list,
        // where the next arrow is made unclickable and drawn at half alpha.
        val player = openFromHome(main, 2)
        player.nextImageView.performClick()
        assertEquals(3, player.player.currentIndex)
        assertEquals("107", player.player.tones[3].toneId)
        assertFalse(player.nextImageView.isClickable)
        assertEquals(0.5f, player.nextImageView.alpha)
        // The last tune: next does nothing, previous goes back.
        player.nextImageView.performClick()
        assertEquals(3, player.player.currentIndex)
        player.previousImageView.performClick()
        assertEquals(2, player.player.currentIndex)
        // Going back one tune makes the next arrow clickable again.
        assertTrue(player.nextImageView.isClickable)
    }

    @Test
    fun likeThenUnlike() {
        val main = main()
        val player = openFromHome(main, 2)
        waitUntil("the tune's info") { player.addToWishListTextView.isShown }
        player.addToWishListTextView.performClick()
        waitUntil("the like") { player.addToWishListTextView.text == string(R.string.wishlisted) }
        // The wish-listed flag of the same home tune, read from the backend, so the like is seen
        // as stored and not only as the button's label.
        val home = { runBlocking { App.apiService.getHomeV2("7") }.data.toneLists[0].toneLists!![2].tone.isWishListed }
        assertTrue(home())
        player.addToWishListTextView.performClick()
        waitUntil("the unlike") { player.addToWishListTextView.text == string(R.string.text_wishlist) }
        assertFalse(home())
    }

    @Test
    fun setAsDefault() {
        val main = main("+970599000009")
        val player = openFromMyTunes(main, "104")
        assertFalse(player.setAsDefaultSwitch.isChecked)
        player.setAsDefaultSwitch.performClick()
        // Setting the default sends the player back to My Tunes; the backend then reports the
        // tapped tone as the default.
        waitUntil("back in My Tunes") { destination(main) == R.id.fragmentMyTunes }
        assertEquals(string(R.string.set_as_default_success_message), toast())
        assertEquals("104", myTones().defaultRBTTone!!.toneId)
    }

    @Test
    fun reverseOnThenOff() {
        val main = main("+970599000009")
        // The player is opened anew from My Tunes after each switch, because turning reverse on
        // navigates back there.
        var player = openFromMyTunes(main, "102")
        player.setAsReverseSwitch.performClick()
        waitUntil("reverse on") { toast() == string(R.string.msg_set_as_reverse_activation) }
        waitUntil("back in My Tunes") { destination(main) == R.id.fragmentMyTunes }
        assertTrue(toneInfo("102").isReverse)
        player = openFromMyTunes(main, "102")
        player.setAsReverseSwitch.performClick()
        waitUntil("reverse off") { toast() == string(R.string.msg_set_as_reverse_deactivation) }
        player = openFromMyTunes(main, "102")
        assertFalse(toneInfo("102").isReverse)
        // The reverse label explains itself in a balloon.
        player.requireView().findViewById<View>(R.id.tv_set_as_reverse).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The balloon is held in a private field of FragmentPlayer, so it is read by reflection.
        val balloon = FragmentPlayer::class.java.getDeclaredField("tooltipBalloon").apply { isAccessible = true }.get(player) as Balloon
        assertTrue(balloon.isShowing)
    }

    /**
     * The share label opens the more sheet. After idle() it is looked up among the player's child
     * fragments.
     */
    private fun more(player: FragmentPlayer): DialogPlayerMore {
        player.requireView().findViewById<View>(R.id.tv_share_my_tune).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return player.childFragmentManager.fragments.filterIsInstance<DialogPlayerMore>().single()
    }

    @Test
    fun addToPlaylist() {
        val main = main("+970599000009")
        val player = openFromMyTunes(main, "106")
        more(player).requireView().findViewById<View>(R.id.actv_add_to_playlist).performClick()
        waitUntil("the tune in the playlist") { toast() == string(R.string.tune_added_to_playlist) }
        assertTrue(player.player.tones[0].isInPlaylist)
        // The playlist already held 102, and the added tune comes after it.
        assertEquals(listOf("102", "106"), runBlocking { App.apiService.getPlaylists() }.data.tunes.map { it.toneId })
    }

    @Test
    fun deleteABoughtTune() {
        val main = main("+970599000009")
        val player = openFromMyTunes(main, "108")
        more(player).requireView().findViewById<View>(R.id.actv_delete_tune).performClick()
        // Delete first goes to a confirmation destination; confirming there returns to My Tunes.
        waitUntil("the alert") { destination(main) == R.id.fragmentAlertDeleteTone }
        val alert = host(main).childFragmentManager.fragments.filterIsInstance<FragmentAlertDeleteTone>().single()
        alert.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil("back in My Tunes") { destination(main) == R.id.fragmentMyTunes }
        assertEquals(string(R.string.tune_unsubscribed), toast())
        // The tune is gone from the user's tunes as the backend lists them, not only from the
        // screen.
        assertFalse(myTones().myTunes!!.any { it.tone?.toneId == "108" })
    }

    @Test
    fun aToneIdLinkOpensThePlayer() {
        val main = main(link = "https://tones.example/Tone?toneID=105")
        waitUntil("the player") { player(main)?.view != null }
        // The link's tone id becomes a one-tune list in the player.
        assertEquals("105", player(main)!!.player.tones.single().toneId)
    }

    @Test
    fun anAlbumIdLinkOpensTheAlbumScreen() {
        val main = main(link = "https://tones.example/Album?albumID=32")
        val album = { host(main).childFragmentManager.fragments.filterIsInstance<FragmentAlbumPlayer>().singleOrNull() }
        // The album screen fills albumMainBO after loading, so the safe calls keep the poll from
        // throwing until the album id is there.
        waitUntil("the album") { album()?.albumMainBO?.album?.album?.albumId == "32" }
        assertEquals("32", album()!!.albumMainBO.album.album.albumId)
    }

    @Test
    fun shareCarriesTheLink() {
        val main = main()
        val player = openFromHome(main, 0)
        waitUntil("the tune's info") { player.addToWishListTextView.isShown }
        // The dynamic-link server is not here: the served SDK's builder runs and fails.
        player.requireView().findViewById<View>(R.id.tv_share_buy).performClick()
        assertTrue(player.isSharing)
        // Waits for the failed build to end, so the listener called below runs with no share in
        // progress.
        waitUntil("the builder's end") { !player.isSharing }
        // When the builder answers, the share intent carries its link.
        ShareDynamicLinkListener(player).invoke(object : ShortDynamicLink {
            override fun getShortLink() = Uri.parse("https://tones.example/s/101")
            override fun getPreviewLink(): Uri? = null
            override fun getWarnings(): List<ShortDynamicLink.Warning> = emptyList()
        })
        // The activity starts a chooser. The send intent is inside it as EXTRA_INTENT, and its
        // text ends with the short link.
        val chooser = shadowOf(main).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://tones.example/s/101"))
    }

    @Test
    fun assignOpensTheAssignScreen() {
        val main = main("+970599000009")
        val player = openFromMyTunes(main, "102")
        player.requireView().findViewById<View>(R.id.tv_assign_to).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Assign navigates within the same nav host, so the destination id is enough to check it.
        assertEquals(R.id.fragmentAssignedListMain, destination(main))
    }

    @Test
    fun buyOpensTheBuySheet() {
        val main = main()
        val player = openFromHome(main, 2)
        waitUntil("the tune's info") { player.addToWishListTextView.isShown }
        player.requireView().findViewById<View>(R.id.tv_buy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The buy sheet is added to the player's parent fragment manager, unlike the more sheet,
        // which is on the player's child one.
        assertTrue(player.parentFragmentManager.fragments.single { it is DialogBuyNew }.isAdded)
    }
}
