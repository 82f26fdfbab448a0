/*
 * Follows one gift from end to end, with two users on the same backend. mainScreenOf signs a user
 * in, optionally paying and subscribing first, and builds a main screen. host finds the shown
 * navigation host, and openGifts returns a fresh lookup of the gifts list. laidOut and texts make
 * the rows readable.
 */
package ps.ooredoo.danden

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.http.ContextProvider
import app.storage.PreferenceStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.dialogues.DialogConfirmationGeneric
import ps.ooredoo.danden.dialogues.DialogGiftNew
import ps.ooredoo.danden.fragments.FragmentPlayer
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.models.UserBO

/**
 * A user sends a tune from the player as a gift (a malformed number refused, then refused by
 * billing until the sender pays) and sees it among the sent gifts; the other user, subscribed,
 * sees it received, opens it in the player, accepts it and then owns the tune.
 */
@RunWith(RobolectricTestRunner::class)
class GiftsTest {

    /**
     * Measures the list exactly at 1080 by 4000 and lays it out in that box, so rows are bound and
     * getChildAt can return them; it returns the list for chaining.
     */
    private fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return this
    }

    /**
     * Joins the text of every nested TextView with spaces, depth-first and without checking
     * visibility, so one contains call can search the whole row.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /** The main screen of this number's user, signed in. */
    private fun mainScreenOf(app: App, phoneNumber: String, subscribed: Boolean = false): MainActivityNew {
        TestBackend.signedIn(app, phoneNumber)
        // The server marks the number paid, then the subscription call runs at once, blocking, so
        // the account is subscribed before the screen is built.
        if (subscribed) {
            TestBackend.server.setPaid(phoneNumber)
            runBlocking { App.apiService.streamingSubscription() }
        }
        return Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
    }

    private fun host(main: AppCompatActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }

    /** The more tab's gifts screen, once the tab has the user's info (a subscribed user answers gifts). */
    private fun openGifts(main: MainActivityNew, subscribed: Boolean): () -> RecyclerView? {
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.more_nav_graph
        // The stored user's subscription flag must match before the gifts screen opens, since a
        // subscribed user is the one who answers gifts.
        waitUntil("the user's info") { ContextProvider.getPreferenceStore().loadUser(UserBO::class.java).isSubscribed == subscribed }
        main.findViewById<View>(R.id.lytGifts).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns a lookup rather than the list, so each call finds rvGifts again; it yields null
        // until the list exists and has an adapter.
        return { main.findViewById<RecyclerView?>(R.id.rvGifts)?.takeIf { it.adapter != null } }
    }

    @Test
    fun aGiftSentFromThePlayerIsAcceptedByTheOtherUserAndOwned() {
        val app = TestBackend.prepare()
        PreferenceStore(app).putValue("language", "EN")
        val sender = "+970599000061"
        val receiver = "+970599000062"

        // The sender opens a priced tune of the home tab (the second, Call Me Back) in the player and gifts it.
        val main = mainScreenOf(app, sender)
        val sections = main.findViewById<RecyclerView>(R.id.rvAllTuneAlbums)
        waitUntil("the home sections") { (sections.adapter?.itemCount ?: 0) > 0 }
        // The first home section's inner list is laid out, then its second tune is clicked to open
        // the player.
        sections.laidOut().getChildAt(0).findViewById<RecyclerView>(R.id.rvData).laidOut().getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragmentPlayer, host(main).navController.currentDestination?.id)
        host(main).childFragmentManager.fragments.filterIsInstance<FragmentPlayer>().single()
            .requireView().findViewById<View>(R.id.tv_gift_buy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host(main).childFragmentManager.fragments.filterIsInstance<DialogGiftNew>().single()
        val send = dialog.requireView().findViewById<View>(R.id.actvSendGift)
        // The dialog itself refuses a five-digit number, and shows the refusal as the field's
        // error text.
        dialog.contactEditTextView.setText("12345")
        send.performClick()
        assertEquals(app.getString(R.string.enter_valid_phone_number), dialog.contactEditTextView.error?.toString())
        dialog.contactEditTextView.setText("0599000062")
        send.performClick()
        // The local number passes the dialog's check, but the sender is not yet paid, so billing's
        // refusal comes back as a toast and the dialog stays added.
        waitUntil("billing's refusal") { ShadowToast.getTextOfLatestToast() == "Your balance is not enough to send this gift" }
        assertTrue(dialog.isAdded)
        TestBackend.server.setPaid(sender)
        send.performClick()
        waitUntil("the gift sent") { !dialog.isAdded }

        // It is among the sender's sent gifts, waiting.
        val sentList = openGifts(main, false)
        waitUntil("the received page") { sentList() != null }
        // The gifts screen opens on received gifts; checking rbSent switches the same list to the
        // sent ones.
        main.findViewById<RadioButton>(R.id.rbSent).isChecked = true
        waitUntil("the sent gift") { (sentList()?.adapter?.itemCount ?: 0) == 1 }
        val sent = texts(sentList()!!.laidOut().getChildAt(0))
        // The row shows the receiver in +970 form although the number was typed with a local
        // leading 0, and it shows a pending status.
        assertTrue(sent, sent.contains(receiver) && sent.contains("Pending"))

        // The receiver, subscribed, sees it received, opens it in the player and accepts it.
        val other = mainScreenOf(app, receiver, subscribed = true)
        val received = openGifts(other, true)
        waitUntil("the received gift") { (received()?.adapter?.itemCount ?: 0) == 1 }
        val row = received()!!.laidOut().getChildAt(0)
        assertTrue(texts(row), texts(row).contains(sender))
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragmentPlayerMore, host(other).navController.currentDestination?.id)
        host(other).navController.popBackStack()
        waitUntil("the received gift again") { (received()?.adapter?.itemCount ?: 0) == 1 }
        // The first icon in the received row's icon group is the accept action, which asks for
        // confirmation.
        received()!!.laidOut().getChildAt(0).findViewById<ViewGroup>(R.id.lytReceivedIcons).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host(other).childFragmentManager.fragments.filterIsInstance<DialogConfirmationGeneric>().single()
            .requireView().findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil("no gift left to answer") { received()?.adapter?.itemCount == 0 }
        // The user's tunes from the server must now contain the gifted code exactly once; every
        // other code is filtered out of the comparison.
        val tunes = runBlocking { App.apiService.getAllTunes() }.data.myTunes
        assertEquals(listOf("70103"), tunes.map { it.tone?.toneCode }.filter { it == "70103" })
    }
}
