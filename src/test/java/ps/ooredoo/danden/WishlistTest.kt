/*
 * Follows one wishlist round trip on a single MainActivityNew. The test likes rows on the home
 * tab, opens the wishlist from the More tab, removes one entry through DialogWishListMoreOptions,
 * then opens the player from a row. laidOut forces a fixed measure and layout before children are
 * read, so getChildAt returns bound rows. The main looper is idled after taps so their posted work
 * runs. rows and texts flatten each row's text views into one string that the assertions search.
 */
package ps.ooredoo.danden

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.http.ContextProvider
import app.storage.PreferenceStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.dialogues.DialogWishListMoreOptions
import ps.ooredoo.danden.main.MainActivityNew

/**
 * A user likes two tunes and an album on the home tab, finds them in the wishlist (more tab),
 * removes one through its options and opens a tune from there in the player.
 */
@RunWith(RobolectricTestRunner::class)
class WishlistTest {

    /**
     * Exact specs of 1080×4000, tall enough for every row read here to exist as a child.
     */
    private fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return this
    }

    /** Each row's texts, joined. */
    private fun rows(list: RecyclerView) = (0 until list.laidOut().childCount).map { texts(list.getChildAt(it)) }

    /**
     * Goes depth first: a TextView gives its text, a group joins its children with spaces, and any
     * other view adds an empty string, which can leave doubled spaces.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun likedTunesAndAlbumAreInTheWishlistAndOneIsRemoved() {
        val app = TestBackend.prepare()
        // Set before the activity starts, because the assertions look for English text such as
        // "Mornings".
        PreferenceStore(app).putValue("language", "EN")
        TestBackend.signedIn(app, "+970599000041")
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        val sections = main.findViewById<RecyclerView>(R.id.rvAllTuneAlbums)
        waitUntil("the home sections") { (sections.adapter?.itemCount ?: 0) > 0 }
        // Section i is the i-th home row; its inner rvData list is laid out too before its
        // children are tapped.
        fun section(i: Int) = sections.laidOut().getChildAt(i).findViewById<RecyclerView>(R.id.rvData).laidOut()
        // Two items from the first section and the first item of the second, which the wishlist
        // later shows as the album.
        section(0).getChildAt(0).findViewById<View>(R.id.acivLikeDislike).performClick()
        section(0).getChildAt(1).findViewById<View>(R.id.acivLikeDislike).performClick()
        section(1).getChildAt(0).findViewById<View>(R.id.acivLikeDislike).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.more_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.lytWishList).performClick()
        val wishlist = { main.findViewById<RecyclerView?>(R.id.rvWishList) }
        // Three rows are expected: the two tunes and the album.
        waitUntil("the wishlist") { (wishlist()?.adapter?.itemCount ?: 0) == 3 }
        val liked = rows(wishlist()!!)
        // The two tunes' likes go out together, so either may come first.
        assertTrue(liked.toString(), liked.take(2).any { it.contains("70101") } && liked.take(2).any { it.contains("70103") } && liked[2].contains("Mornings"))

        // Remove the first tune through its options.
        wishlist()!!.getChildAt(0).findViewById<View>(R.id.acivMenuIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogWishListMoreOptions>().single()
        sheet.requireView().findViewById<View>(R.id.actvRemoveFromWishList).performClick()
        waitUntil("the list without it") { (wishlist()?.adapter?.itemCount ?: 0) == 2 }
        // Removing the first row must leave the other two in their earlier order.
        assertEquals(liked.drop(1), rows(wishlist()!!))

        // A tune opens the player.
        wishlist()!!.laidOut().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping a tune moves navigation to the player destination under More.
        assertEquals(R.id.fragmentPlayerMore, host.navController.currentDestination?.id)
    }
}
