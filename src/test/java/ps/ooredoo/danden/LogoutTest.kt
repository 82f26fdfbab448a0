/*
 * Sends the REDIRECT_TO_LOGIN local broadcast to a running RegisterLoginNewActivity and checks
 * that the activity starts the login screen and finishes, that the login flag and both tokens are
 * cleared, and that the server then refuses the old token.
 */
package ps.ooredoo.danden

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.storage.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.registerloginnew.RegisterLoginNewActivity
import java.net.HttpURLConnection
import java.net.URL

/** Logging out: the REDIRECT_TO_LOGIN broadcast every screen listens to ends the session. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Test
    fun redirectToLoginEndsTheSessionAndOpensTheLoginScreen() {
        val app = TestBackend.prepare()
        // The session is kept so its token can be checked at the server after logout.
        val session = TestBackend.signedIn(app, "+970599000002")
        // any screen of the app (a BaseActivity) listens; the main screen's tabs are not built yet
        val activity = Robolectric.buildActivity(RegisterLoginNewActivity::class.java).setup().get()

        // Sent through LocalBroadcastManager, so only receivers registered with it in this process
        // get it.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("REDIRECT_TO_LOGIN"))

        // The activity reacts asynchronously; waitUntil polls until a started activity is
        // recorded.
        waitUntil("the login screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(RegisterLoginNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        val prefs = PreferenceStore(activity)
        // Each default is the opposite of the expected value, true or "x", so a missing key fails
        // instead of passing.
        assertEquals(false, prefs.getValue("IS_LOGGED_IN_USER", true))
        assertEquals("", prefs.getValue("loginToken", "x"))
        assertEquals("", prefs.getValue("refreshToken", "x"))
        // the server's session is over too
        val check = URL(App.BASE_URL + "Account/UserInfo").openConnection() as HttpURLConnection
        check.setRequestProperty("Authorization", "Bearer ${session.token}")
        // A direct request with the old bearer token must get 401.
        assertEquals(401, check.responseCode)
    }
}
