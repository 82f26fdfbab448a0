/*
 * Tests the more tab's screens end to end. openMoreTab signs a number in, starts the splash and
 * MainActivityNew, waits for the home screen's start-up calls, switches to the more tab and leaves
 * main, controller and nav set for the test. Helpers then tap rows and wait on the controller's
 * destination, read views of the shown fragment, and call the backend over HttpURLConnection with
 * the current login token to check what the server holds. Each test signs in its own phone number,
 * and after each one the user info, unseen count and language are removed from ContextProvider's
 * store.
 */
package ps.ooredoo.danden

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.http.ContextProvider
import app.storage.PreferenceStore
import com.auth0.android.jwt.JWT
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.activities.SplashActivity
import ps.ooredoo.danden.dialogues.DialogEditFullName
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.registerloginnew.RegisterLoginNewActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * The more tab's screens, from the app's start as a signed-in user, against the stand-in backend:
 * the name, the language, FAQ and terms, a problem report, notifications, logging out and
 * deleting the account. Each test signs in its own number, as the stand-in keeps what users change.
 */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {

    private lateinit var main: MainActivityNew
    /**
     * Kept so a test can recreate the activity through TestBackend.recreate.
     */
    private lateinit var controller: ActivityController<MainActivityNew>
    /**
     * Captured once in openMoreTab from the more tab's host; it is not refreshed after a
     * recreation or tab switch.
     */
    private lateinit var nav: NavController
    /** The login token the app holds now (the start-up renews it). */
    private val token get() = ContextProvider.getPreferenceStore().getValue("loginToken", "") as String

    /** Signs this number in (language [language]), starts the app and opens the more tab. */
    private fun openMoreTab(phoneNumber: String, language: String = "EN") {
        val app = TestBackend.prepare()
        TestBackend.signedIn(app, phoneNumber)
        // The language and a count of -1 go into both ContextProvider's store and a new store over
        // the app, so the -1 lets the wait below tell when the start-up call has saved a real
        // count.
        for (store in listOf(ContextProvider.getPreferenceStore(), PreferenceStore(app))) {
            store.putValue("language", language)
            store.putValue("pref_notification_count", -1)
        }
        // the splash hands on to the main screen and closes, as on a device
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Built from the intent the splash started.
        controller = Robolectric.buildActivity(MainActivityNew::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        main = controller.get()
        // The splash is then paused, stopped and destroyed rather than left alive beside the main
        // screen.
        splash.pause().stop().destroy()
        // the home screen's first load ends with the start-up calls (the unseen count among them)
        waitUntil("the home screen's start-up calls") {
            // Any value other than the -1 written above means the unseen count was saved.
            ContextProvider.getPreferenceStore().getValue("pref_notification_count", -1) != -1
        }
        // Selecting the tab and idling makes the more tab's host the attached one before its
        // controller is taken; the assert checks its start is fragmentMore.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.more_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        nav = host().navController
        assertEquals(R.id.fragmentMore, nav.currentDestination?.id)
    }

    /** ContextProvider's store outlives the test in the sandbox: the next test finds no user's info, count or language in it. */
    @After
    fun forgetTheUser() {
        (ContextProvider.getPreferenceStore().target as SharedPreferences).edit()
            .remove("USER_BO").remove("pref_notification_count").remove("language").commit()
    }

    /**
     * Exactly one NavHostFragment is expected to be attached; single throws otherwise.
     */
    private fun host() = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }
    /**
     * Throws if no primary navigation fragment is set yet.
     */
    private fun screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!
    /**
     * T is not checked against the id's view type; a wrong T fails with ClassCastException at the
     * call site.
     */
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)

    /** Taps a row of the current screen and waits for the destination it opens. */
    private fun open(row: Int, destination: Int) {
        view<View>(row).performClick()
        // The wait's label uses the destination's resource entry name, so a timeout names the
        // screen.
        waitUntil("destination ${main.resources.getResourceEntryName(destination)}") { nav.currentDestination?.id == destination }
    }

    /** An endpoint of the stand-in, as the app would call it with this token: the envelope or the HTTP status. */
    private fun call(path: String, token: String = this.token): Pair<Int, JsonObject?> {
        // The token argument defaults to the one in the store at call time.
        val connection = URL(App.BASE_URL + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        val code = connection.responseCode
        // Only a 200 is parsed into JSON; any other status, such as 401 for a void token, gives
        // null for the body.
        return code to if (code == 200) JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject else null
    }

    /** The more tab's My account, then its full name row: the edit-name sheet. */
    private fun openEditNameSheet() {
        openMoreTab("+970599016001")
        open(R.id.lytMyAccount, R.id.fragmentMyAccount)
        view<View>(R.id.lytFullName).performClick()
        // Idling runs the transaction that shows the edit-name sheet.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editingTheNameRefusesAnEmptyOneAndChangesItOnTheServer() {
        openEditNameSheet()
        // The sheet lives in the tab host's child fragment manager.
        val dialog = host().childFragmentManager.fragments.filterIsInstance<DialogEditFullName>().single()
        val field = dialog.requireView().findViewById<EditText>(R.id.acetFullName)

        // A name of only spaces is refused with the required-field error, and the server's
        // fullName stays empty.
        field.setText("   ")
        dialog.requireView().findViewById<View>(R.id.acbSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.full_name_field_required), field.error)
        assertEquals("", call("Account/UserInfo").second!!.getAsJsonObject("data")["fullName"].asString)

        // Spaces around the name are dropped, both on screen and in the server's fullName.
        field.setText(" Salma Nassar ")
        dialog.requireView().findViewById<View>(R.id.acbSave).performClick()
        waitUntil("the new name") { view<TextView>(R.id.actvFullNameValue).text.toString() == "Salma Nassar" }
        assertEquals("Salma Nassar", call("Account/UserInfo").second!!.getAsJsonObject("data")["fullName"].asString)
    }

    @Test
    fun aRecreatedAccountScreenClosesTheEditNameSheet() {
        openEditNameSheet()
        // main is replaced by the recreated instance, and the sheet must not come back with it.
        main = TestBackend.recreate(controller)
        assertTrue(host().childFragmentManager.fragments.none { it is DialogEditFullName })
    }

    @Test
    fun switchingTheLanguageTellsTheServerAndRestartsTheAppInIt() {
        // The JVM default locale is saved and restored in finally, as the language switch changes
        // it for the whole test process.
        val locale = Locale.getDefault()
        try {
            // Starting in Arabic makes the switch to English a real change.
            openMoreTab("+970599016002", language = "AR")
            open(R.id.lytLanguages, R.id.fragmentLanguages)
            // The token before the switch, to check that a new one is issued.
            val before = token
            assertEquals(View.VISIBLE, view<View>(R.id.ivCheckArabic).visibility)
            view<View>(R.id.lytEnglish).performClick()
            view<View>(R.id.button_confirm_language).performClick()

            // the app restarts from the splash screen (ProcessPhoenix), in English, with a token in it
            waitUntil("the restart") { shadowOf(main).peekNextStartedActivity() != null }
            // The restart goes through the ProcessPhoenix activity, which must resolve in the
            // package manager.
            val restart = shadowOf(main).nextStartedActivity
            assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", restart.component?.className)
            assertTrue(main.packageManager.queryIntentActivities(restart, 0).isNotEmpty())
            assertEquals("EN", ContextProvider.getPreferenceStore().getValue("language", ""))
            assertEquals("en", Locale.getDefault().language)
            assertEquals("en", main.resources.configuration.locales[0].language)
            // The new token carries a language claim of en, and the server's user info records
            // local as en.
            assertNotEquals(before, token)
            assertEquals("en", JWT(token).getClaim("language").asString())
            assertEquals("en", call("Account/UserInfo").second!!.getAsJsonObject("data")["local"].asString)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun faqQuestionsExpandAndTermsLoadTheirPageFromTheTermsHost() {
        openMoreTab("+970599016003")
        open(R.id.lytFaq, R.id.fragmentFaq)
        val list = view<RecyclerView>(R.id.rvFaq)
        waitUntil("the questions") { list.adapter?.itemCount == 3 }
        // The list is measured and laid out by hand at 1080x1920 so view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("What is a ring-back tone?", first.findViewById<TextView>(R.id.tvQuestion).text.toString())
        // An answer starts GONE; tapping its question row shows it, checked after a fresh layout.
        assertEquals(View.GONE, first.findViewById<View>(R.id.tvAnswer).visibility)
        first.findViewById<View>(R.id.lytQuestion).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvAnswer).visibility)

        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        open(R.id.lytTerms, R.id.fragmentTerms)
        // The URL the WebView last loaded, read through its Robolectric shadow: TERMS_URL plus
        // terms-mobile-en for English.
        val page = shadowOf(view<WebView>(R.id.web_view_terms)).lastLoadedUrl
        assertEquals(App.TERMS_URL + "terms-mobile-en", page)
        // The page is then fetched directly to check its text.
        val html = URL(page).openStream().reader().readText()
        assertTrue(html, html.contains("Prices are shown before every purchase."))
    }

    @Test
    fun aProblemReportNeedsTextAndReachesTheServer() {
        openMoreTab("+970599016004")
        open(R.id.lytReportProblem, R.id.fragmentReportProblem)
        val text = view<EditText>(R.id.acetProblemText)
        // Submitting with the field empty sets the field's error.
        view<View>(R.id.acbSubmit).performClick()
        assertEquals("Message required", text.error)

        text.setText("The player stops after ten seconds")
        view<View>(R.id.acbSubmit).performClick()
        // The wait matches part of the toast; the full text is checked next, and the field must be
        // cleared afterwards.
        waitUntil("the answer") { ShadowToast.getTextOfLatestToast()?.contains("received your report") == true }
        assertEquals("Thank you, we received your report (1)", ShadowToast.getTextOfLatestToast())
        assertEquals("", text.text.toString())
    }

    @Test
    fun notificationsAreListedAndMarkedSeenAndTheBadgeGoesDown() {
        openMoreTab("+970599016005")
        val prefs = ContextProvider.getPreferenceStore()
        // For this number the start-up call saves an unseen count of 1.
        waitUntil("the unseen count") { prefs.getValue("pref_notification_count", -1) == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", view<TextView>(R.id.actvNotificationsCount).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.actvNotificationsCount).visibility)

        open(R.id.lytNotifications, R.id.fragmentNotifications)
        val list = view<RecyclerView>(R.id.rvNotifications)
        // Opening the list marks notifications seen: the saved count drops to 0, and the server's
        // count is checked below.
        waitUntil("the list, marked seen") { list.adapter?.itemCount == 1 && prefs.getValue("pref_notification_count", -1) == 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.actvDescription)
            .text.startsWith("Welcome to Danden"))
        assertEquals(0, call("Notification/UnseenCount").second!!.getAsJsonObject("data")["unseenNotifications"].asInt)

        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        // Back on the more screen, a count of 0 hides the badge.
        assertEquals(View.GONE, view<View>(R.id.actvNotificationsCount).visibility)
    }

    @Test
    fun loggingOutAsksFirstThenEndsTheSessionAndOpensTheLoginScreen() {
        openMoreTab("+970599016006")
        view<View>(R.id.lytLogout).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // tv_back_text dismisses the dialog; the session still works, shown by a 200 from
        // UserInfo.
        dialog.findViewById<View>(R.id.tv_back_text).performClick()
        assertTrue(!dialog.isShowing)
        assertEquals(200, call("Account/UserInfo").first)

        // The token is read before logging out, which clears it from the store.
        val session = token
        view<View>(R.id.lytLogout).performClick()
        // bt_logout in the dialog confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_logout).performClick()
        waitUntil("the login screen") { shadowOf(main).peekNextStartedActivity() != null }
        assertSignedOutAtTheStart(PreferenceStore(main), session)
    }

    @Test
    fun deletingTheAccountSignsOutAndTheNumberStartsAfresh() {
        openMoreTab("+970599016007")
        val userId = call("Account/UserInfo").second!!.getAsJsonObject("data")["userId"].asString
        open(R.id.lytMyAccount, R.id.fragmentMyAccount)
        open(R.id.lytDeletAccount, R.id.fragment_delete_my_account)
        // The delete button stays disabled until the field holds the word delete.
        assertTrue(!view<View>(R.id.btn_delete).isEnabled)
        view<EditText>(R.id.acet_full_name).setText("delete")
        view<View>(R.id.btn_delete).performClick()
        waitUntil("the login screen") { shadowOf(main).peekNextStartedActivity() != null }
        // The account is gone at the server: the number signs in afresh (below), whatever its old session.
        assertSignedOutAtTheStart(ContextProvider.getPreferenceStore(), null)
        // The store checked is ContextProvider's, and null skips the old token's check; signing
        // the same number in again must then give a userId different from the deleted account's.
        val again = TestBackend.signIn("+970599016007").token.toString()
        assertNotEquals(userId, call("Account/UserInfo", again).second!!.getAsJsonObject("data")["userId"].asString)
    }

    /** The login screen opened, this screen closed, the store (the one the screen cleared) signed out, the token void. */
    private fun assertSignedOutAtTheStart(prefs: PreferenceStore, session: String?) {
        assertEquals(RegisterLoginNewActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
        // The defaults true and "x" are the opposite of the expected values, so a missing key
        // fails.
        assertEquals(false, prefs.getValue("IS_LOGGED_IN_USER", true))
        assertEquals("", prefs.getValue("loginToken", "x"))
        // With a session token, the wait polls until the server answers 401 for it.
        if (session != null) waitUntil("the server's logout") { call("Account/UserInfo", session).first == 401 }
    }
}
