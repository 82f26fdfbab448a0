package ps.ooredoo.danden

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.http.ContextProvider
import app.storage.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.main.MainActivityNew
import java.time.Duration
import android.os.Looper

/**
 * A new user signs in through the real screens against the stand-in backend: phone number, the
 * code the backend sent (a wrong one first), logged in and on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() {
        TestBackend.prepare()
    }

    @Test
    fun newUserSignsInWithTheCodeSentToTheirNumber() {
        // The remote-config testing flag: login then skips the plans (PlanTest takes the plan step).
        PreferenceStore(TestBackend.prepare()).setAppTesting(true)
        // A local number: the leading zero goes and the country code comes in front.
        val (activity, nav) = TestBackend.openVerification("0599123456")
        val code = TestBackend.server.lastCode("+970599123456")
        assertNotNull(code)
        val resend = activity.findViewById<TextView>(R.id.actvResendNow)
        val countdown = Regex.escape(activity.getString(R.string.resend_code_in))
        assertTrue(resend.text.matches(Regex("$countdown 0[12]:\\d\\d")))

        // A wrong code: the server's message, nobody logged in.
        val otp = activity.findViewById<EditText>(R.id.otpView)
        otp.setText(if (code == "000000") "111111" else "000000")
        activity.findViewById<View>(R.id.actvVerify).performClick()
        waitUntil("the server's message") { ShadowToast.getTextOfLatestToast() == "The verification code is wrong" }
        assertEquals("", ContextProvider.getPreferenceStore().getValue("loginToken", ""))
        assertEquals(false, ContextProvider.getPreferenceStore().getValue("IS_LOGGED_IN_USER", false))
        assertEquals(R.id.verificationFragment, nav.currentDestination?.id)

        // The countdown ends and a new code is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertEquals(activity.getString(R.string.didnt_receive_a_code_resend_now), resend.text.toString())
        resend.performClick()
        waitUntil("a new countdown") { resend.text.matches(Regex("$countdown 0[01]:\\d\\d")) }
        assertEquals(activity.getString(R.string.success), ShadowToast.getTextOfLatestToast())
        val newCode = TestBackend.server.lastCode("+970599123456")

        otp.setText(newCode)
        activity.findViewById<View>(R.id.actvVerify).performClick()
        waitUntil("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivityNew::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        val prefs = ContextProvider.getPreferenceStore()
        assertEquals(true, prefs.getValue("IS_LOGGED_IN_USER", false))
        assertTrue((prefs.getValue("loginToken", "") as String).isNotEmpty())
        assertTrue((prefs.getValue("refreshToken", "") as String).isNotEmpty())
    }
}
