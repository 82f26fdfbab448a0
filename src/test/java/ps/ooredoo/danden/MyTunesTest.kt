package ps.ooredoo.danden

import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.http.ContextProvider
import app.storage.PreferenceStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.skydoves.balloon.BalloonPersistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import ps.ooredoo.danden.activities.SplashActivity
import ps.ooredoo.danden.dialogues.DialogAddTunes
import ps.ooredoo.danden.dialogues.DialogBuyTuneToCopy
import ps.ooredoo.danden.dialogues.DialogBuyTuneToCopyOverview
import ps.ooredoo.danden.dialogues.DialogCopyTune
import ps.ooredoo.danden.dialogues.DialoguePlaylistMode
import ps.ooredoo.danden.dialogues.DialogueRemoveFromPlaylist
import ps.ooredoo.danden.fragments.FragmentAllTunes
import ps.ooredoo.danden.fragments.FragmentCopiedRBT
import ps.ooredoo.danden.fragments.FragmentMyTunes
import ps.ooredoo.danden.fragments.FragmentPlaylist
import ps.ooredoo.danden.main.MainActivityNew
import java.time.Duration

/**
 * My tunes, the playlist, the default tune and copying a tune, from the app's start against the
 * stand-in backend: Rana (+970599000001, language ar) owns two tunes and an album in the data file,
 * Omar (+970599000002, language en) owns nothing. The stand-in keeps what a test changes for the
 * other tests of the run, so each test reads the state it starts from.
 */
@RunWith(RobolectricTestRunner::class)
class MyTunesTest {

    private lateinit var main: MainActivityNew
    private lateinit var controller: ActivityController<MainActivityNew>

    /** Signs the user in, starts the app from the splash and opens the my-tunes tab. */
    private fun openMyTunes(phoneNumber: String, newToTips: Boolean = false): FragmentMyTunes {
        val app = TestBackend.prepare()
        if (newToTips) {
            // The tips not seen yet; frames come as the clock moves on (idle() moves it), as on a phone.
            BalloonPersistence.getInstance(app).clearAllPreferences()
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        }
        TestBackend.signedIn(app, phoneNumber)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        controller = Robolectric.buildActivity(MainActivityNew::class.java, shadowOf(splash).nextStartedActivity).setup()
        main = controller.get()
        waitUntil("the home screen's first load") { !main.isFirstLaunch }
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.my_tunes_nav_graph
        idle()
        return shown() as FragmentMyTunes
    }

    /** Runs the main looper a little (the screens' spinners keep animating while they load). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** TestBackend.waitUntil with idle() above: done() holds within 10 s. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun host() = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }

    private fun shown() = host().childFragmentManager.primaryNavigationFragment

    private inline fun <reified T : Fragment> page(myTunes: FragmentMyTunes) =
        myTunes.childFragmentManager.fragments.filterIsInstance<T>().single()

    /** The dialog of this type that a screen showed on this fragment manager, once it is there. */
    private inline fun <reified T : DialogFragment> dialog(manager: FragmentManager): T {
        waitUntil("the ${T::class.java.simpleName}") { manager.fragments.any { it is T && it.view != null } }
        return manager.fragments.filterIsInstance<T>().single()
    }

    /** The texts of a list's rows (the visible texts of each row, joined), after a layout pass. */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(view: View) {
        assertTrue(view.performClick())
        idle()
    }

