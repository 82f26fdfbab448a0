package ps.ooredoo.danden

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.countdown.CountdownActivity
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
import ps.ooredoo.danden.activities.SplashActivity
import ps.ooredoo.danden.main.MainActivityNew
import java.time.Duration

/**
 * A signed-in user is taken from the splash to the main screen, sees its tabs and switches between
 * them; the main screen's start-up calls save the user's info and the unseen count.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun signedInUserSeesTheTabsSwitchesThemAndHisInfoIsSaved() {
        val app = TestBackend.prepare()
        TestBackend.signedIn(app, "+970599000001")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivityNew::class.java.name, started.component?.className)
        val main = Robolectric.buildActivity(MainActivityNew::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val bottomNav = main.findViewById<BottomNavigationView>(R.id.navigation)
        val tabs = (0 until bottomNav.menu.size()).map { bottomNav.menu.getItem(it).itemId }
        assertEquals(listOf(R.id.home_nav_graph, R.id.search_nav_graph, R.id.my_upload_nav_graph, R.id.my_tunes_nav_graph, R.id.more_nav_graph), tabs)

        // The tab shown: its graph and the first screen in it.
        fun shown() = main.supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().single { !it.isDetached }
            .let { it.navController.graph.id to it.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName }

        assertEquals(R.id.home_nav_graph to "FragmentHomeScreen", shown())
        // The home screen's first load runs the start-up calls: the user's info and the unseen
        // count are saved.
        val prefs = ContextProvider.getPreferenceStore()
        waitUntil("the user's info") { prefs.getValue("pref_notification_count", -1) != -1 && prefs.getValue("USER_BO", "") != "" }
        assertTrue((prefs.getValue("USER_BO", "") as String).contains("\"fullName\":\"Rana Haddad\""))
        assertEquals(2, prefs.getValue("pref_notification_count", -1))

        for ((tab, screen) in listOf(
            R.id.search_nav_graph to "FragmentSearch", R.id.my_tunes_nav_graph to "FragmentMyTunes",
            R.id.more_nav_graph to "FragmentMore", R.id.home_nav_graph to "FragmentHomeScreen", R.id.more_nav_graph to "FragmentMore",
        )) {
            bottomNav.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab to screen, shown())
        }

        // The upload tab opens the countdown screen; when it closes, the tab shown before is back.
        bottomNav.selectedItemId = R.id.my_upload_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        val upload = shadowOf(main).nextStartedActivityForResult
        assertEquals(CountdownActivity::class.java.name, upload.intent.component?.className)
        val countdown = Robolectric.buildActivity(CountdownActivity::class.java, upload.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(countdown.isFinishing)
        shadowOf(main).receiveResult(upload.intent, shadowOf(countdown).resultCode, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.more_nav_graph to "FragmentMore", shown())

    }
}
