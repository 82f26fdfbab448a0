/*
 * Pins the splash's timing for a new user. The version line is formatted from my_rbt_version with
 * "1.5.6". After 1900 ms of main-looper time no activity has started. Another 100 ms starts
 * LanguageSelectionNewActivity, so the hand-off runs at exactly two seconds.
 */
package ps.ooredoo.danden

import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ps.ooredoo.danden.activities.SplashActivity
import ps.ooredoo.danden.languageselectionnew.LanguageSelectionNewActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashShowsVersionAndHandsNewUserToLanguageSelectionAfterTwoSeconds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(splash.getString(R.string.my_rbt_version, "1.5.6"), splash.findViewById<TextView>(R.id.actvVersionName).text.toString())

        // idleFor advances the looper's clock, so a task delayed by 2000 ms runs only during the
        // second call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(LanguageSelectionNewActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
