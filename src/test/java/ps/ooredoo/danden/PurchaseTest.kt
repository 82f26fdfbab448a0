/*
 * End-to-end Robolectric tests of buying and subscribing. startMain lets SplashActivity pick the
 * next screen and builds MainActivityNew from the intent it started, keeping the controller so
 * tests can recreate the activity. Screens and sheets are found with shown(), which filters
 * TestBackend.fragments by type, and text is clicked through clickText. Outcomes are checked
 * twice: in the UI and by calling App.apiService directly under runBlocking, which shows what the
 * backend holds. setPaid switches a number from being refused by billing to being charged.
 */
package ps.ooredoo.danden

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.http.ContextProvider
import app.storage.PreferenceStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.activities.SplashActivity
import ps.ooredoo.danden.dialogues.DialogBuyNew
import ps.ooredoo.danden.dialogues.DialogSuccessful
import ps.ooredoo.danden.fragments.FragmentPlayer
import ps.ooredoo.danden.main.MainActivityNew
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import ps.ooredoo.danden.dialogues.DialogDeactivateSubscription
import ps.ooredoo.danden.dialogues.DialogSubscriptionSuccessful
import ps.ooredoo.danden.dialogues.DialogSuspendSubscriptionNew
import ps.ooredoo.danden.dialogues.MonthlyWeeklyPlanDialogue
import ps.ooredoo.danden.dialogues.UnSuspendDialog
import ps.ooredoo.danden.fragments.FragmentMore
import ps.ooredoo.danden.activities.ActivityPaymentMethod
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import ps.ooredoo.danden.fragments.FragmentAlbumPlayer
import ps.ooredoo.danden.dialogues.AlbumOptionsDialog
import ps.ooredoo.danden.fragments.FragmentMySubscription
import ps.ooredoo.danden.fragments.FragmentPlanSubscription
import ps.ooredoo.danden.fragments.FragmentTunesSubscription

