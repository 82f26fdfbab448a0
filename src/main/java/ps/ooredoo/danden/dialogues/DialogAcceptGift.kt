package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.z_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R

/**
 * A bottom sheet with accept and cancel actions. Both of them only dismiss it.
 */
class DialogAcceptGift : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: z_2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        R0(R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_dialog_accept_gift, container, false)
        // Look up each child view, keeping the id being looked up for the error message
        var missingId = R.id.acbAcceptGift
        // The views are looked up one by one, and missingId moves ahead before each lookup. If
        // acbAcceptGift and actvAcceptGift exist but actvAcceptMessage does not, the error names
        // actvAcceptMessage.
        val acceptButton = c_2.c(R.id.acbAcceptGift, view) as AppCompatButton?
        if (acceptButton != null) {
            missingId = R.id.actvAcceptGift
            val acceptGiftText = c_2.c(R.id.actvAcceptGift, view) as AppCompatTextView?
            if (acceptGiftText != null) {
                missingId = R.id.actvAcceptMessage
                val acceptMessageText = c_2.c(R.id.actvAcceptMessage, view) as AppCompatTextView?
                if (acceptMessageText != null) {
                    missingId = R.id.actvCancelAccept
                    val cancelText = c_2.c(R.id.actvCancelAccept, view) as AppCompatTextView?
                    if (cancelText != null) {
                        missingId = R.id.line
                        val line = c_2.c(R.id.line, view) as View?
                        if (line != null) {
                            // The root is cast to ConstraintLayout; a layout with a different root
                            // fails here with ClassCastException.
                            binding = z_2(
                                view as ConstraintLayout, acceptButton, acceptGiftText, acceptMessageText,
                                cancelText, line, 8
                            )
                            return binding.m()
                        }
                    }
                }
            }
        }
        // This line runs only after some lookup returned null, so missingId holds a real id from
        // this layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * binding is initialised by this point, since onCreateView cannot return without assigning it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.f as AppCompatTextView).setOnClickListener(this)
        (binding.c as AppCompatButton).setOnClickListener(this)
    }

    /**
     * Accept and cancel behave the same here: each closes the sheet and does nothing else.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.acbAcceptGift -> dismiss()
            R.id.actvCancelAccept -> dismiss()
        }
    }
}
