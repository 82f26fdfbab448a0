package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import callbacks.AssignToListener
import app.databinding.LayoutDialogueAssignToBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dialog.listeners.AssignToClickListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AllAssignedCombinedBO

/**
 * Bottom sheet of options for one assignment. Each option's visibility depends on that
 * assignment's fields.
 */
class DialogueAssignTo(val assignTo: AssignToListener, val assignment: AllAssignedCombinedBO) : BottomSheetDialogFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(object : AssignToListener { override fun onUnassign(assignedCombinedBO: AllAssignedCombinedBO) {} }, AllAssignedCombinedBO())

    lateinit var binding: LayoutDialogueAssignToBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_dialogue_assign_to, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.actvAddRemove
        val addRemove = ViewBindings.findChildViewById<View>(view, R.id.actvAddRemove) as AppCompatTextView?
        if (addRemove != null) {
            id = R.id.actvEditSchedule
            val editSchedule = ViewBindings.findChildViewById<View>(view, R.id.actvEditSchedule) as AppCompatTextView?
            if (editSchedule != null) {
                id = R.id.actvUnassign
                val unassign = ViewBindings.findChildViewById<View>(view, R.id.actvUnassign) as AppCompatTextView?
                if (unassign != null) {
                    id = R.id.idChangeTune
                    val changeTune = ViewBindings.findChildViewById<View>(view, R.id.idChangeTune) as AppCompatTextView?
                    if (changeTune != null) {
                        // The layout's root must be a LinearLayout, or this cast throws.
                        binding = LayoutDialogueAssignToBinding(view as LinearLayout, addRemove, editSchedule, unassign, changeTune)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Visibility is set here rather than once in onViewCreated, so it is re-read from assignment
     * every time the sheet resumes. binding is already set by then.
     */
    override fun onResume() {
        super.onResume()
        // A null subscriberCustomRbtId hides the unassign option. Otherwise it is shown with the unassign text.
        if(assignment.subscriberCustomRbtId == null){
            (binding.actvUnassign as AppCompatTextView).visibility = View.GONE
        }else{
            (binding.actvUnassign as AppCompatTextView).visibility = View.VISIBLE
            (binding.actvUnassign as AppCompatTextView).text = getString(R.string.text_unassign)
        }
        // A groupId of 0 hides add/remove and change tune together. Any other value, negative included, shows both.
        if(assignment.groupId != 0){
            (binding.actvAddRemove as AppCompatTextView).visibility = View.VISIBLE
            (binding.idChangeTune as AppCompatTextView).visibility = View.VISIBLE
        }else{
            (binding.actvAddRemove as AppCompatTextView).visibility = View.GONE
            (binding.idChangeTune as AppCompatTextView).visibility = View.GONE
        }

    }

    /**
     * The indexes 0 to 3 go to add/remove, unassign, edit schedule, change tune in that order. Listeners are
     * attached even to views that onResume hides, and a GONE view receives no taps.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding.actvAddRemove as AppCompatTextView).setOnClickListener(AssignToClickListener(this, 0))

        (binding.actvUnassign as AppCompatTextView).setOnClickListener(AssignToClickListener(this, 1))

        (binding.actvEditSchedule as AppCompatTextView).setOnClickListener(AssignToClickListener(this, 2))

        (binding.idChangeTune as AppCompatTextView).setOnClickListener(AssignToClickListener(this, 3))
    }

}
