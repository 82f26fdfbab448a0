/*
 * Shows a bottom sheet of plans. onCreate applies the sheet theme, onCreateDialog forces the sheet
 * fully open once it is shown, onCreateView inflates the layout and builds the binding by hand,
 * and onViewCreated wires the close button. Picking a plan opens a MonthlyWeeklyPlanDialogue for
 * that plan in the parent fragment manager, with this sheet passed in as its second argument.
 */
package ps.ooredoo.danden.dialogues

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.DialogAllPlansBinding
import listeners.PlanSelectionListener
import listeners.SubscribeListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.PlanBO
import java.util.ArrayList

class DialogAllPlans : BottomSheetDialogFragment(),PlanSelectionListener, SubscribeListener {

    companion object {
        const val DEFAULT_INDEX:Int = 0
    }
    override fun onSubscribed() {
        throw NullPointerException()
    }

    override fun onPlanSelected(bo: PlanBO) {
        // Every call to show commits a new dialog, so a repeated selection stacks another dialog
        // on top of the first.
        MonthlyWeeklyPlanDialogue(bo, this).show(parentFragmentManager, "")
    }

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : DialogAllPlansBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog adds the returned view to its own container.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_all_plans, container, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.iv_close
        // Each lookup is checked in turn, and missingId is moved forward just before each one, so
        // the exception below names the first view that is absent. For example, if iv_close exists
        // but lyt_all_plans_dialog does not, missingId stays at lyt_all_plans_dialog.
        val ivClose: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_close)
        if (ivClose != null) {
            missingId = R.id.lyt_all_plans_dialog
            val lytAllPlansDialog: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.lyt_all_plans_dialog)
            if (lytAllPlansDialog != null) {
                missingId = R.id.rvAvailablePlans
                val rvAvailablePlans: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rvAvailablePlans)
                if (rvAvailablePlans != null) {
                    missingId = R.id.tv_all_plans_title
                    val tvAllPlansTitle: TextView? = ViewBindings.findChildViewById(view, R.id.tv_all_plans_title)
                    if (tvAllPlansTitle != null) {
                        // The cast requires the layout's top element to be a ConstraintLayout; any
                        // other root throws ClassCastException here.
                        binding = DialogAllPlansBinding(view as ConstraintLayout, ivClose, lytAllPlansDialog, rvAvailablePlans, tvAllPlansTitle, 10)
                        return binding.root
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName gives the
        // "package:type/entry" form used in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The plan list is never filled; this always fails.
        ArrayList<PlanBO>()
        throw NullPointerException()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // design_bottom_sheet is the Material container that holds the content. Setting its
            // behavior to expanded opens the sheet at full height instead of the peek height.
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme2)
    }
}
