package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import app.databinding.DialogAssignedFilterBinding
import app.dialog.listeners.FilterByClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AssignedFilterType

/**
 * The Assigned page's filter sheet. selectedFilter starts at the page's current filter; the group,
 * contact and tone buttons toggle it (FilterByClickListener, ALL when none is checked). Filter
 * passes it to onApply and closes; cancel only closes.
 */
class DialogueFilterBy(@JvmField var selectedFilter: AssignedFilterType, private val onApply: (AssignedFilterType) -> Unit) : BottomSheetDialogFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(AssignedFilterType.ALL, {})

    lateinit var binding: DialogAssignedFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAssignedFilterBinding.bind(inflater.inflate(R.layout.dialog_assigned_filter, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.groupRadioButton as RadioButton).isChecked = selectedFilter == AssignedFilterType.GROUP
        (binding.contactRadioButton as RadioButton).isChecked = selectedFilter == AssignedFilterType.CONTACT
        (binding.toneRadioButton as RadioButton).isChecked = selectedFilter == AssignedFilterType.TONE
        binding.groupRadioButton.setOnClickListener(FilterByClickListener(this, 0))
        binding.contactRadioButton.setOnClickListener(FilterByClickListener(this, 1))
        binding.toneRadioButton.setOnClickListener(FilterByClickListener(this, 2))
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvFilter.setOnClickListener {
            onApply(selectedFilter)
            dismiss()
        }
    }
}
