/*
 * Shows a frameless bottom sheet confirming an unsubscribe from the named plan, with a cancel text
 * and an action button. onCreateView binds six required children by hand into a ButtonTextBinding
 * and throws, naming the first one missing. onViewCreated wires cancel to dismiss and the button
 * to onUnsubClicked followed by dismiss, and it puts planName into the prompt. The other texts
 * keep whatever the layout defines.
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
 * This dialog handles functionality primarily retained for Unsubscribing an active subscription.
 * @property onUnsubClicked the Callback will be used to execute the further functionality
 * on completing the code.
 */
class UnsubPrayRbtDialog(private val planName: String, val onUnsubClicked: ConsumerFunction) :
    BaseBottomSheetFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this("", ConsumerFunction {})

    lateinit var binding: ButtonTextBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored sheet is dismissed, yet setStyle still runs afterward.
        if (savedInstanceState != null) dismiss()
        setStyle(
            STYLE_NO_FRAME,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the root takes no layout params from container.
        val view = layoutInflater.inflate(R.layout.layout_dialog_unsub_pray_subscription, null, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.acbUnsubButton
        // missingId is moved to each id just before its lookup, so the throw below reports the
        // first absent view; if actvCancelUnsub is missing, the message names actvCancelUnsub.
        val actionButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.acbUnsubButton)
        if (actionButton != null) {
            missingId = R.id.actvCancelUnsub
            val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.actvCancelUnsub)
            if (firstText != null) {
                missingId = R.id.actvNoticeUnsuspendSubtitleTwo
                // The second text is looked up under actvNoticeUnsuspendSubtitleTwo, the same id
                // the unsuspend sheet uses for its second text.
                val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.actvNoticeUnsuspendSubtitleTwo)
                if (secondText != null) {
                    missingId = R.id.actvPromptUnSubSubtitleOne
                    val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.actvPromptUnSubSubtitleOne)
                    if (thirdText != null) {
                        missingId = R.id.actvUnsubSubscriptionTitle
                        val fourthText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.actvUnsubSubscriptionTitle)
                        if (fourthText != null) {
                            missingId = R.id.line
                            val line = ViewBindings.findChildViewById<View>(view, R.id.line)
                            if (line != null) {
                                // The cast throws ClassCastException unless the inflated root is a
                                // ConstraintLayout; root is returned directly, and the final
                                // argument 2 is passed to ButtonTextBinding as it stands.
                                val root = view as ConstraintLayout
                                binding = ButtonTextBinding(root, actionButton, firstText,
                                    secondText, thirdText, fourthText, line, 2)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, with binding still uninitialized, so no view is ever
        // returned without it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.firstText.setOnClickListener { dismiss() }
        // onUnsubClicked runs before dismiss, while the fragment is still attached.
        binding.actionButton.setOnClickListener {
            onUnsubClicked.call()
            dismiss()
        }
        // planName fills the prompt's format argument; the no-argument constructor leaves it
        // empty, but that instance dismisses itself once restored.
        binding.thirdText.text = getString(R.string.are_you_sure_you_want_to_unsubscribe_from)
            .format(planName)
    }
}
