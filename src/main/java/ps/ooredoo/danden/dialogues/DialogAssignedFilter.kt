package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AssignedFilterType

/**
 * The Assigned page's filter sheet: Filter passes the checked type (all, tones, contacts, groups)
 * to onTypeSelected and closes; cancel only closes.
 */
class DialogAssignedFilter(private val onTypeSelected: (AssignedFilterType) -> Unit) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_assigned_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val group = view.findViewById<RadioGroup>(R.id.rg_assigned_type)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_filter).setOnClickListener {
            onTypeSelected(
                when (group.checkedRadioButtonId) {
                    R.id.rb_tones -> AssignedFilterType.TONE
                    R.id.rb_contacts -> AssignedFilterType.CONTACT
                    R.id.rb_groups -> AssignedFilterType.GROUP
                    else -> AssignedFilterType.ALL
                }
            )
            dismiss()
        }
    }
}
