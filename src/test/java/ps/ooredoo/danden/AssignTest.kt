/*
 * Drives the tune assignment flows through the real screens. Each test starts signed in on the My
 * Tunes tab, reaches the assign screen or the Assigned page through helper navigation, clicks rows
 * and sheet buttons, and waits on what the lists show. The list helpers share one reading method:
 * layOut forces a large layout so rows are bound as children, texts gathers a row's shown
 * non-empty strings depth-first, and row and clickRow find a row by one of those strings. Phone
 * number rules are checked on their own through PhoneNumbers.
 */
package ps.ooredoo.danden

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.http.ContextProvider
import app.storage.PreferenceStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.activities.SplashActivity
import ps.ooredoo.danden.dialogues.DialogChangeTune
import ps.ooredoo.danden.dialogues.DialogUnassign
import ps.ooredoo.danden.dialogues.DialogueAssignTo
import ps.ooredoo.danden.dialogues.DialogueContacts
import ps.ooredoo.danden.dialogues.DialogueCreateGroup
import ps.ooredoo.danden.dialogues.DialogueFilterBy
import ps.ooredoo.danden.dialogues.ScheduleDialog
import ps.ooredoo.danden.fragments.FragmentAssignToContacts
import ps.ooredoo.danden.fragments.FragmentAssignToGroup
import ps.ooredoo.danden.fragments.FragmentAssigned
import ps.ooredoo.danden.fragments.FragmentAssignedListMain
import ps.ooredoo.danden.fragments.FragmentMyTunes
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.utils.PhoneNumbers

/**
 * A bought tune's assign screen (My Tunes, a tune, the player's "assign to") and My Tunes'
 * Assigned page, against the stand-in backend, for the user of the data file who has five tunes
 * and some assignments; the phone book is the test's contacts provider.
 */
@RunWith(RobolectricTestRunner::class)
class AssignTest {

    /** The phone's contacts, in the forms people save them. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, projection, selection and sort: every query returns the same four rows,
         * with ids 1 to 4, whose numbers mix spaced international, spaced local, bare country-code
         * and local forms, so the screens must normalise them.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER))
            listOf("Karim Odeh" to "+972 52 123 4567", "Lina Saleh" to "059 900 0021", "Sara Haddad" to "970599000031", "Yousef Amin" to "0599000032")
                .forEachIndexed { i, (name, number) -> cursor.addRow(arrayOf<Any>(i + 1, name, number)) }
            return cursor
        }
        /**
         * Writes do nothing: inserts give no uri, and deletes and updates report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * main is reassigned to whatever TestBackend.recreate returns, while controller keeps the
     * lifecycle of the activity built in signIn.
     */
    private lateinit var main: MainActivityNew
    private lateinit var controller: ActivityController<MainActivityNew>

    @Before
    fun signIn() {
        val app = TestBackend.prepare()
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        TestBackend.signedIn(app, USER)
        // The language goes into both the app-wide store and a store made on the app, so the
        // screens show English text, which the text assertions expect.
        for (store in listOf(ContextProvider.getPreferenceStore(), PreferenceStore(app))) store.putValue("language", "EN")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen's next started intent, with whatever extras it carries, launches the
        // main screen as a real start would.
        controller = Robolectric.buildActivity(MainActivityNew::class.java, shadowOf(splash).nextStartedActivity).setup()
        main = controller.get()
        // Selecting the My Tunes tab here lets myTunes and the other helpers find FragmentMyTunes
        // under the shown navigation host.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.my_tunes_nav_graph
        idle()
    }

