/*
 * Checks that the splash screen sends a device with a root-management package installed to
 * RootActivity and nowhere else. The package goes into Robolectric's package manager before the
 * splash is built. The root screen must already be started when setup() returns. Three more
 * seconds of main-looper time must start nothing further.
 */
package ps.ooredoo.danden

import android.content.pm.PackageInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ps.ooredoo.danden.activities.SplashActivity
import ps.ooredoo.danden.root.RootActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RootDeviceTest {
    @Test
    fun splashSendsARootedDeviceToTheRootScreenOnly() {
        // SuperSU, one of the root-management apps RootBeer knows
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "eu.chainfire.supersu" })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // Reading nextStartedActivity takes the intent off Robolectric's queue, so the later null
        // check sees only activities started after this point.
        assertEquals(RootActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