    @Test
    fun boughtTunesAndAlbumsAreListedShuffleTipAndATuneOpensThePlayer() {
        val allTunes = page<FragmentAllTunes>(openMyTunes("+970599000001"))
        val list = allTunes.fragmentAllTunesBinding.rvAllTunes
        waitUntil("the bought tunes") { (list.adapter?.itemCount ?: 0) > 0 }
        val rows = rows(list)
        assertEquals(3, rows.size)
        // Tones first, then albums, in the user's language (Arabic): name and artist; the album's name, artist and validity.
        assertTrue(rows[0], rows[0].startsWith("صباح رام الله | ليال ناصر"))
        assertTrue(rows[1], rows[1].startsWith("اتصل بي | سامي عودة"))
        assertTrue(rows[2], rows[2].startsWith("مهرجان | فرقة القدس"))
        // The album's subtitle colours its label from the label's first letter on.
        val subtitle = list.getChildAt(2).findViewById<TextView>(R.id.subtitleText).text as Spanned
        val span = subtitle.getSpans(0, subtitle.length, ForegroundColorSpan::class.java).single()
        assertEquals(allTunes.getString(R.string.album), subtitle.substring(subtitle.getSpanStart(span)))

        click(allTunes.fragmentAllTunesBinding.shuffleTunesList)
        assertTrue(allTunes.shuffleBalloon.isShowing)
        allTunes.shuffleBalloon.dismiss()

        click(list.getChildAt(0))
        assertEquals("FragmentPlayer", shown()?.javaClass?.simpleName)
    }

