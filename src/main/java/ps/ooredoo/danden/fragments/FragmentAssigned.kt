/*
 * Shows the user's assigned tones in one list that merges plain tones, tones assigned to contacts
 * and tones assigned to groups, and lets the user filter, search, refresh and act on each row.
 * getAssignedContactsAndGroups observes the MyTunesViewModel response and flattens the three
 * arrays into allItems. setFilter narrows allItems into filteredItems by type, and filter()
 * searches only inside filteredItems. Every path ends in showAssignedList, which creates the
 * adapter once and then only swaps its contents. Actions on a row (change, unassign, assign,
 * schedule, view group contacts) open dialogs or requests, and on success they call
 * getAssignedContactsAndGroups again, so allItems is always rebuilt from the server.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import ps.ooredoo.danden.utils.ToastHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonObject

import app.databinding.FragmentAssignedBinding

import app.network.Error
import app.network.Success

import app.ui.ContactListRef

import callbacks.AssignToListener
import listeners.ContactListener
import listeners.ItemClickListener

import adapters.AssignedListAdapter

import permissions.PermissionChecker

import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.DialogueFilterBy
import ps.ooredoo.danden.dialogues.DialogChangeTune
import ps.ooredoo.danden.dialogues.DialogUnassign
import ps.ooredoo.danden.dialogues.DialogueAssignTo
import ps.ooredoo.danden.dialogues.DialogueContacts
import ps.ooredoo.danden.dialogues.ScheduleDialog
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.AssignedFilterType
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.AllAssignedBO
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.utils.PhoneNumbers
import ps.ooredoo.danden.viewmodels.AssignAndScheduleViewModel
import ps.ooredoo.danden.viewmodels.MyTunesViewModel

/**
 * Acts as the listener for its own adapter rows and for the assign and contacts dialogs, because
 * this instance is passed to AssignedListAdapter, DialogueAssignTo and DialogueContacts.
 */
class FragmentAssigned : BaseFragment(), ItemClickListener, AssignToListener, ContactListener {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentAssignedBinding

    /**
     * Created only on the first showAssignedList call, when rvAssigned has no adapter yet; later
     * calls reuse it.
     */
    private lateinit var assignedListAdapter: AssignedListAdapter
    private lateinit var myTunesViewModel: MyTunesViewModel
    private lateinit var assignViewModel: AssignAndScheduleViewModel


    /**
     * Full flattened result of the last successful load; it is cleared and rebuilt on every
     * success and is never filtered in place.
     */
    private val allItems = ArrayList<AllAssignedCombinedBO>()
    /**
     * Subset picked by the current type filter; the text search reads from this list, so search
     * and type filter combine.
     */
    private var filteredItems = ArrayList<AllAssignedCombinedBO>()
    /**
     * Passed to the filter dialog as the current choice, and reset to ALL on each successful load.
     */
    var filterType = AssignedFilterType.ALL


    /**
     * Tells showAssignedList whether an empty list means "no match" (true: show tvNoDataAssigned)
     * or "nothing assigned" (false: keep that text hidden).
     */
    private var hasItems = false

