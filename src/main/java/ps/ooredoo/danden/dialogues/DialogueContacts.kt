/*
 * Shows the phone contacts in a bottom sheet with a search box, in one of two modes fixed by
 * whether a contact list was passed in. onViewCreated wires the Done button and the search box,
 * then observes the view model's contacts before asking it to load them. Each list the view model
 * emits builds a fresh adapter for the current mode. Typing filters whichever adapter exists.
 * Results leave only through the ContactListener: onContactSelected for a single tap, or
 * addContacts on Done.
 */
package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ContactAdapter
import adapters.ContactListAdapter
import app.databinding.LayoutDialogueContactsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import listeners.ContactListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.viewmodels.BaseContactsDialogViewModel

/**
 * The phone-contact picker. Opened without a contact list it is a single pick: a tapped contact
 * goes to onContactSelected and the sheet closes. Opened with a list (the contacts already chosen
 * for assignedBO, which start ticked) it is a multi-select whose Done hands the ticked contacts to
 * addContacts.
 */
class DialogueContacts(
    val iContactListener: ContactListener,
    val isPremium: Boolean,
    val contacts: ArrayList<ContactBO>? = null,
    val isScheduleDialogOpen: Boolean = false,
    val assignedBO: AllAssignedCombinedBO? = null,
) : BottomSheetDialogFragment(), TextWatcher {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(object : ContactListener { override fun onContactSelected(contact: ContactBO) {}; override fun addContacts(contactList: ArrayList<ContactBO>, isSelectedAll: Boolean, item: AllAssignedCombinedBO?) {} }, false)

    private lateinit var binding: LayoutDialogueContactsBinding
    private lateinit var viewModel: BaseContactsDialogViewModel
    /**
     * Because contacts is a val, the observer only ever builds one of these two adapters and the
     * other stays null; the safe calls in Done and afterTextChanged depend on that.
     */
    private var contactAdapter: ContactAdapter? = null
    private var contactListAdapter: ContactListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutDialogueContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[BaseContactsDialogViewModel::class.java]
        binding.rvContacts.layoutManager = LinearLayoutManager(requireContext())
        // Done belongs to the multi-select mode only; single-pick rows close the sheet themselves.
        binding.actvDone.visibility = if (contacts != null) View.VISIBLE else View.GONE
        binding.actvDone.setOnClickListener {
            // A tap before the first list has arrived does nothing, because the adapter is still
            // null.
            val adapter = contactListAdapter ?: return@setOnClickListener
            @Suppress("UNCHECKED_CAST")
            val selected = ArrayList(adapter.selectedContacts as ArrayList<ContactBO>)
            // isSelectedAll compares the count picked with the adapter's contacts: 5 of 5 gives
            // true and 3 of 5 gives false, and an empty list gives 0 == 0, so true.
            iContactListener.addContacts(selected, selected.size == adapter.contacts.size, assignedBO)
            dismiss()
        }
        viewModel.contacts.observe(viewLifecycleOwner) { list ->
            if (contacts != null) {
                // The row callback is empty because the selection is only read from
                // selectedContacts when Done is tapped.
                contactListAdapter = ContactListAdapter(list) { }
                binding.rvContacts.adapter = contactListAdapter
            } else {
                contactAdapter = ContactAdapter(list) { contact: ContactBO ->
                    iContactListener.onContactSelected(contact)
                    dismiss()
                }
                binding.rvContacts.adapter = contactAdapter
            }
        }
        binding.acetSearch.addTextChangedListener(this)
        // Runs after observe, so the list this call produces reaches the observer; contacts is
        // null in single-pick mode.
        viewModel.getContacts(contacts)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Trimming keeps leading and trailing spaces out of the match.
        val query = s.toString().trim()
        // Only the adapter built for this mode is non-null, so only that one filters.
        contactAdapter?.filter?.filter(query)
        contactListAdapter?.filter?.filter(query)
    }
}
