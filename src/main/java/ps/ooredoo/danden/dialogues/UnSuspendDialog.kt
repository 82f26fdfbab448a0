/*
 * Shows a frameless bottom sheet asking to unsuspend a subscription, with a cancel text and an
 * action button. onCreateView binds the layout's six required children by hand into a
 * ButtonTextBinding and throws if any is absent. onViewCreated then fills the titles from string
 * resources and wires the clicks. The action button runs onUnsuspendClicked before dismissing, and
 * cancel only dismisses.
 */
package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import callbacks.ConsumerFunction
import app.databinding.ButtonTextBinding
import ps.ooredoo.danden.R
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment

/**
 * This dialog handles functionality primarily retained for unsuspending a subscription.
 * @property onUnsuspendClicked the callback will be used to execute the further functionality
 * on completing the code.
 */
class UnSuspendDialog(
    val onUnsuspendClicked: ConsumerFunction
) : BaseBottomSheetFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(ConsumerFunction {})

    lateinit var binding: ButtonTextBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismiss runs before setStyle, and the style call still happens for a sheet that is being
        // closed this way.
        if (savedInstanceState != null) dismiss()
        setStyle(
            STYLE_NO_FRAME,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the root takes no layout params from container.
        val view = layoutInflater.inflate(R.layout.layout_dialog_unsuspend_subscription, null, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.acbUnSuspendButton
        // Each step moves missingId to the next id before its lookup, so when a find returns null
        // the throw below names that view. For example, if actvPromptUnSuspendSubtitleOne is
        // absent, missingId still holds that id and the message reports its resource name.
        val actionButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.acbUnSuspendButton)
        if (actionButton != null) {
            missingId = R.id.actvCancelUnSuspend
            val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.actvCancelUnSuspend)
            if (firstText != null) {
                missingId = R.id.actvNoticeUnsuspendSubtitleTwo
                val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.actvNoticeUnsuspendSubtitleTwo)
                if (secondText != null) {
                    missingId = R.id.actvPromptUnSuspendSubtitleOne
                    val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.actvPromptUnSuspendSubtitleOne)
                    if (thirdText != null) {
                        missingId = R.id.actvUnSuspendSubscriptionTitle
                        val fourthText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.actvUnSuspendSubscriptionTitle)
                        if (fourthText != null) {
                            missingId = R.id.line
                            val line = ViewBindings.findChildViewById<View>(view, R.id.line)
                            if (line != null) {
                                // The root cast throws ClassCastException unless the layout's root
                                // is a ConstraintLayout; the final argument 3 is passed to
                                // ButtonTextBinding as it stands.
                                binding = ButtonTextBinding(view as ConstraintLayout, actionButton, firstText,
                                    secondText, thirdText, fourthText, line, 3)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed, so the fragment never returns a view without a
        // complete binding.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title and the button share the unsuspend_plan string, while firstText keeps its
        // layout text and serves as the cancel control.
        binding.fourthText.text = getString(R.string.unsuspend_plan)
        binding.thirdText.text = getString(R.string.text_title_unsuspend_plan)
        binding.secondText.text = getString(R.string.text_subt_title_unsuspend_plan)
        binding.actionButton.text = getString(R.string.unsuspend_plan)
        binding.firstText.setOnClickListener { dismiss() }
        // The callback runs before dismiss, so it executes while the fragment is still attached.
        binding.actionButton.setOnClickListener {
            onUnsuspendClicked.call()
            dismiss()
        }
    }
}