    /**
     * Display name for the row being acted on, chosen in the same group, then contact name, then
     * description order in onAssignTo and onUnassign.
     */
    private lateinit var assignName: String


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_assigned, container, false)


        binding = FragmentAssignedBinding.bind(view)


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog gets the current filterType and reports the chosen type back through
        // setFilter.
        binding.acivFilterIcon.setOnClickListener {
            DialogueFilterBy(filterType) { type ->
                setFilter(type)
            }.show(childFragmentManager, "")
        }

        // add text listener for filtering
        binding.acetSearch.addTextChangedListener {

            // Runs on every edit, including the programmatic clear done by pull-to-refresh.
            filter()
        }

        binding.swipeLayout.setOnRefreshListener {
            // Clearing the text fires the text listener first, so filter() shows all of the
            // current filteredItems before the reload replaces them.
            binding.acetSearch.setText("")
            getAssignedContactsAndGroups()
        }


        // Both view models are scoped to this fragment, so they live as long as the fragment
        // rather than the activity.
        myTunesViewModel = ViewModelProvider(this).get(MyTunesViewModel::class.java)


        assignViewModel = ViewModelProvider(this).get(AssignAndScheduleViewModel::class.java)


        // The list is loaded only when contacts emits, so the number-to-name lookup in the contact
        // branch runs after that emission; every later emission reloads the list again.
        assignViewModel.contacts.observe(viewLifecycleOwner) {

            getAssignedContactsAndGroups()

        }


        // this for clear all the data when open the screen and assign list will be empty
        showAssignedList(ArrayList())

    }


    /**
     * Starts the refresh spinner, hides any error view, and observes the assigned-items response;
     * success rebuilds both lists and the layout, and an error goes to handleError.
     */
    fun getAssignedContactsAndGroups() {

        binding.swipeLayout.isRefreshing = true

        hideErrorView()

        // The spinner is stopped for either result before the branch runs.
        myTunesViewModel.getAllAssignedResponseLiveData().observe(viewLifecycleOwner) { response ->


            binding.swipeLayout.isRefreshing = false


            // The retry lambda given to handleError simply calls this method again.
            when (response) {

                is Success -> {

                    // set filter type to all by default
                    filterType = AssignedFilterType.ALL

                    // Both lists are emptied first so rows from an earlier load cannot survive the
                    // rebuild.
                    allItems.clear()
                    filteredItems.clear()


                    // Unchecked cast: a Success whose data is not a ResponseObject of
                    // AllAssignedBO fails with a ClassCastException when data is read.
                    val data = (response.data as ResponseObject<AllAssignedBO>).data


                    // tones
                    if (data.tunes.isNotEmpty()) {
                        // Tone rows set neither msisdn nor groupId, and setFilter's tones case
                        // selects rows by exactly that absence.
                        for (tone in data.tunes) {
                            val item = AllAssignedCombinedBO()
                            item.toneName = tone.toneName
                            item.toneNameArabic = tone.toneNameArabic
                            item.days = tone.days
                            item.toneNameArabic = tone.toneNameArabic
                            item.imageUrl = tone.imageUrl
                            item.startTime = tone.startTime
                            item.endTime = tone.endTime
                            item.subscriberToneId = tone.subscriberToneId
                            item.startDate = tone.startDate
                            item.endDate = tone.endDate
                            item.scheduleId = tone.scheduleId
                            // Tones carry toneId in a different type, so it is turned into a
                            // string here; contacts and groups assign it directly.
                            item.toneId = tone.toneId.toString()
                            item.subscriberCustomRbtId = tone.subscriberCustomRbtId
                            allItems.add(item)


                        }
                    }


                    // contacts
                    if (data.contacts.isNotEmpty()) {
                        for (contact in data.contacts) {


                            val item = AllAssignedCombinedBO()
                            item.toneName = contact.toneName
                            item.days = contact.days
                            item.toneNameArabic = contact.toneNameArabic
                            item.startTime = contact.startTime
                            item.endTime = contact.endTime
                            item.startDate = contact.startDate
                            item.endDate = contact.endDate
                            item.subscriberToneId = contact.subscriberToneId
                            item.imageUrl = contact.imageUrl
                            item.toneId = contact.toneId
                            // If the number cannot be normalized, the raw msisdn is kept so the
                            // row still has a number to show and search.
                            item.msisdn = PhoneNumbers.normalizeMobileNumber(contact.msisdn) ?: contact.msisdn
                            item.scheduleId = contact.scheduleId
                            item.subscriberCustomRbtId = contact.subscriberCustomRbtId

                            // The name is looked up by the normalized number; if there is no
                            // entry, the raw msisdn is used, so a number unknown to the phone
                            // shows as its own name.
                            item.contactNameFromPhone =
                                assignViewModel.numberToNameContactsMap[PhoneNumbers.normalizeMobileNumber(
                                    contact.msisdn
                                )] ?: contact.msisdn


                            allItems.add(item)

                        }


                    }


                    // groups
                    if (data.groups.isNotEmpty()) {
                        // Group rows are the only ones given a groupId here, which is what the
                        // groups filter and onEditSchedule test.
                        for (group in data.groups) {
                            val item = AllAssignedCombinedBO()
                            item.toneName = group.toneName
                            item.toneNameArabic = group.toneNameArabic
                            item.days = group.days
                            item.toneNameArabic = group.toneNameArabic
                            item.startTime = group.startTime
                            item.imageUrl = group.imageUrl
                            item.endTime = group.endTime
                            item.startDate = group.startDate
                            item.endDate = group.endDate
                            item.groupName = group.groupName
                            item.subscriberToneId = group.subscriberToneId
                            item.scheduleId = group.scheduleId
                            item.groupId = group.groupId
                            item.toneId = group.toneId
                            item.subscriberCustomRbtId = group.subscriberCustomRbtId
                            allItems.add(item)


                        }

                    }


                    // Rows are ordered tones, then contacts, then groups, because the three loops
                    // run in that order.
                    if (allItems.isNotEmpty()) {


                        // A copy, so later clear or addAll calls on filteredItems never change
                        // allItems.
                        filteredItems = ArrayList(allItems)


                        hasItems = true

                        showAssignedList(filteredItems)

                        binding.assignedLayout.visibility = View.VISIBLE
                        binding.tvNoDataAssigned.visibility = View.GONE
                        binding.lytNoAssigned.visibility = View.GONE


                    } else {


                        // Set to false before showAssignedList so the "no match" text stays hidden
                        // and the no-assignment layout is shown instead.
                        hasItems = false

                        showAssignedList(ArrayList())

                        binding.assignedLayout.visibility = View.GONE
                        binding.tvNoDataAssigned.visibility = View.GONE
                        binding.lytNoAssigned.visibility = View.VISIBLE


                    }


                }

                is Error -> handleError(response) { getAssignedContactsAndGroups() }

            }

        }

    }


    /**
     * tvNoDataAssigned is shown only when the list is empty and hasItems is true. For example, a
     * search that matches nothing among existing rows shows it, but an empty server result does
     * not.
     */
    private fun showAssignedList(list: ArrayList<AllAssignedCombinedBO>) {

        binding.tvNoDataAssigned.isVisible = list.size == 0 && hasItems

        if (binding.rvAssigned.adapter == null) {

            assignedListAdapter = AssignedListAdapter(this, list)

            binding.rvAssigned.adapter = assignedListAdapter

            binding.rvAssigned.layoutManager = LinearLayoutManager(requireContext())

        } else {

            // Contents are copied into the adapter's own list rather than handing it the caller's
            // list, so clearing filteredItems later does not empty the screen.
            assignedListAdapter.list.clear()
            assignedListAdapter.list.addAll(list)
            assignedListAdapter.notifyDataSetChanged()

        }

    }


    /**
     * Switches on the enum's ordinal, so the mapping 0 all, 1 tones, 2 contacts, 3 groups depends
     * on the declaration order of AssignedFilterType. Any other ordinal leaves the list empty.
     */
    fun setFilter(type: AssignedFilterType) {


        filterType = type

        filteredItems.clear()

        when (filterType.ordinal) {
            // all
            0 -> {
                // Replaces the list just cleared with a fresh copy of allItems.
                filteredItems = ArrayList(allItems)
            }

            // tones that are neither assigned to a contact nor to a group
            1 -> {

                // Keeps rows with groupId 0 and no number. A group row with groupId 5 or a contact
                // row with a number is dropped.
                val filied = allItems.filter { it.groupId == 0 && it.msisdn.isNullOrEmpty() }

                filteredItems.addAll(filied)
            }

            // contacts
            2 -> {

                // Every contact row has a number set during load, so this picks the contact rows.
                val filied = allItems.filter { it.msisdn.isNotEmpty() }

                filteredItems.addAll(filied)
            }

            // groups
            3 -> {

                val filied = allItems.filter { it.groupId != 0 }

                filteredItems.addAll(filied)
            }

        }


        // Forced to true, so an empty filter result shows the "no match" text rather than the
        // no-assignment layout.
        hasItems = true

        // Any text in the search box is not applied here; it takes effect on the next edit of the
        // field.
        showAssignedList(filteredItems)

    }


    override fun onContactSelected(contact: ContactBO) {

    }


    /**
     * Does nothing for an empty selection. Otherwise it requires a non-null item (the !! throws
     * otherwise), sends {"contacts": [...], "groupId": n}, and reloads the list on success.
     */
    override fun addContacts(contactList: ArrayList<ContactBO>, isSelectedAll: Boolean, item: AllAssignedCombinedBO?) {
        if (contactList.isNotEmpty()) {

            setLoading(isLoading = true)

            val list = item!!

            val gson = Gson()

            // The contact list is serialized with the type from ContactListRef so Gson keeps the
            // element type of the generic list.
            val contacts = gson.toJsonTree(contactList, ContactListRef().type)

            val objectJson = JsonObject()

            objectJson.add("contacts", contacts)
            objectJson.addProperty("groupId", list.groupId)


            // Loading is switched off on any response, success or error.
            assignViewModel.addContacts(objectJson)
                .observe(viewLifecycleOwner) { response ->

                    setLoading(isLoading = false)

                    when (response) {
                        is Success -> {

                            ToastHelper.showToast(
                                getString(R.string.contacts_updated),
                                requireContext())

                            getAssignedContactsAndGroups()


                        }

                        is Error -> {

                            handleFragmentFailure(response)

                        }

                    }

                }

        }
    }

    override fun onChangeTune(assignedCombinedBO: AllAssignedCombinedBO) {

        // The dialog's callback reloads the list so the changed tone appears.
        val changeTuneDialog = DialogChangeTune(assignedCombinedBO) {


            getAssignedContactsAndGroups()

        }

        changeTuneDialog.show(childFragmentManager, "")

    }

    override fun onViewGroupContacts(assignedCombinedBO: AllAssignedCombinedBO) {

        getGroupContacts(assignedCombinedBO)

    }

    override fun onAssignTo(item: AllAssignedCombinedBO) {

        // Group rows use groupName. Other rows use contactNameFromPhone, then toneNameDescription,
        // else an empty string. The !! calls throw if the checked field is null.
        assignName = if (item.groupId != 0) item.groupName
        else if (item.contactNameFromPhone!!.isNotEmpty()) item.contactNameFromPhone ?: ""
        else if (item.toneNameDescription!!.isNotEmpty()) item.toneNameDescription ?: ""
        else ""

        DialogueAssignTo(this, item).show(parentFragmentManager, "")

    }

    /**
     * Fetches the members of item's group with {"groupId": n}. With isSchedule it opens a
     * ScheduleDialog prefilled with those members; otherwise it lists them in DialogueContacts.
     * The response is observed with the fragment, not its view, as lifecycle owner.
     */
    private fun getGroupContacts(item: AllAssignedCombinedBO, isSchedule: Boolean = false) {

        binding.swipeLayout.isRefreshing = true


        val objectJson = JsonObject()
        objectJson.addProperty("groupId", item.groupId)


        assignViewModel.getGroupContacts(objectJson)
            .observe(this) { response ->

                binding.swipeLayout.isRefreshing = false

                when (response) {
                    is Success -> {

                        // Unchecked cast, as in the main load; a different payload type fails when
                        // data is read.
                        val list = (response.data as ResponseObject<ArrayList<ContactBO>>).data

                        // Permission is checked only after the request returns; without it the
                        // permission is requested and no dialog opens for this tap.
                        if (PermissionChecker.hasContactsPermission(context)) {

                            if (isSchedule) {

                                val toneName = item.toneName

                                // A row without a tone name opens no schedule dialog.
                                if (toneName != null) {

                                    val type = item.subscriberToneId

                                    // Only the image, the name, the false flag and the
                                    // subscriberToneId (as a string) are filled in; toneId stays
                                    // empty and every other field null.
                                    val toneBO = ToneBO(
                                        "", null,
                                        item.imageUrl, toneName, null, null, null,
                                        null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null,
                                        null, null, false, type.toString()
                                    )
                                    // Unlike the non-group path in onEditSchedule, the group's
                                    // contacts are handed to the dialog, and saving reloads the
                                    // list.
                                    val dialogTimePicker = ScheduleDialog(
                                        toneBO, subscriberMode = true, assignment = item, contacts = list
                                    ) {

                                        getAssignedContactsAndGroups()
                                    }
                                    dialogTimePicker.show(childFragmentManager, "")
                                }


                            } else {

                                DialogueContacts(
                                    this,
                                    true,
                                    list,
                                    false,
                                    item
                                ).show(childFragmentManager, "")


                            }


                        } else

                            PermissionChecker.requestContactsPermission(this)

                    }

                    is Error -> {

                        handleFragmentFailure(response)

                    }

                }

            }

    }

    /**
     * Asks for confirmation using the same name choice as onAssignTo, then sends
     * {"subscriberCustomRbtId": n} and reloads on success.
     */
    override fun onUnassign(assignedCombinedBO: AllAssignedCombinedBO) {

        assignName = if (assignedCombinedBO.groupId != 0) assignedCombinedBO.groupName
        else if (assignedCombinedBO.contactNameFromPhone!!.isNotEmpty()) assignedCombinedBO.contactNameFromPhone ?: ""
        else if (assignedCombinedBO.toneNameDescription!!.isNotEmpty()) assignedCombinedBO.toneNameDescription ?: ""
        else ""


        DialogUnassign(assignName) {

            // The id goes through a string and back to Int, so a null id would become "null" and
            // make toInt throw NumberFormatException.
            val subscriberCustomRbtId = assignedCombinedBO.subscriberCustomRbtId.toString()

            // Loading is switched on only after the user confirms, and off on any response.
            setLoading(isLoading = true)

            val objectJson = JsonObject()
            objectJson.addProperty("subscriberCustomRbtId", subscriberCustomRbtId.toInt())

            assignViewModel.unassignLiveData(objectJson)
                .observe(viewLifecycleOwner) { response ->

                    setLoading(isLoading = false)

                    when (response) {
                        is Success -> {

                            ToastHelper.showToast(
                                getString(R.string.unassigned),
                                requireContext())

                            getAssignedContactsAndGroups()
                        }

                        is Error -> {

                            handleFragmentFailure(response)

                        }

                    }

                }


        }.show(parentFragmentManager, "")


    }

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)


    }


    /**
     * Group rows need their member list first, so they go through getGroupContacts. Any other row
     * opens the schedule dialog directly, with no contacts.
     */
    override fun onEditSchedule(assignedCombinedBO: AllAssignedCombinedBO) {

        if (assignedCombinedBO.groupId != 0) {

            getGroupContacts(assignedCombinedBO, isSchedule = true)

        } else {

            val toneName = assignedCombinedBO.toneName

            if (toneName != null) {

                val type = assignedCombinedBO.subscriberToneId


                // Filled in the same partial way as in getGroupContacts.
                val toneBO = ToneBO(
                    "", null,
                    assignedCombinedBO.imageUrl, toneName, null, null, null,
                    null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    null, null, false, type.toString()
                )


                val dialogTimePicker = ScheduleDialog(
                    toneBO,
                    subscriberMode = true,
                    assignment = assignedCombinedBO
                ) {

                    getAssignedContactsAndGroups()
                }

                dialogTimePicker.show(childFragmentManager, "")
            }

        }

    }


    private fun filter() {

        // The query is trimmed and lowercased. For example, " Rain " becomes "rain" and matches a
        // tone named "Morning Rain". An empty query matches every row.
        val query = binding.acetSearch.text.toString().trim().lowercase()

        val filied: List<AllAssignedCombinedBO> = filteredItems.filter {

            // The number is compared without lowercasing, while each text field is lowercased, and
            // a null text field counts as empty.
            it.msisdn.contains(query) ||
                    it.toneName.orEmpty().lowercase().contains(query) ||
                    it.toneNameArabic.orEmpty().lowercase().contains(query) ||
                    it.groupName.lowercase().contains(query) ||
                    it.contactNameFromPhone.orEmpty().lowercase().contains(query)

        }

        // Searches filteredItems, so the active type filter still applies, and passes a new list
        // so the adapter copy never aliases it.
        showAssignedList(ArrayList(filied))

    }


}
