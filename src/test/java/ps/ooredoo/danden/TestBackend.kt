package ps.ooredoo.danden

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.http.ContextProvider
import app.storage.PreferenceStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.skydoves.balloon.BalloonPersistence
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ps.ooredoo.danden.models.RefreshTokenBO
import ps.ooredoo.danden.registerloginnew.RegisterLoginNewActivity
import stubs.backend.ToneBackend
import java.net.URI

/**
 * The stand-in backend (stubs/) for the tests, started once per Robolectric sandbox at the URL that
 * App reads once (danden.baseUrl: the pom sets it for the test JVM; when it is unset, a free port is
 * taken and set before App loads), and what each test against it starts from.
 */
object TestBackend {
    const val DEVICE_ID = "test-device"

    val server: ToneBackend by lazy {
        val url = System.getProperty("danden.baseUrl")
        val server = if (url == null) ToneBackend.start().also { System.setProperty("danden.baseUrl", it.baseUrl()) }
        else ToneBackend.start(URI(url).port)
        check(App.BASE_URL == server.baseUrl()) { "App reads ${App.BASE_URL}, the backend serves ${server.baseUrl()}" }
        server
    }

    /**
     * The host's part of a phone's start: a device id, and the manifest's content providers created
     * as the system creates them when the process starts (FirebaseInitProvider sets up the default
     * FirebaseApp from the app's google_* values).
     */
    fun startAsAPhone(app: App) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ps.ooredoo.danden.firebaseinitprovider")
        // The playlist page's tips count as seen (each shows once): their highlight animates without
        // end, and Robolectric, which runs a frame as soon as it is asked for, never rests while one shows.
        for (tip in listOf("addToPlaylistBalloon", "shuffleBalloon")) BalloonPersistence.getInstance(app).putIncrementedCounts(tip)
    }

    /**
     * A phone's start (startAsAPhone), a fresh local broadcast manager, and a
     * signed-out user in both preference stores (ContextProvider keeps the first App's across the
     * tests of a sandbox).
     */
    fun prepare(): App {
        server
        val app = RuntimeEnvironment.getApplication() as App
        startAsAPhone(app)
        // LocalBroadcastManager keeps one instance for the sandbox, with the receivers of earlier tests' screens
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        for (store in listOf(ContextProvider.getPreferenceStore(), PreferenceStore(app))) {
            store.putValue("IS_LOGGED_IN_USER", false)
            store.putValue("loginToken", "")
            store.putValue("refreshToken", "")
            store.setAppTesting(false)
        }
        return app
    }

    /** A session for this number, through the backend's sign-in calls. */
    fun signIn(phoneNumber: String): RefreshTokenBO = runBlocking {
        val request = JsonObject().apply {
            addProperty("phoneNumber", phoneNumber)
            addProperty("deviceId", DEVICE_ID)
        }
        App.apiService.signupWithOtp(request)
        request.addProperty("otp", server.lastCode(phoneNumber))
        App.apiService.loginWithOtpForToken(request).data
    }

    /** A session for this number kept in both preference stores, as a signed-in user's app has it. */
    fun signedIn(app: App, phoneNumber: String): RefreshTokenBO {
        val session = signIn(phoneNumber)
        for (store in listOf(ContextProvider.getPreferenceStore(), PreferenceStore(app))) {
            store.putValue("loginToken", session.token.toString())
            store.putValue("refreshToken", session.refreshToken.toString())
            store.putValue("IS_LOGGED_IN_USER", true)
        }
        return session
    }

    /** The login screens up to the code: sign-in, this local number, then the verification screen (and its activity's controller). */
    fun openVerification(localNumber: String): Triple<RegisterLoginNewActivity, NavController, ActivityController<RegisterLoginNewActivity>> {
        val controller = Robolectric.buildActivity(RegisterLoginNewActivity::class.java).setup()
        val activity = controller.get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        activity.findViewById<View>(R.id.acbSignInFrag).performClick()
        waitUntil("the sign-in screen") { nav.currentDestination?.id == R.id.signinFragment }
        activity.findViewById<EditText>(R.id.acetPhoneNumber).setText(localNumber)
        activity.findViewById<View>(R.id.actvSigninLogin).performClick()
        waitUntil("the verification screen") { nav.currentDestination?.id == R.id.verificationFragment }
        return Triple(activity, nav, controller)
    }

    /** Every fragment of the activity, nested ones included. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    /** Re-creates the activity from its saved state, as a rotation or a process restore does, and returns the new one. */
    fun <T : Activity> recreate(controller: ActivityController<T>): T {
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** Runs the main looper until done() holds (requests run on other threads), at most 10 s. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