    @Test
    fun aTuneIsAssignedToTwoContactsAndShowsUnderAssigned() {
        val assign = openAssign(0)
        val contactsTab = assign.childFragmentManager.fragments.filterIsInstance<FragmentAssignToContacts>().single()
        // The first time, the picker waits for the contacts permission.
        contactsTab.requireView().findViewById<View>(R.id.acb_assign_contact).performClick()
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // A result of 0 is PackageManager.PERMISSION_GRANTED; passing it to the activity completes
        // the request, after which the picker is expected to open.
        main.onRequestPermissionsResult(shadowOf(main).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(0))
        pickContactAndSaveAllDay(contactsTab, "Lina Saleh")
        // The second pick starts from the list's bottom add icon rather than the empty-screen
        // button used for the first.
        contactsTab.requireView().findViewById<View>(R.id.iv_assign_to_contact_bottom).performClick()
        pickContactAndSaveAllDay(contactsTab, "Karim Odeh")
        waitUntil("two contacts") { rowTexts(contactsTab.recyclerView).size == 2 }
        // This screen read the phone book before the permission: its rows show the numbers.
        assertEquals(listOf("+970599000021", "+972521234567"), rowTexts(contactsTab.recyclerView).map { it[0] })

        val assigned = openAssignedPage()
        // The page loads asynchronously; waiting for the contact added second means both rows can
        // be read.
        waitUntil("the Assigned page") { rowTexts(assigned.binding.rvAssigned).any { it[0] == "Karim Odeh" } }
        val rows = rowTexts(assigned.binding.rvAssigned)
        // Each row reads name, the tune title cut to its first eight characters followed by "...",
        // and the all-day marker "(24/7)".
        assertTrue(rows.toString(), rows.contains(listOf("Lina Saleh", "Morning ...", "(24/7)")))
        assertTrue(rows.toString(), rows.contains(listOf("Karim Odeh", "Morning ...", "(24/7)")))
    }

