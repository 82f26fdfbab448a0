/*
 * Lists the contacts that one tone is assigned to and lets the user assign the tone to a contact
 * with a schedule, edit a schedule or remove an assignment. onCreateView binds the views.
 * onActivityCreated then gets a fragment-scoped AssignAndScheduleViewModel and observes its
 * contacts, and every emission reloads the list through getAssignedContacts. That method maps each
 * server record into an AllAssignedCombinedBO, stores the list in the view model and redraws. The
 * schedule and unassign flows both call getAssignedContacts again when they finish, so the list is
 * refetched after every change.
 */
package ps.ooredoo.danden.fragments

import app.dialog.listeners.DismissClickListener
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.OpenAppSettingsListener
import callbacks.AssignToListener
import listeners.ContactListener
import listeners.ItemClickListener
import ps.ooredoo.danden.utils.PhoneNumbers
import ps.ooredoo.danden.utils.ToastHelper
import com.google.gson.JsonObject
import app.network.Error
import app.network.Success
import permissions.PermissionChecker
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.DialogUnassign
import ps.ooredoo.danden.dialogues.DialogueAssignTo
import ps.ooredoo.danden.dialogues.DialogueContacts
import ps.ooredoo.danden.dialogues.ScheduleDialog
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.AssignedContactBO
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.AssignAndScheduleViewModel
import adapters.AssignedListAdapter
import dialog.DialogHolder

/**
 * The tone given here supplies subscriberToneId for every fetch and is handed unchanged to each
 * ScheduleDialog this screen opens.
 */
