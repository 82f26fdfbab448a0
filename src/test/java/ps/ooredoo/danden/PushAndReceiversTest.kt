/*
 * Robolectric tests of what reaches the app from outside its screens. signedIn builds
 * MainActivityNew directly, without going through the splash, and idles the looper so its start-up
 * work runs. Push messages and tokens are passed as raw intents to handleIntent of a
 * FirebaseMessaging service built by Robolectric. Notifications, pending intents and started
 * activities are read through shadows, and the backend is checked through TestBackend.server or a
 * plain HTTP call.
 */
package ps.ooredoo.danden

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.http.ContextProvider
import app.storage.PreferenceStore
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.registerloginnew.RegisterLoginNewActivity
import java.net.HttpURLConnection
import java.net.URL

/**
 * What reaches the app from outside its screens: push messages and a new push token (delivered to
 * the real FirebaseMessaging service as the SDK delivers them), the REDIRECT_TO_LOGIN broadcast, and
 * the SMS with the code on the verification screen.
 */
@RunWith(RobolectricTestRunner::class)
class PushAndReceiversTest {

    /** A signed-in user on the main screen, as the splash hands on to it. */
    private fun signedIn(phoneNumber: String): Pair<App, MainActivityNew> {
        val app = TestBackend.prepare()
        TestBackend.signedIn(app, phoneNumber)
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return app to main
    }

    @Test
    fun pushMessageShowsItsNotificationAndRaisesTheUnseenCount() {
        val (app, main) = signedIn("+970599000001")
        val badge = { main.findViewById<TextView>(R.id.actvNotificationsCount).text.toString() }
        // The main screen's start-up calls save an unseen count of 2 for this user; the test waits
        // for that before reading the badge.
        waitUntil("the unseen count") { ContextProvider.getPreferenceStore().getValue("pref_notification_count", 0) == 2 }
        // Selecting the more tab and idling lets the badge show the saved count.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.more_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2", badge())

        val service = Robolectric.buildService(FirebaseMessaging::class.java).create().get()
        // The message intent carries its title and body as plain extras, which the service turns
        // into a notification.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("title", "A gift for you").putExtra("body", "Sami sent you the tune Call me"))
        shadowOf(Looper.getMainLooper()).idle()

        // single() requires exactly one notification to have been posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("1", notification.channelId)
        assertEquals("A gift for you", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Sami sent you the tune Call me", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The last intent saved in the notification's pending intent is the one it opens:
        // MainActivityNew with goToNotifications set.
        val opens = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(MainActivityNew::class.java.name, opens.component?.className)
        assertTrue(opens.getBooleanExtra("goToNotifications", false))
        // One message raises the count from 2 to 3, and the badge follows without the tab being
        // selected again.
        assertEquals(3, ContextProvider.getPreferenceStore().getValue("pref_notification_count", 0))
        assertEquals("3", badge())
    }

    @Test
    fun newPushTokenReachesTheBackend() {
        signedIn("+970599000002")
        val service = Robolectric.buildService(FirebaseMessaging::class.java).create().get()
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-token-2"))
        // Waits until the backend has stored the new token for this number.
        waitUntil("the token at the backend") { TestBackend.server.fcmToken("+970599000002") == "push-token-2" }
    }

    @Test
    fun redirectToLoginSignsTheUserOutToTheStart() {
        val (app, main) = signedIn("+970599000001")
        // Uses the saved count of 2 as the sign that the start-up calls are done before the
        // broadcast is sent.
        waitUntil("the main screen's start-up calls") { ContextProvider.getPreferenceStore().getValue("pref_notification_count", 0) == 2 }
        // The token is read before the sign-out clears it, so it can be tried against the backend
        // afterwards.
        val token = ContextProvider.getPreferenceStore().getValue("loginToken", "") as String
        // Sent through LocalBroadcastManager, so only receivers registered with it get this
        // broadcast.
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("REDIRECT_TO_LOGIN"))
        // peek does not consume the started intent; the next line consumes it.
        waitUntil("the login screen") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(RegisterLoginNewActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
        // The defaults are the opposite of the expected values, so these checks pass only if the
        // sign-out wrote false and an empty token.
        assertEquals(false, PreferenceStore(app).getValue("IS_LOGGED_IN_USER", true))
        assertEquals("", PreferenceStore(app).getValue("loginToken", "x"))
        // The session is over at the backend too: its token is refused.
        val userInfo = URL(App.BASE_URL + "Account/UserInfo").openConnection() as HttpURLConnection
        userInfo.setRequestProperty("Authorization", "Bearer $token")
        // A request with the old bearer token must get HTTP 401.
        assertEquals(401, userInfo.responseCode)
    }

    @Test
    fun smsWithTheCodeFillsTheCodeField() {
        TestBackend.prepare()
        val (activity, _) = TestBackend.openVerification("0599123456")
        // The SMS Retriever's broadcast, sent with the permission that Play services holds, then the
        // user's consent screen answers with the message.
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // Status(0) is the success status code, so the screen treats the broadcast as a retrieved
        // message and starts the consent intent.
        activity.sendBroadcast(Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status(0))
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent("consent")))
        shadowOf(Looper.getMainLooper()).idle()
        // The screen must have started the consent intent from the broadcast for a result.
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals("consent", consent.intent.action)
        // Answers the consent screen with the message text; the screen is expected to take 482913
        // out of it and put it in otpView.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent()
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your verification code is 482913"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("482913", activity.findViewById<EditText>(R.id.otpView).text.toString())
    }
}
