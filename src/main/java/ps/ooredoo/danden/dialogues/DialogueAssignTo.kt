package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.v_2
import callbacks.AssignToListener
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dialog.listeners.AssignToClickListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AllAssignedCombinedBO

/**
 * Bottom sheet of options for one assignment. Each option's visibility depends on that
 * assignment's fields.
 */
class DialogueAssignTo(val assignTo: AssignToListener, val assignment: AllAssignedCombinedBO) : BottomSheetDialogFragment() {

    lateinit var binding: v_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_dialogue_assign_to, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.actvAddRemove
        val addRemove = c_2.c(R.id.actvAddRemove, view) as AppCompatTextView?
        if (addRemove != null) {
            id = R.id.actvEditSchedule
            val editSchedule = c_2.c(R.id.actvEditSchedule, view) as AppCompatTextView?
            if (editSchedule != null) {
                id = R.id.actvUnassign
                val unassign = c_2.c(R.id.actvUnassign, view) as AppCompatTextView?
                if (unassign != null) {
                    id = R.id.idChangeTune
                    val changeTune = c_2.c(R.id.idChangeTune, view) as AppCompatTextView?
                    if (changeTune != null) {
                        // The layout's root must be a LinearLayout, or this cast throws.
                        binding = v_2(view as LinearLayout, addRemove, editSchedule, unassign, changeTune, 14)
                        return binding.b as LinearLayout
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
        // A null subscriberCustomRbtId hides e. Otherwise e is shown with the unassign text.
        if(assignment.subscriberCustomRbtId == null){
            (binding.e as AppCompatTextView).visibility = View.GONE
        }else{
            (binding.e as AppCompatTextView).visibility = View.VISIBLE
            (binding.e as AppCompatTextView).text = getString(R.string.text_unassign)
        }
        // A groupId of 0 hides c and f together. Any other value, negative included, shows both.
        if(assignment.groupId != 0){
            (binding.c as AppCompatTextView).visibility = View.VISIBLE
            (binding.f as AppCompatTextView).visibility = View.VISIBLE
        }else{
            (binding.c as AppCompatTextView).visibility = View.GONE
            (binding.f as AppCompatTextView).visibility = View.GONE
        }

    }

    /**
     * The indexes 0 to 3 go to c, e, d, f in that order, which is not alphabetical. Listeners are
     * attached even to views that onResume hides, and a GONE view receives no taps.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding.c as AppCompatTextView).setOnClickListener(AssignToClickListener(this, 0))

        (binding.e as AppCompatTextView).setOnClickListener(AssignToClickListener(this, 1))

        (binding.d as AppCompatTextView).setOnClickListener(AssignToClickListener(this, 2))

        (binding.f as AppCompatTextView).setOnClickListener(AssignToClickListener(this, 3))
    }

}
