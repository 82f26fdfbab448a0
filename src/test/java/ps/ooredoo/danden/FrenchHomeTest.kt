/*
 * Picks French on the language screen, checks that the choice is stored as "FR", then signs a user
 * in and opens the main screen. The test waits until the home list has items, lays the list out by
 * hand, and compares each section's title in order.
 */
package ps.ooredoo.danden

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.http.ContextProvider
import app.storage.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.languageselectionnew.LanguageSelectionNewActivity
import ps.ooredoo.danden.main.MainActivityNew

/**
 * A user who chose French on the language screen sees the home sections: the home screen sends the
 * language ("FR") first and asks for the home only once the server accepts it.
 */
@RunWith(RobolectricTestRunner::class)
class FrenchHomeTest {

    @Test
    fun aUserWhoChoseFrenchSeesTheHomeSections() {
        val app = TestBackend.prepare()
        val language = Robolectric.buildActivity(LanguageSelectionNewActivity::class.java).setup().get()
        // The screen shows one of two layouts, each with its own buttons, so the test checks which
        // layout is visible and clicks the matching French and confirm buttons.
        val english = language.findViewById<View>(R.id.lyt_language_selection_english).visibility == View.VISIBLE
        language.findViewById<View>(if (english) R.id.button_Francais else R.id.button_Francais_arabic).performClick()
        language.findViewById<View>(if (english) R.id.button_confirm_language else R.id.button_confirm_language_arabic).performClick()
        assertEquals("FR", PreferenceStore(app).getValue("language", ""))

        TestBackend.signedIn(app, "+970599000001")
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        val sections = main.findViewById<RecyclerView>(R.id.rvAllTuneAlbums)
        waitUntil("the home sections") { (sections.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes unspecified specs. The later 1080 by 10000 layout gives every
        // section row room to be bound, since Robolectric runs no real layout pass.
        sections.measure(0, 0)
        sections.layout(0, 0, 1080, 10000)
        val titles = (0 until sections.childCount).map { sections.getChildAt(it).findViewById<TextView>(R.id.actvTitle).text.toString() }
        assertEquals(listOf("New tunes", "Albums", "Most downloaded"), titles)
    }
}
