package ps.ooredoo.danden

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ps.ooredoo.danden.activities.SplashActivity
import stubs.backend.ToneBackend
import java.io.File
import java.time.Duration

/**
 * The app's start, run by hand (see the README): the launcher activity through the real App,
 * then each screen it hands on to, as a new user would go. Prints each screen's texts and saves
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
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity = next(activity) ?: return
        show(activity)
        activity.findViewById<View>(if (activity.findViewById<View>(R.id.lyt_language_selection_english).visibility == View.VISIBLE)
            R.id.button_confirm_language else R.id.button_confirm_language_arabic).performClick()
        activity = next(activity) ?: return
        show(activity)
    }

    private fun next(from: Activity): Activity? {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun show(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(folder, "${activity.javaClass.simpleName}.png")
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