class FragmentAssignToContacts(val tone: ToneBO) : BaseFragment(), View.OnClickListener,
    ContactListener, AssignToListener, ItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    /** The form the framework re-creates the tab with; FragmentAssignedListMain then puts a fresh tab with the tone in its place. */
    constructor() : this(ToneBO())

    lateinit var recyclerView: RecyclerView

    private lateinit var assignToButton: AppCompatButton
    private lateinit var assignToBottomImageView: AppCompatImageView
    private lateinit var emptyContactsView: View
    lateinit var viewModel: AssignAndScheduleViewModel
    private lateinit var swipeLayout: SwipeRefreshLayout

    /**
     * The picker opens only when contacts permission is already held; otherwise a request is made,
     * and onRequestPermissionsResult decides what happens next.
     */
    fun openContactPicker() {
        if (PermissionChecker.hasContactsPermission(context)) {
            DialogueContacts(this, true).show(childFragmentManager, "")
        } else {
            PermissionChecker.requestContactsPermission(this)
        }
    }

    /**
     * The observer ignores the emitted value and simply refetches, and because it is bound to
     * viewLifecycleOwner it stops when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(
            AssignAndScheduleViewModel::class.java
        )
        viewModel.contacts.observe(
            viewLifecycleOwner,
            Observer { getAssignedContacts() }
        )
    }

    /**
     * getAssignedContacts only runs from observers set up after this, so recyclerView, swipeLayout
     * and the other views are bound before the fetch touches them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_assigned_list_contacts, container, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.rvItems)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        assignToButton = view.findViewById<AppCompatButton>(R.id.acb_assign_contact)
        assignToBottomImageView = view.findViewById<AppCompatImageView>(R.id.iv_assign_to_contact_bottom)
        emptyContactsView = view.findViewById<View>(R.id.view_contacts_empty)
        swipeLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        swipeLayout.setOnRefreshListener(this)
        assignToButton.setOnClickListener(this)
        assignToBottomImageView.setOnClickListener(this)
        return view
    }

    override fun onResume() {
        super.onResume()
        hideErrorView()
    }

    /**
     * Each call subscribes a new observer to the LiveData returned for tone.subscriberToneId; the
     * spinner is shown first and is cleared on any response, whether it succeeds or fails.
     */
    private fun getAssignedContacts() {
        getNetworkStatusChecker()
        swipeLayout.setRefreshing(true)
        hideErrorView()
        viewModel.getAssignedContacts(tone.subscriberToneId)
            .observe(
                viewLifecycleOwner,
                Observer { arrayListApiResponse ->
                    swipeLayout.setRefreshing(false)
                    // An empty data list skips the loop, so an empty list is stored and the empty
                    // state is shown below.
                    if (arrayListApiResponse is Success) {
                        val tones = ArrayList<AllAssignedCombinedBO>()
                        val success = arrayListApiResponse
                        if (!((success.body as ResponseObject<*>).data as Collection<*>).isEmpty()) {
                            @Suppress("UNCHECKED_CAST")
                            for (bo in (success.body as ResponseObject<*>).data as ArrayList<AssignedContactBO>) {
                                val allAssignedCombinedBO = AllAssignedCombinedBO()
                                allAssignedCombinedBO.toneName = bo.toneName
                                allAssignedCombinedBO.toneNameArabic = bo.toneNameArabic
                                // The number is stored in normalised form when
                                // normalizeMobileNumber returns a value, and raw otherwise.
                                allAssignedCombinedBO.msisdn = PhoneNumbers.normalizeMobileNumber(bo.msisdn) ?: bo.msisdn
                                allAssignedCombinedBO.days = bo.days
                                allAssignedCombinedBO.startTime = bo.startTime
                                allAssignedCombinedBO.endTime = bo.endTime
                                allAssignedCombinedBO.startDate = bo.startDate
                                allAssignedCombinedBO.endDate = bo.endDate
                                allAssignedCombinedBO.imageUrl = bo.imageUrl
                                allAssignedCombinedBO.subscriberToneId = bo.subscriberToneId
                                allAssignedCombinedBO.scheduleId = bo.scheduleId
                                allAssignedCombinedBO.subscriberCustomRbtId = bo.subscriberCustomRbtId
                                // The name is looked up by the normalised number, so it matches
                                // contacts stored in another format; when there is no match or
                                // normalisation gives null, the raw msisdn is shown as the name.
                                allAssignedCombinedBO.contactNameFromPhone =
                                    viewModel.numberToNameContactsMap[PhoneNumbers.normalizeMobileNumber(bo.msisdn)] ?: bo.msisdn
                                tones.add(allAssignedCombinedBO)
                            }
                        }
                        // Visibility follows what the view model holds after the store: null or
                        // empty hides the list and the bottom image and shows the empty view,
                        // while assignToButton stays visible either way.
                        viewModel.setAssignedContacts(tones)
                        val assignedContacts = viewModel.getAssignedContacts()
                        if (assignedContacts == null || assignedContacts.isEmpty()) {
                            recyclerView.visibility = View.GONE
                            assignToBottomImageView.visibility = View.GONE
                            emptyContactsView.visibility = View.VISIBLE
                        } else {
                            recyclerView.visibility = View.VISIBLE
                            assignToBottomImageView.visibility = View.VISIBLE
                            emptyContactsView.visibility = View.GONE
                            // A new adapter replaces the old one on every successful load, with
                            // this fragment passed as its first argument.
                            recyclerView.adapter = AssignedListAdapter(this, viewModel.getAssignedContacts())
                            if (recyclerView.adapter != null) recyclerView.adapter!!.notifyDataSetChanged()
                        }
                    } else if (arrayListApiResponse is Error) {
                        // The lambda passed to handleError repeats the whole fetch for the same
                        // tone.
                        handleError(arrayListApiResponse, { getAssignedContacts() })
                    }
                })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.acb_assign_contact, R.id.iv_assign_to_contact_bottom -> openContactPicker()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request code 100 is handled. Every entry in grantResults must be
        // PERMISSION_GRANTED; an empty array leaves granted true and opens the picker.
        if (requestCode == 100) {
            var granted = true
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) granted = false
            }
            if (granted) {
                openContactPicker()
            } else {
                // When the permission is refused, a dialog offers the app settings through
                // OpenAppSettingsListener, since the picker cannot open without contacts access.
                DialogHolder.showDialog(
                    requireContext(),
                    resources.getString(R.string.app_name),
                    resources.getString(R.string.allow_permission),
                    resources.getString(R.string.ok),
                    resources.getString(R.string.cancel),
                    OpenAppSettingsListener(this),
                    DismissClickListener(2)
                )
            }
        }
    }

    /**
     * A new assignment starts from only the contact's msisdn and name; false puts ScheduleDialog
     * in the mode used for new entries, whereas onEditSchedule passes true with the existing item.
     */
    override fun onContactSelected(contact: ContactBO) {
        val allAssignedCombinedBO =
            AllAssignedCombinedBO(msisdn = contact.msisdn, contactNameFromPhone = contact.name)
        ScheduleDialog(tone, false, allAssignedCombinedBO) { _ ->
            getAssignedContacts()
        }.show(childFragmentManager, "")
    }

    override fun addContacts(
        contactList: ArrayList<ContactBO>,
        isSelectedAll: Boolean,
        item: AllAssignedCombinedBO?
    ) {
        // Not used here
    }

    /**
     * Unlike the schedule dialogs, this dialog is shown on parentFragmentManager.
     */
    override fun onAssignTo(assignedBO: AllAssignedCombinedBO) {
        assignedBO.contactNameFromPhone
        DialogueAssignTo(this, assignedBO).show(parentFragmentManager, "")
    }

    /**
     * Pull-to-refresh runs the same fetch as the initial load.
     */
    override fun onRefresh() {
        getAssignedContacts()
    }

    fun onAssignedItemAction(assignedCombinedBO: AllAssignedCombinedBO) {
        TODO("Not yet implemented")
    }

    fun onAssignedItemClick(assignedCombinedBO: AllAssignedCombinedBO) {
    }

    override fun onEditSchedule(assignedCombinedBO: AllAssignedCombinedBO) {
        ScheduleDialog(tone, true, assignedCombinedBO) {
            getAssignedContacts()
        }.show(childFragmentManager, "")
    }

    /**
     * The confirmation is shown only for items that have a contact name; when contactNameFromPhone
     * is null, nothing happens.
     */
    override fun onUnassign(assignedCombinedBO: AllAssignedCombinedBO) {
        val contactName = assignedCombinedBO.contactNameFromPhone
        if (contactName != null) {
            DialogUnassign(contactName) {
                this.callUnassignAPI(assignedCombinedBO.subscriberCustomRbtId?.toString() ?: "")
            }.show(parentFragmentManager, "")
        }
    }

    /**
     * The id arrives as text and is parsed back to an int for the body, so "42" is sent as
     * {"subscriberCustomRbtId": 42}. On success a toast is shown and the list is reloaded; on
     * failure handleFragmentFailure is called, and unlike the fetch it is given no retry.
     */
    private fun callUnassignAPI(subscriberCustomRbtId: String) {
        getNetworkStatusChecker()
        setLoading(true)
        val req = JsonObject()
        req.addProperty("subscriberCustomRbtId", Integer.parseInt(subscriberCustomRbtId))

        viewModel.unassignLiveData(req).observe(
            viewLifecycleOwner,
            Observer { response ->
                setLoading(false)
                if (response is Success) {
                    val successMessage = getString(R.string.unassigned)
                    ToastHelper.showToast(successMessage, requireContext(), 0)
                    getAssignedContacts()
                } else if (response is Error) {
                    handleFragmentFailure(response)
                }
            })
    }

    companion object {
        private const val ZERO_VALUE = 0
    }
}
