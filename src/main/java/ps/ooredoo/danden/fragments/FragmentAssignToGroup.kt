/*
 * Shows the user's groups against one tone in a pull-to-refresh list and carries out each row's
 * actions on them. Each server call goes through AssignAndScheduleViewModel, which returns
 * LiveData that is observed on the view's lifecycle. A success reloads the list through refresh
 * and getGroups, and a failure goes to handleFragmentFailure or handleError. Row menus and the
 * create buttons open dialogs, and those dialogs call back into this fragment through its listener
 * methods, for example addContacts once contacts are picked. onCreateView sets binding and
 * swipeLayout, and onActivityCreated then sets viewModel and loads the list, so that order must
 * hold.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.Error
import app.network.Success
import callbacks.AssignToListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import listeners.ContactListener
import listeners.GroupActionListener
import listeners.ItemClickListener
import ps.ooredoo.danden.R
import app.databinding.FragmentAssignedListGroupsBinding
import ps.ooredoo.danden.dialogues.DialogChangeTune
import ps.ooredoo.danden.dialogues.DialogUnassign
import ps.ooredoo.danden.dialogues.DialogueAssignTo
import ps.ooredoo.danden.dialogues.DialogueContacts
import ps.ooredoo.danden.dialogues.DialogueCreateGroup
import ps.ooredoo.danden.dialogues.ScheduleDialog
import ps.ooredoo.danden.models.Group
import ps.ooredoo.danden.models.ResponseObject
import adapters.AssignedListAdapter
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.AssignAndScheduleViewModel

class FragmentAssignToGroup(private val tone: ToneBO):
        BaseFragment(), View.OnClickListener, AssignToListener,
        ContactListener, ItemClickListener, GroupActionListener, SwipeRefreshLayout.OnRefreshListener {

    /** The form the framework re-creates the tab with; FragmentAssignedListMain then puts a fresh tab with the tone in its place. */
    constructor() : this(ToneBO())

    /**
     * Set in onActivityCreated; every network action below needs it.
     */
    lateinit var viewModel: AssignAndScheduleViewModel

    lateinit var binding: FragmentAssignedListGroupsBinding

    /**
     * The same view as binding.swipeLayout, set in onCreateView; getGroups turns its spinner on
     * and off around each load.
     */
    lateinit var swipeLayout: SwipeRefreshLayout

    override fun onContactSelected(contact: ContactBO) {
        //don't do anything here
    }

    /**
     * Called back by DialogueContacts when the picker is closed. An empty list sends nothing and
     * does not reload. selectedGroup must be non-null when the list has entries, because it is
     * read with !!.
     */
    override fun addContacts(
        contactList: ArrayList<ContactBO>,
        isChecked: Boolean,
        selectedGroup: AllAssignedCombinedBO?
    ) {
        if (!contactList.isEmpty()) {
            getNetworkStatusChecker()
            setLoading(true)
            // The TypeToken passes the full generic list type, so Gson writes a JSON array with
            // one object per ContactBO; the body becomes {"contacts": [...], "groupId": ...}.
            val contacts = Gson().toJsonTree(contactList, object : TypeToken<ArrayList<ContactBO>>() {}.type)
            val params = JsonObject()
            params.add("contacts", contacts)
            params.addProperty("groupId", selectedGroup!!.groupId)

            // Observing on viewLifecycleOwner ties the observer to this view, so the callback
            // stops once the view is destroyed.
            viewModel.addContacts(params).observe(viewLifecycleOwner) { response ->
                setLoading(false)
                when (response) {
                    is Success -> {
                        getString(R.string.text_added_removed).also { ToastHelper.showToast(it, requireContext()) }
                        refresh()
                    }
                    is Error -> handleFragmentFailure(response)
                }
            }
        }
    }
    override fun onChangeTune(assignedCombinedBO: AllAssignedCombinedBO) {
        // The dialog's closing callback does nothing, so the list is not reloaded from here after
        // a tune change.
        val dialog = DialogChangeTune(assignedCombinedBO) {
        }
        dialog.show(childFragmentManager,"")
    }

    private fun refresh() {
        getNetworkStatusChecker()
        // The list of groups is loaded again (getGroups turns the indicator back on until it answers).
        swipeLayout.isRefreshing = false
        getGroups()
    }

    /**
     * The user's groups, each with this tune's assignment when it has one
     * (Contacts/Groups/{subscriberToneId}), as rows of the assigned list; a row's menu opens
     * DialogueAssignTo.
     */
    private fun getGroups() {
        // Turned on before the request and off in the observer, whichever way the response ends.
        swipeLayout.isRefreshing = true
        viewModel.getGroups(tone.subscriberToneId).observe(viewLifecycleOwner) { response ->
            swipeLayout.isRefreshing = false
            when (response) {
                is Success -> {
                    val rows = ArrayList<AllAssignedCombinedBO>()
                    @Suppress("UNCHECKED_CAST")
                    for (group in (response.data as ResponseObject<ArrayList<Group>>).data) {
                        // Each Group is copied field by field into a row. The
                        // subscriberCustomRbtId carried over is what onEditSchedule and onUnassign
                        // read to find the row's assignment.
                        rows.add(AllAssignedCombinedBO(days = group.days, groupName = group.groupName, scheduleId = group.scheduleId,
                            startTime = group.startTime, endTime = group.endTime, startDate = group.startDate, endDate = group.endDate,
                            subscriberToneId = group.subscriberToneId, toneName = group.toneName, toneNameArabic = group.toneNameArabic,
                            groupId = group.groupId, subscriberCustomRbtId = group.subscriberCustomRbtId, imageUrl = group.imageUrl, toneId = group.toneId))
                    }
                    // A new layout manager and adapter are set on every load, so the old list is
                    // replaced whole rather than updated.
                    binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
                    binding.rvItems.adapter = AssignedListAdapter(this, rows)
                }
                is Error -> handleError(response) { getGroups() }
            }
        }
    }

    /** The group's contacts (Contacts/GetGroupContacts), then [open] with them. */
    @Suppress("UNCHECKED_CAST")
    private fun getGroupContacts(group: AllAssignedCombinedBO, open: (ArrayList<ContactBO>) -> Unit) {
        // The request body is {"groupId": ...}. On a failure [open] is never called, so no dialog
        // appears.
        val body = JsonObject()
        body.addProperty("groupId", group.groupId)
        viewModel.getGroupContacts(body).observe(viewLifecycleOwner) { response ->
            when (response) {
                is Success -> open((response.data as ResponseObject<ArrayList<ContactBO>>).data)
                is Error -> handleFragmentFailure(response)
            }
        }
    }

    /** Add/remove: the picker opens with the group's contacts ticked; Done goes to addContacts. */
    override fun onViewGroupContacts(assignedCombinedBO: AllAssignedCombinedBO) {
        getGroupContacts(assignedCombinedBO) { contacts ->
            DialogueContacts(this, true, contacts, false, assignedCombinedBO).show(childFragmentManager, "")
        }
    }

    /** Assigns this tune to the group, or edits its schedule when it is assigned (ScheduleDialog). */
    override fun onEditSchedule(assignedCombinedBO: AllAssignedCombinedBO) {
        getGroupContacts(assignedCombinedBO) { contacts ->
            ScheduleDialog(tone, assignedCombinedBO.subscriberCustomRbtId != null, assignedCombinedBO, contacts) {
                refresh()
            }.show(childFragmentManager, "")
        }
    }

    override fun onGroupRemoved(assignedCombinedBO: AllAssignedCombinedBO) {
        // Only the network check and the spinner are handled here; the list is not reloaded.
        getNetworkStatusChecker()
        swipeLayout.isRefreshing = false
    }

    override fun onGroupAssigned(assignedCombinedBO: AllAssignedCombinedBO) {
        getNetworkStatusChecker()
        swipeLayout.isRefreshing = false
        // The new group is listed, and its contacts are picked (Done adds them: addContacts).
        refresh()
        // The picker starts with an empty list, so no contact is ticked for the new group.
        DialogueContacts(this, true, arrayListOf(), false, assignedCombinedBO).show(childFragmentManager, "")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment, so it stays while the fragment lives and is
        // shared by all of its calls.
        viewModel = ViewModelProvider(this).get(AssignAndScheduleViewModel::class.java)
        // onCreateView has already run at this point, so binding and swipeLayout exist for the
        // first load.
        refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAssignedListGroupsBinding.inflate(inflater, container, false)
        // Both buttons lead to the same branch in onClick.
        binding.acbAssignGroup.setOnClickListener(this)
        binding.fabAssignToGroup.setOnClickListener(this)
        swipeLayout = binding.swipeLayout
        binding.swipeLayout.setOnRefreshListener(this)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Hides any error view left from an earlier failure each time the tab comes back to the
        // front.
        hideErrorView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both ids open DialogueCreateGroup. Its result comes back through onGroupAssigned.
            R.id.acb_assign_group,
            R.id.fab_assign_to_group -> {
                val dialog = DialogueCreateGroup(this)
                dialog.show(childFragmentManager,"")
            }
        }
    }

    override fun onUnassign(assignedCombinedBO: AllAssignedCombinedBO) {
        val groupName = assignedCombinedBO.groupName

        // The lambda runs only when the user confirms in DialogUnassign.
        val dialog = DialogUnassign(groupName) {
            val subscriberCustomRbtId = assignedCombinedBO.subscriberCustomRbtId
            val groupId: String? = subscriberCustomRbtId?.toString()
            val dId = groupId ?: "";
            getNetworkStatusChecker()
            setLoading(true)
            val assignRequest = JsonObject()
            // The id is sent as a JSON number; for example, subscriberCustomRbtId 42 becomes "42"
            // and then 42.
            assignRequest.addProperty("subscriberCustomRbtId", dId.toInt())
            viewModel.unassignLiveData(assignRequest).observe(viewLifecycleOwner) { response ->
                setLoading(false)
                when (response) {
                    is Success -> {
                        getString(R.string.unassigned).also { ToastHelper.showToast(it, requireContext()) }
                        refresh()
                    }
                    is Error -> handleFragmentFailure(response)
                }
            }
        }
        // Shown on the parent's fragment manager, unlike the dialogs above, which use
        // childFragmentManager.
        dialog.show(parentFragmentManager,"")
    }

    override fun onAssignTo(assignedGroup: AllAssignedCombinedBO) {
        assignedGroup.groupName
        val dialog = DialogueAssignTo(this, assignedGroup)
        dialog.show(parentFragmentManager,"")
    }

    /**
     * Called by the pull-to-refresh gesture.
     */
    override fun onRefresh() {
        refresh()
    }

    companion object {
        const val REQUEST_CODE = 0
    }

}
