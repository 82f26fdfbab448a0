package ps.ooredoo.danden

import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.http.ContextProvider
import app.storage.PreferenceStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.activities.ActivitySecondSplash
import ps.ooredoo.danden.dialogues.DialogPlanSuccessful
import ps.ooredoo.danden.dialogues.SubscriptionPlanDialogue
import ps.ooredoo.danden.fragments.FragmentSingleSubscription
import ps.ooredoo.danden.main.MainActivityNew
import android.os.Looper
import java.time.Duration

/**
 * With the remote-config testing flag off, login goes on to the plan step: the backend's RBT plan
 * is offered; billing refuses an unpaid account, and a paid one is subscribed and goes on to the
 * main screen.
 */
@RunWith(RobolectricTestRunner::class)
class PlanTest {

    /**
     * Runs before every test, so each one starts from a freshly prepared application with the
     * language key already stored before any activity reads it.
     */
    @Before
    fun setUp() {
        // English, as the language screen stores it
        PreferenceStore(TestBackend.prepare()).putValue("language", "EN")
    }

    /** The plans as the backend answers them to the signed-in app: (id, isSubscribed). */
    private fun subscriptions() = runBlocking { App.apiService.getPlans() }.data.plans!!.map { it.id to it.isSubscribed }

    /**
     * The unpaid attempt must come first: once setPaid is called for this number, billing accepts
     * it for the rest of the test.
     */
    @Test
    fun afterLoginThePlanIsOfferedAndOnlyAPaidAccountSubscribes() {
        // openVerification takes the local form of the number, while the server keys the codes it
        // sends by the international form, so lastCode is asked with the country prefix.
        val (activity, nav) = TestBackend.openVerification("0599000777")
        activity.findViewById<EditText>(R.id.otpView).setText(TestBackend.server.lastCode("+970599000777"))
        activity.findViewById<View>(R.id.actvVerify).performClick()
        // If the plan view is not in the activity yet, the safe call yields null and toString()
        // turns it into the string "null", so the wait below keeps polling instead of throwing.
        val price = { activity.findViewById<TextView?>(R.id.tv_rbt_plan)?.text.toString() }
        // The destination alone is not enough here: the text holds the price only once the plans
        // have arrived, and the assertions below read it.
        waitUntil("the plan step") { nav.currentDestination?.id == R.id.singleSubscriptionFragment && price().contains("ILS") }
        // The RBT service's plan of the data file (the last one listed): Monthly, 3.0
        assertEquals("RBT Monthly PLAN \n 3.0 ILS", price())
        assertTrue(activity.findViewById<TextView>(R.id.tv_rbt_plan_description).text.contains("Monthly RBT plan"))

        // The plan step is the nav host's primary navigation fragment, and the plan sheet is added
        // to that step's child fragment manager, not to the activity's.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val step = host.childFragmentManager.primaryNavigationFragment as FragmentSingleSubscription
        activity.findViewById<View>(R.id.bt_activate).performClick()
        // Runs the posted work that adds the sheet. Without it the child fragment list can still
        // be empty, and single() would throw.
        shadowOf(Looper.getMainLooper()).idle()
        val dialogue = step.childFragmentManager.fragments.filterIsInstance<SubscriptionPlanDialogue>().single()
        assertEquals("3.0 ILS", dialogue.binding.priceText.text.toString())

        // Unpaid: billing's refusal is shown, nobody is subscribed, the user stays on the plan step.
        dialogue.binding.subscribeButton.performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Your balance is not enough to subscribe to this plan" }
        // Each plan's id is paired with its subscribed flag. All three false shows the refusal
        // left every plan unsubscribed.
        assertEquals(listOf(1 to false, 2 to false, 3 to false), subscriptions())
        // The default false is returned when the key was never written, so this also passes if the
        // flag is simply absent.
        assertEquals(false, ContextProvider.getPreferenceStore().getValue("IS_LOGGED_IN_USER", false))
        // peek reads the next started activity without consuming it; null means the activity has
        // not moved on.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // Paid: subscribed to that plan, the success sheet names it, and the app goes on.
        TestBackend.server.setPaid("+970599000777")
        // The same sheet is tapped again after setPaid, so the second request reaches billing as
        // paid.
        dialogue.binding.subscribeButton.performClick()
        waitUntil("the success sheet") { step.childFragmentManager.fragments.any { it is DialogPlanSuccessful } }
        val sheet = step.childFragmentManager.fragments.filterIsInstance<DialogPlanSuccessful>().single()
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.tvBody2).text.contains("Monthly tunes"))
        // Only plan id 2 turns true: the subscription reached the one plan the step offered, not
        // every plan.
        assertEquals(listOf(1 to false, 2 to true, 3 to false), subscriptions())
        // The activity is still alive while the success sheet shows; it moves on only after the
        // clock is advanced below.
        assertFalse(activity.isFinishing)

        // Advances the main looper's clock by 3.2 s so that work posted with a delay after the
        // success runs before the flag and the started activity are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        assertEquals(true, ContextProvider.getPreferenceStore().getValue("IS_LOGGED_IN_USER", false))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ActivitySecondSplash::class.java.name, next.component?.className)
        // The started intent is given to a real ActivitySecondSplash, and one second of looper
        // time lets it start the main screen in turn.
        val splash = Robolectric.buildActivity(ActivitySecondSplash::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivityNew::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    /**
     * recreate returns the new activity, so the step is looked up again from it; the old reference
     * would belong to the destroyed activity.
     */
    @Test
    fun aRecreatedPlanStepClosesItsPlanSheet() {
        val (activity, nav, controller) = TestBackend.openVerification("0599000779")
        activity.findViewById<EditText>(R.id.otpView).setText(TestBackend.server.lastCode("+970599000779"))
        activity.findViewById<View>(R.id.actvVerify).performClick()
        waitUntil("the plan step") { nav.currentDestination?.id == R.id.singleSubscriptionFragment }
        activity.findViewById<View>(R.id.bt_activate).performClick()
        // Lets the sheet actually be added before the recreation. Without this the none check
        // below would pass even if recreation kept the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        val again = TestBackend.recreate(controller)
        val step = again.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        assertTrue(step.childFragmentManager.fragments.none { it is SubscriptionPlanDialogue })
    }

    @Test
    fun aPlanStepRecreatedAtItsSuccessSheetGoesOnFromTheNewScreen() {
        // setPaid comes before verification, so the very first subscribe succeeds and the success
        // sheet is up when the activity is recreated.
        TestBackend.server.setPaid("+970599000780")
        val (activity, nav, controller) = TestBackend.openVerification("0599000780")
        activity.findViewById<EditText>(R.id.otpView).setText(TestBackend.server.lastCode("+970599000780"))
        activity.findViewById<View>(R.id.actvVerify).performClick()
        waitUntil("the plan step") { nav.currentDestination?.id == R.id.singleSubscriptionFragment && activity.findViewById<TextView?>(R.id.tv_rbt_plan)?.text.toString().contains("ILS") }
        val step = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        activity.findViewById<View>(R.id.bt_activate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        step.childFragmentManager.fragments.filterIsInstance<SubscriptionPlanDialogue>().single().binding.subscribeButton.performClick()
        waitUntil("the success sheet") { step.childFragmentManager.fragments.any { it is DialogPlanSuccessful } }
        val again = TestBackend.recreate(controller)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        // The start has to come from the recreated activity. Polling covers the case where it is
        // posted after the clock jump above.
        waitUntil("the next screen") { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(ActivitySecondSplash::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun offlineThePlanStepSaysSoAndItsSkipLinkStillGoesOn() {
        val (activity, nav) = TestBackend.openVerification("0599000778")
        activity.findViewById<EditText>(R.id.otpView).setText(TestBackend.server.lastCode("+970599000778"))
        activity.findViewById<View>(R.id.actvVerify).performClick()
        waitUntil("the plan step") { nav.currentDestination?.id == R.id.singleSubscriptionFragment }
        // A null active network makes the device look offline to code that asks
        // ConnectivityManager.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Navigating to the current destination again makes the step load afresh with no network;
        // idle() then lets the no-connection toast show.
        nav.navigate(R.id.singleSubscriptionFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.no_connection_error_message), ShadowToast.getTextOfLatestToast())
        // The skip link is not blocked by the failed load and still starts ActivitySecondSplash.
        activity.findViewById<View>(R.id.tv_skip).performClick()
        assertEquals(ActivitySecondSplash::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
