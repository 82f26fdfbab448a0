package ps.ooredoo.danden

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.activities.SplashActivity
import stubs.backend.ToneBackend
import java.io.File
import java.time.Duration

/**
 * The app's start, run by hand (see the README): the launcher activity through the real App,
 * then each screen it hands on to, as a new user would go (language, sign-in with a wrong code and
 * then the right one, the plan step skipped, the main screen and its tabs). Prints each screen's texts and saves
 * a PNG of it in target/screens. The app talks to the stand-in backend (stubs/), started here on
 * loopback before App loads, since App.BASE_URL is read once from danden.baseUrl.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private val folder = File("target/screens").apply { mkdirs() }

    companion object {
        private lateinit var backend: ToneBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = ToneBackend.start()
            System.setProperty("danden.baseUrl", backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun start() {
        println("== backend: ${App.BASE_URL}")
        TestBackend.startAsAPhone(RuntimeEnvironment.getApplication() as App)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity = next(activity) ?: return
        show(activity)
        activity.findViewById<View>(if (activity.findViewById<View>(R.id.lyt_language_selection_english).visibility == View.VISIBLE)
            R.id.button_confirm_language else R.id.button_confirm_language_arabic).performClick()
        activity = next(activity) ?: return
        show(activity)

        // Sign in with a local number: a wrong code first (the server's message), then the code
        // the stand-in logged (the "SMS").
        activity.findViewById<View>(R.id.acbSignInFrag).performClick()
        settle()
        show(activity, "sign-in")
        activity.findViewById<EditText>(R.id.acetPhoneNumber).setText("0599123456")
        activity.findViewById<View>(R.id.actvSigninLogin).performClick()
        waitUntil("the verification screen") { activity.findViewById<View?>(R.id.otpView) != null }
        show(activity, "verification")
        val code = backend.lastCode("+970599123456")
        activity.findViewById<EditText>(R.id.otpView).setText(if (code == "000000") "111111" else "000000")
        activity.findViewById<View>(R.id.actvVerify).performClick()
        waitUntil("the server's message") { ShadowToast.getLatestToast() != null }
        println("   toast: ${ShadowToast.getTextOfLatestToast()}")
        activity.findViewById<EditText>(R.id.otpView).setText(code)
        activity.findViewById<View>(R.id.actvVerify).performClick()

        // The plan step: Skip (the user subscribes later).
        waitUntil("the plan step") { activity.findViewById<TextView?>(R.id.tv_rbt_plan)?.text?.contains("ILS") == true }
        show(activity, "plan step")
        activity.findViewById<View>(R.id.tv_skip).performClick()
        activity = next(activity) ?: return
        show(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity = next(activity) ?: return

        // The main screen, then each tab in turn.
        val sections = { activity.findViewById<RecyclerView?>(R.id.rvAllTuneAlbums)?.adapter?.itemCount ?: 0 }
        waitUntil("the home sections") { sections() > 0 }
        show(activity, "home")
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.navigation)
        for ((tab, name) in listOf(R.id.search_nav_graph to "search", R.id.my_tunes_nav_graph to "my tunes", R.id.more_nav_graph to "more")) {
            bottomNav.selectedItemId = tab
            settle()
            show(activity, name)
        }
        bottomNav.selectedItemId = R.id.my_upload_nav_graph
        settle()
        activity = next(activity) ?: return
        show(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        println("   countdown finished: ${activity.isFinishing}")
    }

    /** Lets the screen's requests to the stand-in come back (half a second). */
    private fun settle() = repeat(25) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun next(from: Activity): Activity? {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: shadowOf(from).nextStartedActivityForResult?.intent ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun show(activity: Activity, screen: String = activity.javaClass.simpleName) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("== $screen")
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(folder, "$screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screen saved: ${file.path}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
