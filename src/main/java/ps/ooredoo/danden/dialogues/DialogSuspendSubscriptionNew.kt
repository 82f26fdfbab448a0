/*
 * Shows a bottom sheet built from the layout_dialog_suspend_subscription layout. onCreate sets the
 * sheet theme and closes any copy re-created from saved state. onCreateView finds six required
 * child views and wraps them in a ButtonTextBinding. onViewCreated then gives two of those views
 * click listeners that receive this sheet and an index. The binding field is written in
 * onCreateView and read in onViewCreated, so it relies on the fragment calling them in that order.
 */
package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ButtonTextBinding
import app.dialog.listeners.SuspendSubscriptionClickListener
import ps.ooredoo.danden.R

class DialogSuspendSubscriptionNew(val onSuspendClicked: () -> Unit) : BottomSheetDialogFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this({})

    lateinit var binding: ButtonTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // setStyle only takes effect when it is called before the dialog is built in
        // onCreateDialog, so it has to sit in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_dialog_suspend_subscription, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.acbDeactivateUnSuspend
        // Each lookup runs only if the one before it found its view, and id moves ahead just
        // before each lookup, so a failure leaves id on the first missing view.
        val deactivateButton = ViewBindings.findChildViewById<View>(view, R.id.acbDeactivateUnSuspend) as AppCompatButton?
        if (deactivateButton != null) {
            id = R.id.actvCancelSuspend
            val cancelText = ViewBindings.findChildViewById<View>(view, R.id.actvCancelSuspend) as AppCompatTextView?
            if (cancelText != null) {
                id = R.id.actvNoticeUnsuspendSubtitleTwo
                val noticeText = ViewBindings.findChildViewById<View>(view, R.id.actvNoticeUnsuspendSubtitleTwo) as AppCompatTextView?
                if (noticeText != null) {
                    id = R.id.actvPromptUnSuspendSubtitleOne
                    val promptText = ViewBindings.findChildViewById<View>(view, R.id.actvPromptUnSuspendSubtitleOne) as AppCompatTextView?
                    if (promptText != null) {
                        id = R.id.actvUnSuspendSubscriptionTitle
                        val titleText = ViewBindings.findChildViewById<View>(view, R.id.actvUnSuspendSubscriptionTitle) as AppCompatTextView?
                        if (titleText != null) {
                            id = R.id.line
                            val line: View? = ViewBindings.findChildViewById<View>(view, R.id.line)
                            if (line != null) {
                                // view is cast straight to ConstraintLayout, so the layout's root
                                // must be one.
                                binding = ButtonTextBinding(view as ConstraintLayout, deactivateButton, cancelText, noticeText, promptText, titleText, line, 1)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returns null. For example, a missing
        // actvPromptUnSuspendSubtitleOne leaves id on that view, and getResourceName gives its
        // full package:id/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The two listeners differ only in the index they hold, so one listener class serves both
        // views and tells them apart by that number.
        binding.firstText.setOnClickListener(SuspendSubscriptionClickListener(this, 0))

        binding.actionButton.setOnClickListener(SuspendSubscriptionClickListener(this, 1))
    }
}
