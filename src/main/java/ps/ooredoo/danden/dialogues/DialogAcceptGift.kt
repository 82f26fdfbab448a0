/*
 * Shows a bottom sheet that asks the user to accept a gift. Its layout is inflated by hand, and
 * each required child view is looked up in turn. The binding is built only when all of them exist;
 * otherwise a NullPointerException names the first missing id. The accept button and the cancel
 * text both close the sheet through one shared click handler.
 */
package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.FragmentDialogAcceptGiftBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R

class DialogAcceptGift : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: FragmentDialogAcceptGiftBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before the dialog is created, which is why it happens in onCreate
        // and not later.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_dialog_accept_gift, container, false)
        // Look up each child view, keeping the id being looked up for the error message
        var missingId = R.id.acbAcceptGift
        // Lookups run in a fixed order, and missingId is updated just before each one, so the
        // thrown message always reports the view that failed. For example, if the button and gift
        // text exist but actvAcceptMessage does not, the message names actvAcceptMessage.
        val acceptButton = ViewBindings.findChildViewById<View>(view, R.id.acbAcceptGift) as AppCompatButton?
        if (acceptButton != null) {
            missingId = R.id.actvAcceptGift
            val acceptGiftText = ViewBindings.findChildViewById<View>(view, R.id.actvAcceptGift) as AppCompatTextView?
            if (acceptGiftText != null) {
                missingId = R.id.actvAcceptMessage
                val acceptMessageText = ViewBindings.findChildViewById<View>(view, R.id.actvAcceptMessage) as AppCompatTextView?
                if (acceptMessageText != null) {
                    missingId = R.id.actvCancelAccept
                    val cancelText = ViewBindings.findChildViewById<View>(view, R.id.actvCancelAccept) as AppCompatTextView?
                    if (cancelText != null) {
                        missingId = R.id.line
                        val line = ViewBindings.findChildViewById<View>(view, R.id.line) as View?
                        if (line != null) {
                            // The arguments are passed in the binding constructor's parameter
                            // order. The root cast assumes the layout's top view is a
                            // ConstraintLayout.
                            binding = FragmentDialogAcceptGiftBinding(
                                view as ConstraintLayout, acceptButton, acceptGiftText, acceptMessageText,
                                cancelText, line
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null, since every complete path
        // returns above.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * This relies on onCreateView having assigned the binding. If any view were missing, the
     * fragment would have failed before reaching this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actvCancelAccept.setOnClickListener(this)
        binding.acbAcceptGift.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Both branches only dismiss, so from this handler accepting and cancelling have the same
        // visible effect.
        when (v.id) {
            R.id.acbAcceptGift -> dismiss()
            R.id.actvCancelAccept -> dismiss()
        }
    }
}