    @Test
    fun backFromTheAssignScreenReturnsToThePlayer() {
        val assign = openAssign(0)
        assign.requireView().findViewById<View>(R.id.iv_back).performClick()
        idle()
        // Several navigation hosts can sit in the activity's manager; the helpers take the single
        // one not detached as the shown tab, and back must have moved it to the player.
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }
        assertEquals(R.id.fragmentPlayerMyTunes, host.navController.currentDestination?.id)
    }

    @Test
    fun aGroupOfContactsIsCreatedAndTheTuneAssignedToIt() {
        // Granting the permission up front lets the picker open without the request path the first
        // test goes through.
        grantContacts()
        val assign = openAssign(1)
        // The Groups radio button swaps the assign screen's child to the groups tab.
        assign.requireView().findViewById<View>(R.id.rbGroups).performClick()
        idle()
        val groupsTab = assign.childFragmentManager.fragments.filterIsInstance<FragmentAssignToGroup>().single()
        groupsTab.binding.acbAssignGroup.performClick()
        idle()
        val create = groupsTab.childFragmentManager.fragments.filterIsInstance<DialogueCreateGroup>().single()
        create.requireView().findViewById<TextView>(R.id.acetName).text = "Family"
        create.requireView().findViewById<View>(R.id.actvContinue).performClick()
        // The new group's contacts are picked at once.
        waitUntil("the contact picker") { groupsTab.childFragmentManager.fragments.any { it is DialogueContacts } }
        val picker = groupsTab.childFragmentManager.fragments.filterIsInstance<DialogueContacts>().single()
        // Four rows means the provider's whole phone book has loaded.
        waitUntil("the phone book") { rowTexts(picker.requireView().findViewById(R.id.rvContacts)).size == 4 }
        clickRow(picker.requireView().findViewById(R.id.rvContacts), "Lina Saleh")
        // Each clicked row is selected; Done then creates the group with these two contacts.
        clickRow(picker.requireView().findViewById(R.id.rvContacts), "Sara Haddad")
        picker.requireView().findViewById<View>(R.id.actvDone).performClick()
        waitUntil("the group listed") { rowTexts(groupsTab.binding.rvItems).any { it[0] == "Family" } }

        // Assigning the tune to the group: its menu, then the schedule sheet (all day), which
        // counts the group's contacts.
        openMenu(groupsTab, groupsTab.binding.rvItems, "Family").requireView().findViewById<View>(R.id.actvEditSchedule).performClick()
        waitUntil("the schedule sheet") { groupsTab.childFragmentManager.fragments.any { it is ScheduleDialog } }
        val schedule = groupsTab.childFragmentManager.fragments.filterIsInstance<ScheduleDialog>().single()
        // Here the sheet's date field shows the group's member count, two after the picks above.
        assertEquals("2 Contacts", schedule.requireView().findViewById<TextView>(R.id.actvDate).text.toString())
        schedule.requireView().findViewById<View>(R.id.actvSave).performClick()
        // The sheet being gone marks that the save was handled.
        waitUntil("the assignment") { groupsTab.childFragmentManager.fragments.none { it is ScheduleDialog } }

        val assigned = openAssignedPage()
        waitUntil("the Assigned page") { rowTexts(assigned.binding.rvAssigned).any { it[0] == "Family" } }
        // The group now has tune 1, whose title is shown cut to eight characters, all day.
        assertTrue(rowTexts(assigned.binding.rvAssigned).contains(listOf("Family", "Olive Ro...", "(24/7)")))
        // Its add/remove lists the phone book with the group's contacts ticked.
        openMenu(assigned, assigned.binding.rvAssigned, "Family").requireView().findViewById<View>(R.id.actvAddRemove).performClick()
        waitUntil("the group's contacts") { assigned.childFragmentManager.fragments.any { it is DialogueContacts } }
        val members = assigned.childFragmentManager.fragments.filterIsInstance<DialogueContacts>().single()
        waitUntil("the phone book") { rowTexts(members.requireView().findViewById(R.id.rvContacts)).size == 4 }
        val adapter = members.requireView().findViewById<RecyclerView>(R.id.rvContacts).adapter as adapters.ContactListAdapter
        // The add/remove picker marks the members in its adapter's selectedContacts; sorting the
        // names makes the check independent of selection order.
        assertEquals(listOf("Lina Saleh", "Sara Haddad"), adapter.selectedContacts.map { (it as ps.ooredoo.danden.models.ContactBO).name }.sorted())
    }

    @Test
    fun aScheduleOfDaysAndATimeFrameIsSetThenEdited() {
        grantContacts()
        val assign = openAssign(4)
        val contactsTab = assign.childFragmentManager.fragments.filterIsInstance<FragmentAssignToContacts>().single()
        // With the permission granted, the tab for tune 4 settles on its empty view once loaded;
        // the add button is clicked only after that.
        waitUntil("the contacts tab") { contactsTab.requireView().findViewById<View>(R.id.view_contacts_empty).visibility == View.VISIBLE }
        contactsTab.requireView().findViewById<View>(R.id.acb_assign_contact).performClick()
        val schedule = pickContact(contactsTab, "Karim Odeh")
        val sheet = schedule.requireView()
        // The click takes the switch off all day, so the sheet saves the dates, times and days set
        // next instead of "(24/7)".
        sheet.findViewById<View>(R.id.switchAllDay).performClick()
        // DatePickerDialog months are zero-based, so each month argument here is one below the
        // calendar month.
        pickDate(sheet, R.id.actvStartDate, 2025, 2, 1)
        pickDate(sheet, R.id.actvEndDate, 2025, 5, 30)
        pickTime(sheet, R.id.actvStartTime, 9, 0)
        pickTime(sheet, R.id.actvEndTime, 17, 30)
        val days = sheet.findViewById<RecyclerView>(R.id.rvDays)
        clickRow(days, "Sunday")
        clickRow(days, "Monday")
        sheet.findViewById<View>(R.id.actvSave).performClick()
        waitUntil("the scheduled contact") { rowTexts(contactsTab.recyclerView).size == 1 }
        // The row shows name, the tune title cut to eight characters, the chosen days abbreviated
        // and joined by a comma, and only the start time.
        assertEquals(listOf("Karim Odeh", "Old City...", "Sun,Mon", "09:00"), rowTexts(contactsTab.recyclerView).single())

        openMenu(contactsTab, contactsTab.recyclerView, "Karim Odeh").requireView().findViewById<View>(R.id.actvEditSchedule).performClick()
        idle()
        val edit = contactsTab.childFragmentManager.fragments.filterIsInstance<ScheduleDialog>().single().requireView()
        // The edit sheet shows the saved start time with seconds, "09:00:00", though it was picked
        // as 9 and 0.
        assertEquals("09:00:00", edit.findViewById<TextView>(R.id.actvStartTime).text.toString())
        pickTime(edit, R.id.actvStartTime, 13, 15)
        // Clicking Monday again deselects it, so the saved row keeps only Sunday.
        clickRow(edit.findViewById(R.id.rvDays), "Monday")
        edit.findViewById<View>(R.id.actvSave).performClick()
        waitUntil("the edited schedule") { rowTexts(contactsTab.recyclerView).single().contains("13:15") }
        assertEquals(listOf("Karim Odeh", "Old City...", "Sun", "13:15"), rowTexts(contactsTab.recyclerView).single())
    }

    @Test
    fun anAssignmentIsUnassignedFromTheAssignedPage() {
        grantContacts()
        val assigned = openAssignedPage()
        waitUntil("the Assigned page") { rowTexts(assigned.binding.rvAssigned).any { it[0] == "Yousef Amin" } }
        openMenu(assigned, assigned.binding.rvAssigned, "Yousef Amin").requireView().findViewById<View>(R.id.actvUnassign).performClick()
        idle()
        // The confirmation dialog belongs to the page's parent manager, not to its own child
        // manager.
        val confirm = assigned.parentFragmentManager.fragments.filterIsInstance<DialogUnassign>().single()
        confirm.requireView().findViewById<View>(R.id.bt_confirm).performClick()
        waitUntil("the row gone") { rowTexts(assigned.binding.rvAssigned).none { it[0] == "Yousef Amin" } }
        // Another contact's row stays, so only the chosen assignment was removed.
        assertTrue(rowTexts(assigned.binding.rvAssigned).any { it[0] == "Sara Haddad" })
    }

    @Test
    fun aGroupsTuneIsChangedFromTheAssignedPage() {
        grantContacts()
        val assigned = openAssignedPage()
        waitUntil("the Assigned page") { rowTexts(assigned.binding.rvAssigned).any { it[0] == "Work" } }
        openMenu(assigned, assigned.binding.rvAssigned, "Work").requireView().findViewById<View>(R.id.idChangeTune).performClick()
        idle()
        val change = assigned.childFragmentManager.fragments.filterIsInstance<DialogChangeTune>().single()
        val tunes = change.requireView().findViewById<RecyclerView>(R.id.rvTunes)
        // Five rows: the change dialog lists all of the user's tunes.
        waitUntil("the tunes") { rowTexts(tunes).size == 5 }
        clickRow(tunes, "Olive Road")
        layOut(tunes)
        change.requireView().findViewById<View>(R.id.actvAdd).performClick()
        waitUntil("the new tune") { rowTexts(assigned.binding.rvAssigned).contains(listOf("Work", "Olive Ro...", "(24/7)")) }
        // Exactly one row for the group remains, so the change replaced its tune instead of adding
        // a second assignment.
        assertEquals(1, rowTexts(assigned.binding.rvAssigned).count { it[0] == "Work" })
    }

    @Test
    fun aRecreatedAppClosesItsSheetsAndKeepsTheAssignScreensTune() {
        grantContacts()
        // The assign screen's tone is captured once the schedule sheet is open, so the test can
        // check that recreation keeps the tone while closing the sheet.
        val tone = openAssign(4).childFragmentManager.fragments.filterIsInstance<FragmentAssignToContacts>().single().let {
            it.requireView().findViewById<View>(R.id.acb_assign_contact).performClick()
            pickContact(it, "Karim Odeh")
            it.tone
        }
        // main must take the activity that recreate returns, because every helper reads from main.
        main = TestBackend.recreate(controller)
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }
        // After recreation the assign screen is still the host's primary navigation fragment.
        val contactsTab = (host.childFragmentManager.primaryNavigationFragment as FragmentAssignedListMain)
            .childFragmentManager.fragments.filterIsInstance<FragmentAssignToContacts>().single()
        assertEquals(tone, contactsTab.tone)
        assertTrue(contactsTab.childFragmentManager.fragments.none { it is ScheduleDialog })

        var assigned = openAssignedPage()
        waitUntil("the Assigned page") { rowTexts(assigned.binding.rvAssigned).any { it[0] == "Work" } }
        openMenu(assigned, assigned.binding.rvAssigned, "Work").requireView().findViewById<View>(R.id.idChangeTune).performClick()
        idle()
        main = TestBackend.recreate(controller)
        // No child of My Tunes may still hold the change-tune dialog that was open before
        // recreation.
        assertTrue(myTunes().childFragmentManager.fragments.none { it.childFragmentManager.fragments.any { it is DialogChangeTune } })
        assigned = openAssignedPage()
        waitUntil("the Assigned page") { rowTexts(assigned.binding.rvAssigned).any { it[0] == "Sara Haddad" } }
        openMenu(assigned, assigned.binding.rvAssigned, "Sara Haddad").requireView().findViewById<View>(R.id.actvUnassign).performClick()
        idle()
        main = TestBackend.recreate(controller)
        // The unassign confirmation, opened but not answered, must not survive recreation either.
        assertTrue(myTunes().childFragmentManager.fragments.none { it is DialogUnassign })
    }

    @Test
    fun theAssignedListIsFilteredByKind() {
        grantContacts()
        val assigned = openAssignedPage()
        waitUntil("the Assigned page") { rowTexts(assigned.binding.rvAssigned).any { it[0] == "Work" } }
        // Each call starts from the filter icon, picks a kind and applies it; idling lets the list
        // update before the next assertion reads it.
        fun filterBy(button: Int) {
            assigned.binding.acivFilterIcon.performClick()
            idle()
            val sheet = assigned.childFragmentManager.fragments.filterIsInstance<DialogueFilterBy>().single().requireView()
            sheet.findViewById<View>(button).performClick()
            sheet.findViewById<View>(R.id.tv_filter).performClick()
            idle()
        }
        filterBy(R.id.groupRadioButton)
        // Family is subtracted so the check holds whether or not that group is listed; apart from
        // it, only Work may remain.
        assertEquals(setOf("Work"), rowTexts(assigned.binding.rvAssigned).map { it[0] }.toSet() - "Family")
        filterBy(R.id.contactRadioButton)
        assertTrue(rowTexts(assigned.binding.rvAssigned).map { it[0] }.contains("Sara Haddad"))
        assertTrue(rowTexts(assigned.binding.rvAssigned).none { it[0] == "Work" || it[0] == "Sea of Jaffa" })
        filterBy(R.id.toneRadioButton)
        // The tune filter leaves a single row of three texts: a name, one day and a start time.
        assertEquals(listOf(listOf("Sea of Jaffa", "Mon", "08:00")), rowTexts(assigned.binding.rvAssigned))
        // The chosen kind again clears the filter.
        filterBy(R.id.toneRadioButton)
        assertTrue(rowTexts(assigned.binding.rvAssigned).map { it[0] }.containsAll(listOf("Sea of Jaffa", "Sara Haddad", "Work")))
    }

    @Test
    fun phoneNumbersAreNormalisedToPalestinianAndIsraeliMobiles() {
        // Local, country-code and plus forms, spaced or not, all become a plus, 970 or 972, and
        // the nine-digit mobile part; for example "059 900 0021" loses its spaces and leading 0
        // and gains +970.
        assertEquals("+970599000021", PhoneNumbers.normalizeMobileNumber("0599000021"))
        assertEquals("+970599000021", PhoneNumbers.normalizeMobileNumber("970599000021"))
        assertEquals("+970599000021", PhoneNumbers.normalizeMobileNumber("+970599000021"))
        assertEquals("+970599000021", PhoneNumbers.normalizeMobileNumber("599000021"))
        assertEquals("+972521234567", PhoneNumbers.normalizeMobileNumber("972521234567"))
        assertEquals("+972521234567", PhoneNumbers.normalizeMobileNumber("+972521234567"))
        assertEquals("+972521234567", PhoneNumbers.normalizeMobileNumber("+972 52 123 4567"))
        assertEquals("+970599000021", PhoneNumbers.normalizeMobileNumber("059 900 0021"))
        // Other countries, landlines and short numbers are refused.
        assertEquals(null, PhoneNumbers.normalizeMobileNumber("+96171123456"))
        assertEquals(null, PhoneNumbers.normalizeMobileNumber("12345"))
    }

    /**
     * Runs the tasks queued on the main looper; clicks and navigation post work there that only
     * runs when the looper is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Grants the permission directly with no request dialog, so screens that check it find it
     * granted.
     */
    private fun grantContacts() = shadowOf(main.application).grantPermissions(Manifest.permission.READ_CONTACTS)

    /** The My Tunes tab's screen. */
    private fun myTunes(): FragmentMyTunes = main.supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().single { !it.isDetached }
        .childFragmentManager.fragments.filterIsInstance<FragmentMyTunes>().single()

    /** My Tunes, the tune's row (the user's tunes in the data file's order), then the player's "assign to": the assign screen (contacts tab). */
    private fun openAssign(position: Int): FragmentAssignedListMain {
        // The all-tunes page is matched by its class's simple name; rows follow list order, so
        // positions 0 to 4 pick one of the five tunes.
        val tunes = myTunes().childFragmentManager.fragments.first { it.javaClass.simpleName == "FragmentAllTunes" }
        val list = tunes.requireView().findViewById<RecyclerView>(R.id.rvAllTunes)
        waitUntil("my tunes") { rowTexts(list).size == 5 }
        list.getChildAt(position).performClick()
        idle()
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }
        // The player's views are in the activity, so the assign button is looked up through main
        // once the destination is the player and the view exists.
        waitUntil("the player") { host.navController.currentDestination?.id == R.id.fragmentPlayerMyTunes && main.findViewById<View?>(R.id.tv_assign_to) != null }
        main.findViewById<View>(R.id.tv_assign_to).performClick()
        // Navigation is complete when the assign screen becomes the host's primary navigation
        // fragment.
        waitUntil("the assign screen") { host.childFragmentManager.primaryNavigationFragment is FragmentAssignedListMain }
        return host.childFragmentManager.primaryNavigationFragment as FragmentAssignedListMain
    }

    /** My Tunes' third page. */
    private fun openAssignedPage(): FragmentAssigned {
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }
        // Pops back from any deeper screen to My Tunes while keeping My Tunes itself, because the
        // Assigned radio button is on it.
        if (host.navController.currentDestination?.id != R.id.fragmentMyTunes) host.navController.popBackStack(R.id.fragmentMyTunes, false)
        idle()
        myTunes().requireView().findViewById<View>(R.id.rbAssigned).performClick()
        idle()
        // The Assigned page becomes a child of My Tunes once its radio button is checked.
        return myTunes().childFragmentManager.fragments.filterIsInstance<FragmentAssigned>().single()
    }

    /**
     * Waits for the picker dialog among the screen's children and for all four phone-book rows,
     * clicks the name, and returns the schedule sheet that the pick opens, not yet saved.
     */
    private fun pickContact(screen: Fragment, name: String): ScheduleDialog {
        waitUntil("the contact picker") { screen.childFragmentManager.fragments.any { it is DialogueContacts } }
        val picker = screen.childFragmentManager.fragments.filterIsInstance<DialogueContacts>().single()
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rvContacts)
        waitUntil("the phone book") { rowTexts(list).size == 4 }
        clickRow(list, name)
        waitUntil("the schedule sheet") { screen.childFragmentManager.fragments.any { it is ScheduleDialog } }
        return screen.childFragmentManager.fragments.filterIsInstance<ScheduleDialog>().single()
    }

    /**
     * Saving the sheet untouched keeps it all day; the helper returns only after the sheet has
     * closed.
     */
    private fun pickContactAndSaveAllDay(screen: Fragment, name: String) {
        val schedule = pickContact(screen, name)
        schedule.requireView().findViewById<View>(R.id.actvSave).performClick()
        waitUntil("the assignment") { screen.childFragmentManager.fragments.none { it is ScheduleDialog } }
    }

    /** The row's menu: the assignment's options. */
    private fun openMenu(screen: Fragment, list: RecyclerView, name: String): DialogFragment {
        // The row's menu icon opens DialogueAssignTo, which is found in the screen's parent
        // manager.
        row(list, name).findViewById<View>(R.id.acivMenuIcon).performClick()
        idle()
        return screen.parentFragmentManager.fragments.filterIsInstance<DialogueAssignTo>().single()
    }

    private fun pickDate(sheet: View, field: Int, year: Int, month: Int, day: Int) {
        sheet.findViewById<View>(field).performClick()
        // The click opens the picker as the latest dialog; setting the value and pressing its
        // positive button passes it to the sheet as a user would.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun pickTime(sheet: View, field: Int, hour: Int, minute: Int) {
        sheet.findViewById<View>(field).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun layOut(list: RecyclerView) {
        idle()
        // An exact 6000 by 6000 box gives the list room to bind its rows, since Robolectric runs
        // no real layout pass; rows that do not fit would stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 6000, 6000)
    }

    /** Each shown row's visible texts, in order. */
    private fun rowTexts(list: RecyclerView): List<List<String>> {
        // The list is laid out before it is read, so a row count here is the number of bound
        // children, not the adapter's item count.
        layOut(list)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views add nothing, nor do their subtrees, and empty strings are dropped, so
        // equality checks on rows compare only shown texts.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun row(list: RecyclerView, text: String): View {
        layOut(list)
        // first throws NoSuchElementException when no row shows the text, which fails the test at
        // that step.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    private fun clickRow(list: RecyclerView, text: String) {
        row(list, text).performClick()
        idle()
    }

    companion object {
        /**
         * The signed-in user's number, whose tunes and assignments come from the data file.
         */
        const val USER = "+970599000013"
    }
}