/**
 * Buying and subscriptions from the app's start, against the stand-in: billing refuses an unpaid
 * account with its message and lets a paid one (set by the test) have what it bought.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    @Before
    fun setUp() {
        // Every test starts from a freshly prepared app with English stored, so toast and label
        // texts can be compared with English strings.
        PreferenceStore(TestBackend.prepare()).putValue("language", "EN")
    }

    /** The user's info and unseen count that the main screen saved stay in ContextProvider's store for later tests. */
    @After
    fun tearDown() {
        ContextProvider.getPreferenceStore().putValue("USER_BO", "")
        ContextProvider.getPreferenceStore().putValue("pref_notification_count", -1)
    }

    /**
     * Set only by startMain. Tests that call TestBackend.recreate need it, and reading it before
     * startMain throws.
     */
    private lateinit var controller: ActivityController<MainActivityNew>

    /** A signed-in user taken from the splash to the main screen. */
    private fun startMain(phoneNumber: String): MainActivityNew {
        // The app is prepared again here, after setUp; the returned app is the one the user is
        // signed into.
        val app = TestBackend.prepare()
        TestBackend.signedIn(app, phoneNumber)
        // The splash decides where a signed-in user goes; its next started intent is used to build
        // MainActivityNew, so the main screen gets whatever extras the splash put in it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        controller = Robolectric.buildActivity(MainActivityNew::class.java, shadowOf(splash).nextStartedActivity).setup()
        return controller.get()
    }


    /**
     * Returns the most recently listed fragment of type T that is added and has a view, or null,
     * so waits can poll on it until a screen or sheet appears; lastOrNull prefers the newest
     * instance when an older one is still listed.
     */
    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? =
        TestBackend.fragments(activity).filterIsInstance<T>().lastOrNull { it.isAdded && it.view != null }

    /** The shown views (dialogs' too) with this text. */
    private fun withText(activity: FragmentActivity, text: String): List<TextView> {
        // Searches depth-first and keeps only TextViews whose text matches exactly and which are
        // shown, so hidden views and views under hidden parents are skipped.
        fun find(v: View): List<TextView> = when {
            v is TextView && v.text.toString() == text && v.isShown -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Dialog fragments draw in their own windows, so each fragment view's root is searched as
        // well as the activity's decor view; distinct drops roots that several fragments share.
        return listOf(activity.window.decorView).plus(TestBackend.fragments(activity).mapNotNull { it.view?.rootView }).distinct().flatMap { find(it) }
    }

    /** Clicks the first clickable view holding this text (the text's own or a parent's). */
    private fun clickText(activity: FragmentActivity, text: String) {
        waitUntil("\"$text\" on screen") { withText(activity, text).isNotEmpty() }
        var v: View = withText(activity, text).first()
        // Text often sits inside a clickable row or card, so this climbs the parents until one has
        // a click listener and clicks that.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The tone ids of the user's own tunes as the backend reports them; an entry without a tone
     * gives null.
     */
    private fun myToneIds() = runBlocking { App.apiService.getAllTunes() }.data.myTunes.map { it.tone?.toneId }

    @Test
    fun aTuneFromThePlayerIsRefusedUnpaidThenBoughtPaid() {
        // Each test uses its own number, so the backend's purchases and payment state do not carry
        // over between tests.
        val main = startMain("+970599000031")
        clickText(main, "Call Me Back")
        waitUntil("the player's buy button") { shown<FragmentPlayer>(main)?.view?.findViewById<View>(R.id.tv_buy)?.isShown == true }
        shown<FragmentPlayer>(main)!!.requireView().findViewById<View>(R.id.tv_buy).performClick()
        waitUntil("the buy sheet") { shown<DialogBuyNew>(main) != null }
        val sheet = shown<DialogBuyNew>(main)!!.requireView()
        // The price text must be exactly 1ILS, with no space between the amount and the currency.
        assertEquals("1ILS", sheet.findViewById<TextView>(R.id.actvPrice).text.toString())

        sheet.findViewById<View>(R.id.actvBuyTune).performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Your balance is not enough to buy this tune" }
        // After the refusal, tone 103 must not be among the user's tunes.
        assertFalse(myToneIds().contains("103"))

        TestBackend.server.setPaid("+970599000031")
        // The same sheet view is clicked again, so the sheet must still be open after the refusal.
        sheet.findViewById<View>(R.id.actvBuyTune).performClick()
        waitUntil("the success sheet") { shown<DialogSuccessful>(main) != null }
        // The list is compared whole, so the refused attempt must not have added a duplicate.
        assertEquals(listOf("103"), myToneIds())
    }

    @Test
    fun aFreeTuneFromThePlayerIsAddedUnpaid() {
        val main = startMain("+970599000037")
        clickText(main, "Morning in Ramallah")
        waitUntil("the player's buy button") { shown<FragmentPlayer>(main)?.view?.findViewById<View>(R.id.tv_buy)?.isShown == true }
        shown<FragmentPlayer>(main)!!.requireView().findViewById<View>(R.id.tv_buy).performClick()
        waitUntil("the buy sheet") { shown<DialogBuyNew>(main) != null }
        val sheet = shown<DialogBuyNew>(main)!!.requireView()
        // A free tune's price shows the localized free string instead of an amount, and it is
        // added without setPaid.
        assertEquals(main.getString(R.string.free), sheet.findViewById<TextView>(R.id.actvPrice).text.toString())
        sheet.findViewById<View>(R.id.actvBuyTune).performClick()
        waitUntil("the success sheet") { shown<DialogSuccessful>(main) != null }
        assertEquals(listOf("101"), myToneIds())
    }

    @Test
    fun anAlbumFromTheAlbumScreenIsBoughtPaid() {
        val main = startMain("+970599000035")
        // The number is marked paid before navigating, so the single purchase attempt succeeds.
        TestBackend.server.setPaid("+970599000035")
        clickText(main, "Coastline")
        // Waits until the album has loaded its ringtones before the menu icon is used.
        waitUntil("the album screen") { shown<FragmentAlbumPlayer>(main)?.albumMainBO?.ringtones?.isNotEmpty() == true }
        shown<FragmentAlbumPlayer>(main)!!.requireView().findViewById<View>(R.id.acivMenuIcon).performClick()
        waitUntil("the album's buy option") { shown<AlbumOptionsDialog>(main)?.view?.findViewById<View>(R.id.tv_buy)?.isShown == true }
        shown<AlbumOptionsDialog>(main)!!.requireView().findViewById<View>(R.id.tv_buy).performClick()
        waitUntil("the buy sheet") { shown<DialogBuyNew>(main) != null }
        val sheet = shown<DialogBuyNew>(main)!!.requireView()
        assertEquals("1.5ILS", sheet.findViewById<TextView>(R.id.actvPrice).text.toString())
        sheet.findViewById<View>(R.id.actvBuyTune).performClick()
        // Success of an album purchase is signalled by a toast, not by the success sheet.
        waitUntil("the album bought") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.album_have_been_successfully_added) }
        assertEquals(listOf("32"), runBlocking { App.apiService.getAllTunes() }.data.myAlbums.map { it.album.albumId })
    }

    /** The more tab's My subscription, on its plan page (0) or its tunes page (1). */
    private fun openMySubscription(main: MainActivityNew, page: Int): View {
        // Setting selectedItemId switches tabs as a tap would; idling runs the navigation it
        // posts.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.more_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil("the more tab") { shown<FragmentMore>(main) != null }
        shown<FragmentMore>(main)!!.requireView().findViewById<View>(R.id.lytMySubscription).performClick()
        waitUntil("my subscription") { shown<FragmentMySubscription>(main) != null }
        val screen = shown<FragmentMySubscription>(main)!!.requireView()
        // Page 0 picks the plan radio button; any other value picks the tunes one.
        screen.findViewById<View>(if (page == 0) R.id.rbPlanSubscription else R.id.rbTunesSubscription).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * The user's current plan subscription from the backend, or null if the reply has none.
     */
    private fun subscribed() = runBlocking { App.apiService.getUserInfo() }.data.rbtPlanSubscription

    @Test
    fun aPlanIsSubscribedFromMySubscription() {
        val main = startMain("+970599000032")
        TestBackend.server.setPaid("+970599000032")
        openMySubscription(main, 0)
        waitUntil("the plan offered") { shown<FragmentPlanSubscription>(main)?.view?.findViewById<View>(R.id.acbSubscribe)?.isShown == true }
        shown<FragmentPlanSubscription>(main)!!.requireView().findViewById<View>(R.id.acbSubscribe).performClick()
        waitUntil("the plan sheet") { shown<MonthlyWeeklyPlanDialogue>(main) != null }
        val plan = shown<MonthlyWeeklyPlanDialogue>(main)!!
        // The plan sheet's price is read through its binding and must read 3.0 ILS.
        assertEquals("3.0 ILS", plan.binding.priceText.text.toString())
        plan.binding.subscribeButton.performClick()
        waitUntil("the success sheet") { shown<DialogSubscriptionSuccessful>(main) != null }
        assertEquals("Monthly tunes", subscribed()?.rbtPlan)
    }

    @Test
    fun aRecreatedAppClosesThePlanSheetsAndTheResumeSheet() {
        var main = startMain("+970599000039")
        TestBackend.server.setPaid("+970599000039")
        openMySubscription(main, 0)
        waitUntil("the plan offered") { shown<FragmentPlanSubscription>(main)?.view?.findViewById<View>(R.id.acbSubscribe)?.isShown == true }
        shown<FragmentPlanSubscription>(main)!!.requireView().findViewById<View>(R.id.acbSubscribe).performClick()
        waitUntil("the plan sheet") { shown<MonthlyWeeklyPlanDialogue>(main) != null }
        shown<MonthlyWeeklyPlanDialogue>(main)!!.binding.subscribeButton.performClick()
        waitUntil("the success sheet") { shown<DialogSubscriptionSuccessful>(main) != null }
        // Recreating while the success sheet is open must bring back no DialogFragment at all.
        main = TestBackend.recreate(controller)
        assertTrue(TestBackend.fragments(main).none { it is DialogFragment })

        // After recreation, My subscription is expected to come back on its own; the test waits
        // for its view and then selects the plan page again.
        waitUntil("my subscription again") { shown<FragmentMySubscription>(main)?.view != null }
        val screen = shown<FragmentMySubscription>(main)!!.requireView()
        screen.findViewById<View>(R.id.rbPlanSubscription).performClick()
        // A lambda that looks the switch up again on each use, because the screen may rebuild it
        // after recreation.
        val switch = { screen.findViewById<SwitchCompat>(R.id.switchSuspendSubscription) }
        waitUntil("the plan subscribed") { switch().isShown }
        switch().performClick()
        waitUntil("the suspend sheet") { shown<DialogSuspendSubscriptionNew>(main) != null }
        shown<DialogSuspendSubscriptionNew>(main)!!.requireView().findViewById<View>(R.id.acbDeactivateUnSuspend).performClick()
        // A checked switch means the subscription is suspended.
        waitUntil("suspended") { switch().isChecked }
        switch().performClick()
        waitUntil("the resume sheet") { shown<UnSuspendDialog>(main) != null }
        // A second recreation, this time with the resume sheet open, must also restore no
        // DialogFragment.
        main = TestBackend.recreate(controller)
        assertTrue(TestBackend.fragments(main).none { it is DialogFragment })
    }

    @Test
    fun theSubscriptionIsSuspendedThenResumed() {
        val main = startMain("+970599000033")
        TestBackend.server.setPaid("+970599000033")
        // Creates the subscription directly through the API, so the screen opens on an existing
        // plan.
        runBlocking { App.apiService.streamingSubscription() }
        val screen = openMySubscription(main, 0)
        val switch = { screen.findViewById<SwitchCompat>(R.id.switchSuspendSubscription) }
        waitUntil("the plan subscribed") { switch().isShown }
        // Unchecked means the subscription is active before the test suspends it.
        assertFalse(switch().isChecked)

        switch().performClick()
        waitUntil("the suspend sheet") { shown<DialogSuspendSubscriptionNew>(main) != null }
        shown<DialogSuspendSubscriptionNew>(main)!!.requireView().findViewById<View>(R.id.acbDeactivateUnSuspend).performClick()
        // The wait needs the switch and the backend's suspendedSubscription flag to agree.
        waitUntil("suspended") { switch().isChecked && subscribed()?.suspendedSubscription == true }

        switch().performClick()
        waitUntil("the resume sheet") { shown<UnSuspendDialog>(main) != null }
        shown<UnSuspendDialog>(main)!!.requireView().findViewById<View>(R.id.acbUnSuspendButton).performClick()
        // Resuming needs both to flip back: the switch unchecked and suspendedSubscription false.
        waitUntil("resumed") { !switch().isChecked && subscribed()?.suspendedSubscription == false }
    }

    @Test
    fun aBoughtTuneIsUnsubscribedFromMySubscription() {
        val main = startMain("+970599000034")
        TestBackend.server.setPaid("+970599000034")
        // Buys tone code 70101 through the API, so the tunes page has one row without going
        // through the player.
        runBlocking { App.apiService.buyTone(JsonObject().apply { addProperty("cmsToneCode", "70101") }) }
        openMySubscription(main, 1)
        // Looks the action button up again on each call; it stays null until the tunes page has a
        // view.
        val row = { shown<FragmentTunesSubscription>(main)?.view?.findViewById<View>(R.id.actionButton) }
        waitUntil("the bought tune") { row()?.isShown == true }
        // The row opens the tune in the player, bought.
        shown<FragmentTunesSubscription>(main)!!.binding.rvSubscriptionTunes.getChildAt(0).performClick()
        waitUntil("the player") { shown<FragmentPlayer>(main)?.view?.findViewById<View>(R.id.iv_purchased)?.isShown == true }
        shown<FragmentPlayer>(main)!!.requireView().findViewById<View>(R.id.iv_back).performClick()
        // Going back must remove the player and show the list row again before the row's button is
        // used.
        waitUntil("the list again") { shown<FragmentPlayer>(main) == null && row()?.isShown == true }
        row()!!.performClick()
        waitUntil("the unsubscribe sheet") { shown<DialogDeactivateSubscription>(main) != null }
        shown<DialogDeactivateSubscription>(main)!!.requireView().findViewById<View>(R.id.acbDeactivateUnSuspend).performClick()
        waitUntil("the tune gone") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.tune_unsubscribed) }
        // The backend must hold no tunes after unsubscribing.
        assertEquals(emptyList<String>(), myToneIds())
        waitUntil("the empty list") { shown<FragmentTunesSubscription>(main)!!.requireView().findViewById<View>(R.id.lytNoTunesSubscribed).isShown }
    }

    @Test
    fun thePaymentScreenStartsWithTheSavedPlansAndSkipGoesOnLoggedIn() {
        startMain("+970599000036")
        val prefs = ContextProvider.getPreferenceStore()
        // Saves the plans fetched from the backend and clears the logged-in flag before the
        // payment screen is built, so the screen starts from them.
        prefs.saveAllBundles(runBlocking { App.apiService.getPlans() }.data)
        prefs.putValue("IS_LOGGED_IN_USER", false)
        val screen = Robolectric.buildActivity(ActivityPaymentMethod::class.java).setup().get()
        // The screen must read the three saved plans in order: ids 1, 2 and 3.
        assertEquals(listOf(1, 2, 3), screen.bundlesBO.plans!!.map { it.id })
        assertTrue(screen.findViewById<CardStackView>(R.id.flippableStackView).layoutManager is CardStackLayoutManager)
        screen.findViewById<View>(R.id.actvSkip).performClick()
        // Skip must set the logged-in flag to true and start SplashActivity.
        assertEquals(true, prefs.getValue("IS_LOGGED_IN_USER", false))
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