    @Test
    fun playlistIsReorderedByDragSwitchedInOrderOrShuffledAndTunesAreRemovedAndAdded() {
        val myTunes = openMyTunes("+970599000001")
        myTunes.requireView().findViewById<View>(R.id.rbPlayList).performClick()
        idle()
        val playlist = page<FragmentPlaylist>(myTunes)
        val list = playlist.binding.rvPlaylist
        waitUntil("the playlist") { (list.adapter?.itemCount ?: 0) == 2 }
        val names = rows(list).map { it.substringBefore(" | ") }

        // A finger moved on the first row drags it below the second: the row's DragTouchListener
        // starts the drag, the list's touch helper takes the next moves; the new order is sent and kept.
        rows(list)
        val first = list.getChildAt(0)
        fun touch(action: Int, y: Float) = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100f, y, 0)
        val y = first.top + first.height / 2f
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, y))
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, y + 1))
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, y + 2))
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, y + first.height * 1.5f))
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, y + first.height * 1.5f))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(names.reversed(), rows(list).map { it.substringBefore(" | ") })
        playlist.loadPlaylists()
        waitUntil("the playlist reloaded") { !playlist.binding.swipeLayout.isRefreshing }
        assertEquals(names.reversed(), rows(list).map { it.substringBefore(" | ") })

        // The mode: the label opens the dialog, which opens on the mode as it is; the other one is kept.
        val wasInOrder = playlist.sequential
        click(playlist.binding.actvStatus)
        val mode = dialog<DialoguePlaylistMode>(playlist.childFragmentManager)
        assertEquals(wasInOrder, mode.requireView().findViewById<android.widget.RadioButton>(R.id.rbInOrder).isChecked)
        click(mode.requireView().findViewById(if (wasInOrder) R.id.llShuffle else R.id.llInOrder))
        click(mode.requireView().findViewById(R.id.actvDone))
        waitUntil("the new mode") { playlist.sequential != wasInOrder && !playlist.binding.swipeLayout.isRefreshing }
        assertEquals(main.getString(if (wasInOrder) R.string.shuffle else R.string.in_order), playlist.binding.actvStatus.text.toString())

        // Removing the first tune through its menu, then adding it back through the add dialog.
        val removed = rows(list)[0].substringBefore(" | ")
        click(list.getChildAt(0).findViewById(R.id.acivMenuIcon))
        click(dialog<DialogueRemoveFromPlaylist>(playlist.childFragmentManager).requireView().findViewById(R.id.actvRemove))
        waitUntil("the tune removed") { (list.adapter?.itemCount ?: 0) == 1 && !playlist.binding.swipeLayout.isRefreshing }
        assertEquals(listOf(names[0]), rows(list).map { it.substringBefore(" | ") })

        click(playlist.binding.acbAddToPlaylist)
        val add = dialog<DialogAddTunes>(playlist.childFragmentManager)
        waitUntil("the user's tunes") { (add.binding.rvTunes.adapter?.itemCount ?: 0) == 2 }
        val choices = add.binding.rvTunes
        val index = rows(choices).indexOfFirst { it.startsWith(removed) }
        click(choices.getChildAt(index))
        click(add.binding.actvAdd)
        waitUntil("the tune added") { (list.adapter?.itemCount ?: 0) == 2 && !playlist.binding.swipeLayout.isRefreshing }
        assertEquals(listOf(names[0], removed), rows(list).map { it.substringBefore(" | ") })
        assertTrue(playlist.binding.lytNoPlaylist.visibility != View.VISIBLE)
    }

    @Test
    fun aPlaylistWithTunesShowsTheTipOnItsModeAndItsOkClosesIt() {
        val myTunes = openMyTunes("+970599000001", newToTips = true)
        myTunes.requireView().findViewById<View>(R.id.rbPlayList).performClick()
        val tip = main.getString(R.string.shuffle_tooltip_text)
        val balloon = { WindowManagerGlobal.getInstance().windowViews.firstOrNull { tip in texts(it) } }
        waitUntil("the mode's tip") { balloon() != null }
        click(balloon()!!.findViewById(R.id.acb_ok))
        waitUntil("the tip closed") { balloon() == null }
    }

    @Test
    fun allTunesOrThePlaylistBecomeTheDefaultAndAllTunesReloads() {
        val myTunes = openMyTunes("+970599000001")
        val allTunes = page<FragmentAllTunes>(myTunes)
        val playlist = page<FragmentPlaylist>(myTunes)
        waitUntil("both pages") { (allTunes.fragmentAllTunesBinding.rvAllTunes.adapter?.itemCount ?: 0) > 0 && (playlist.binding.rvPlaylist.adapter?.itemCount ?: 0) > 0 }
        val allSwitch = allTunes.fragmentAllTunesBinding.swSetAsDefault
        val playlistSwitch = playlist.binding.swSetAsDefault
        assertFalse(allSwitch.isChecked)
        assertFalse(playlistSwitch.isChecked)

        // All tunes shuffled as what callers hear (Tone/EnableAllTones/TRUE): the list reloads with the switch on.
        click(allSwitch)
        waitUntil("all tunes as the default") { allSwitch.isChecked && allSwitch.isClickable }

        // The playlist as the default: the playlist's switch is on, and All tunes, told through its
        // reload broadcast, shows its switch off.
        click(playlistSwitch)
        waitUntil("the playlist as the default") { playlistSwitch.isChecked && !allSwitch.isChecked }

        // Off again (RBT/Default): the default tune is what callers hear, both switches are off.
        click(playlistSwitch)
        waitUntil("the default tune") { !playlistSwitch.isChecked && playlistSwitch.isClickable }
        click(allSwitch)
        waitUntil("all tunes as the default") { allSwitch.isChecked && allSwitch.isClickable }
        click(allSwitch)
        waitUntil("the default tune again") { !allSwitch.isChecked && allSwitch.isClickable }
    }

    /** The copied tunes screen (nothing in the app navigates to it: the test opens its destination) and the copy dialog on a number. */
    private fun copyFrom(localNumber: String): FragmentCopiedRBT {
        val myTunes = openMyTunes("+970599000002")
        androidx.navigation.fragment.NavHostFragment.findNavController(myTunes).navigate(R.id.fragmentCopiedRBT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val copied = shown() as FragmentCopiedRBT
        waitUntil("the copied tunes") { copied.fragmentCopiedRBTBinding.lytNoCopiedRBT.visibility == View.VISIBLE || copied.fragmentCopiedRBTBinding.rvCopiedRBT.adapter != null }
        click(if (copied.fragmentCopiedRBTBinding.fabCopyTunes.visibility == View.VISIBLE) copied.fragmentCopiedRBTBinding.fabCopyTunes else copied.fragmentCopiedRBTBinding.acbCopiedRbt)
        val copy = dialog<DialogCopyTune>(host().childFragmentManager)
        copy.requireView().findViewById<EditText>(R.id.acetPhoneCopyTune).setText(localNumber)
        click(copy.requireView().findViewById(R.id.actvCheckTune))
        return copied
    }

    @Test
    fun aTuneIsCopiedFromAKnownNumberOnceBillingPays() {
        val copied = copyFrom("599000001")
        // Rana's default tune, previewed; copying it goes on to the price and the confirmation.
        val overview = dialog<DialogBuyTuneToCopyOverview>(host().childFragmentManager)
        // The app's language is the one saved on the device (Arabic after the other tests' user, else English).
        val english = locale.LocaleHelper.getLanguage() == "en"
        val name = if (english) "Morning in Ramallah" else "صباح رام الله"
        val artist = if (english) "Layal Nasser" else "ليال ناصر"
        assertEquals(name, overview.requireView().findViewById<TextView>(R.id.actvName).text.toString())
        click(overview.requireView().findViewById(R.id.actvBuyTuneToCopy))
        val buy = dialog<DialogBuyTuneToCopy>(host().childFragmentManager)
        assertEquals(main.getString(R.string.text_copy_confirm, name), buy.requireView().findViewById<TextView>(R.id.actvCopyConfirm).text.toString())
        assertEquals("1 " + main.getString(R.string.price_currency), buy.requireView().findViewById<TextView>(R.id.actvPrice).text.toString())

        // Unpaid (the billing stand-in), the copy is refused with the backend's message; the dialog stays.
        click(buy.requireView().findViewById(R.id.actvBuyTuneToCopy))
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Your balance is not enough to copy this tune" }
        assertTrue(buy.isAdded)

        TestBackend.server.setPaid("+970599000002")
        click(buy.requireView().findViewById(R.id.actvBuyTuneToCopy))
        waitUntil("the copied tune listed") { (copied.fragmentCopiedRBTBinding.rvCopiedRBT.adapter?.itemCount ?: 0) > 0 }
        val copiedRows = rows(copied.fragmentCopiedRBTBinding.rvCopiedRBT)
        assertTrue(copiedRows.toString(), copiedRows.last().startsWith("$name | $artist | +970599000001"))
    }

    @Test
    fun aRecreatedAppClosesThePlaylistsRemoveSheet() {
        val myTunes = openMyTunes("+970599000001")
        myTunes.requireView().findViewById<View>(R.id.rbPlayList).performClick()
        idle()
        val list = page<FragmentPlaylist>(myTunes).binding.rvPlaylist
        waitUntil("the playlist") { (list.adapter?.itemCount ?: 0) > 0 }
        rows(list)
        click(list.getChildAt(0).findViewById(R.id.acivMenuIcon))
        dialog<DialogueRemoveFromPlaylist>(page<FragmentPlaylist>(myTunes).childFragmentManager)
        main = TestBackend.recreate(controller)
        assertTrue(TestBackend.fragments(main).none { it is DialogFragment })
    }

    @Test
    fun aRecreatedAppClosesTheCopySheets() {
        copyFrom("599000001")
        click(dialog<DialogBuyTuneToCopyOverview>(host().childFragmentManager).requireView().findViewById(R.id.actvBuyTuneToCopy))
        dialog<DialogBuyTuneToCopy>(host().childFragmentManager)
        main = TestBackend.recreate(controller)
        assertTrue(TestBackend.fragments(main).none { it is DialogFragment })
    }

    @Test
    fun aNumberTheBackendDoesNotKnowAnswersWithItsMessage() {
        copyFrom("599000999")
        waitUntil("the backend's message") { ShadowToast.getTextOfLatestToast() == "This number is not subscribed to the ring-back tone service" }
        assertTrue(host().childFragmentManager.fragments.none { it is DialogBuyTuneToCopyOverview })
    }
}
