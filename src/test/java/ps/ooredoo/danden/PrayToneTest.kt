/*
 * Robolectric tests of the prayer-tone screen. Each test prepares TestBackend, stores English as
 * the language, signs a number in, builds MainActivityNew and adds FragmentPrayRbt into
 * android.R.id.content with commitNow, so the fragment's view exists at once. The tests then use
 * waitUntil to wait for the offer list to fill. They lay that list out by hand so a row exists to
 * click, and they idle the main looper after each click so that the posted dialog transactions are
 * attached before the child or parent fragment managers are searched.
 */
package ps.ooredoo.danden

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.http.ContextProvider
import app.storage.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.dialogues.DialogPlanSuccessful
import ps.ooredoo.danden.dialogues.DialogPrayRBT
import ps.ooredoo.danden.dialogues.UnsubPrayRbtDialog
import ps.ooredoo.danden.fragments.FragmentPrayRbt
import ps.ooredoo.danden.main.MainActivityNew

/**
 * The prayer tone's screen against the stand-in: the offer, billing's refusal while unpaid, the
 * subscription once paid (the time zone shown), then unsubscribing. No path of the app opens
 * FragmentPrayRbt (no graph or action names it), so the test puts it on the signed-in main screen.
 */
@RunWith(RobolectricTestRunner::class)
class PrayToneTest {

    /**
     * A RecyclerView filled in a test has no child rows until it is measured and laid out, so this
     * lays it out exactly at 1080x2000; getChildAt(0) then returns the first bound row, and the
     * same list is returned for chaining.
     */
    private fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
        return this
    }

    @Test
    fun aRecreatedScreenClosesTheOfferSheet() {
        val app = TestBackend.prepare()
        PreferenceStore(app).putValue("language", "EN")
        TestBackend.signedIn(app, "+970599000152")
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed to it straight away.
        val controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        val screen = FragmentPrayRbt()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val plans = screen.requireView().findViewById<RecyclerView>(R.id.rcyRbtPrayPlan)
        // The adapter is filled after an asynchronous load, so the test polls until it holds
        // exactly one plan; a missing adapter counts as zero.
        waitUntil("the offer") { (plans.adapter?.itemCount ?: 0) == 1 }
        plans.laidOut().getChildAt(0).findViewById<View>(R.id.actvSubscribeNow).performClick()
        // Runs the posted work so the offer sheet is attached before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one FragmentPrayRbt is restored in the recreated
        // activity's manager.
        val again = TestBackend.recreate(controller).supportFragmentManager.fragments.filterIsInstance<FragmentPrayRbt>().single()
        // The sheet opened before recreation must not be restored in the fragment's child manager.
        assertTrue(again.childFragmentManager.fragments.none { it is DialogPrayRBT })
    }

    @Test
    fun theOfferIsSubscribedOnlyWhenPaidAndUnsubscribed() {
        val app = TestBackend.prepare()
        PreferenceStore(app).putValue("language", "EN")
        // The same number is later passed to setPaid, so billing's answer changes only for this
        // account.
        val phone = "+970599000151"
        TestBackend.signedIn(app, phone)
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        val screen = FragmentPrayRbt()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val plans = screen.requireView().findViewById<RecyclerView>(R.id.rcyRbtPrayPlan)
        waitUntil("the offer") { (plans.adapter?.itemCount ?: 0) == 1 }
        // This row is kept and reused by subscribe() for both the unpaid and the paid attempt.
        val offer = plans.laidOut().getChildAt(0)
        assertEquals("Prayer tone", offer.findViewById<TextView>(R.id.text_rbt_pray_man).text.toString())
        assertEquals(View.VISIBLE, plans.visibility)

        // Opens the sheet from the row, checks that its deduction text contains 2.0, then
        // confirms. It does not wait for the outcome; each caller waits for its own sign.
        fun subscribe() {
            offer.findViewById<View>(R.id.actvSubscribeNow).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // single() fails if no sheet, or more than one, is attached, so on the second call the
            // first attempt's sheet must no longer be in the child manager.
            val sheet = screen.childFragmentManager.fragments.filterIsInstance<DialogPrayRBT>().single()
            assertTrue(sheet.requireView().findViewById<TextView>(R.id.prayRbtTextDeduction).text.contains("2.0"))
            sheet.requireView().findViewById<View>(R.id.actvSubscribeNow).performClick()
        }
        // Unpaid: billing's refusal is shown and the offer stays.
        subscribe()
        // An exact match on the English text is possible only because the language was stored as
        // EN.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Your balance is not enough to subscribe to this plan" }
        assertEquals(View.VISIBLE, plans.visibility)

        // Paid: subscribed, the success sheet, the user's time zone and the unsubscribe link.
        TestBackend.server.setPaid(phone)
        subscribe()
        val unsubscribe = screen.requireView().findViewById<View>(R.id.tv_unsubscribe)
        waitUntil("the subscribed item") { unsubscribe.visibility == View.VISIBLE }
        // The success sheet is looked for in the parent fragment manager, not the child one that
        // holds the offer sheet.
        assertTrue(screen.parentFragmentManager.fragments.any { it is DialogPlanSuccessful })
        val zone = screen.requireView().findViewById<RecyclerView>(R.id.rcyTimeZone).laidOut().getChildAt(0)
        assertEquals("Ramallah", zone.findViewById<TextView>(R.id.city_text_view).text.toString())
        assertEquals("( GMT+2 )", zone.findViewById<TextView>(R.id.time_zone_text_view).text.toString())

        // Unsubscribe: the offer comes back.
        unsubscribe.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.childFragmentManager.fragments.filterIsInstance<UnsubPrayRbtDialog>().single()
        sheet.requireView().findViewById<View>(R.id.acbUnsubButton).performClick()
        // Both conditions must hold together: the plan list is visible again and the unsubscribe
        // link is hidden.
        waitUntil("the offer again") { plans.visibility == View.VISIBLE && unsubscribe.visibility != View.VISIBLE }
    }
}
