/*
 * Asks for a group name in a bottom sheet and creates the group on the server. Cancel and Continue
 * share one onClick. Continue checks the name, posts it as a JSON body through the view model and
 * observes the LiveData it returns. On success the listener gets the created group through
 * onGroupAssigned and the sheet closes; on error handleFragmentFailure runs and the sheet stays
 * open for another try.
 */
package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.LayoutCreatePlayListBinding
import app.network.Error
import app.network.Success
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import listeners.GroupActionListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.GroupBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.CreateGroupViewModel

/**
 * Bottom sheet asking for a new group's name; Continue creates the group and tells [listener]
 * about it, then closes.
 */
class DialogueCreateGroup(private val listener: GroupActionListener) : BottomSheetDialogFragment(), View.OnClickListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(object : GroupActionListener { override fun onGroupRemoved(assignedCombinedBO: AllAssignedCombinedBO) {}; override fun onGroupAssigned(assignedCombinedBO: AllAssignedCombinedBO) {} })

    private lateinit var binding: LayoutCreatePlayListBinding
    private lateinit var viewModel: CreateGroupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutCreatePlayListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[CreateGroupViewModel::class.java]
        binding.acetName.setHint(R.string.group_name)
        binding.actvCancel.setOnClickListener(this)
        binding.actvContinue.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actvCancel -> dismiss()
            R.id.actvContinue -> {
                // Null text becomes an empty string, and a name made only of spaces trims to
                // empty, so both are rejected below.
                val name = binding.acetName.text?.toString()?.trim().orEmpty()
                if (name.isEmpty()) {
                    // The group_name string doubles as the error text, and returning here keeps
                    // the sheet open without sending anything.
                    binding.acetName.error = getString(R.string.group_name)
                    return
                }
                val body = JsonObject()
                body.addProperty("name", name)
                // Each valid tap starts a new request with its own observer, tied to the view's
                // lifecycle.
                viewModel.createGroupLiveData(body).observe(viewLifecycleOwner) {
                    when (it) {
                        is Success -> {
                            // Falls back to the typed name when the response has no group. The id
                            // string is parsed as a number: "12" gives 12, while a null or
                            // non-numeric id gives 0.
                            val group = (it.data as ResponseObject<*>).data as GroupBO?
                            listener.onGroupAssigned(AllAssignedCombinedBO(groupName = group?.name ?: name, groupId = group?.id?.toIntOrNull() ?: 0))
                            dismiss()
                        }
                        is Error -> handleFragmentFailure(it)
                    }
                }
            }
        }
    }
}
