/*
 * Shows a bottom sheet for entering a playlist name. It inflates its layout by hand, confirms that
 * each required child view exists, and builds the binding from them. If any view is missing, it
 * fails with that view's resource name. Tapping cancel dismisses the sheet.
 */
package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.databinding.LayoutCreatePlayListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R

class CreatePlayListDialogue : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: LayoutCreatePlayListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the custom bottom-sheet
        // theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_create_play_list, container, false)
        // Look up each child view, keeping the id being looked up for the error message
        var missingId = R.id.acetName
        val nameInput = ViewBindings.findChildViewById<View>(view, R.id.acetName) as AppCompatEditText?
        if (nameInput != null) {
            missingId = R.id.actvCancel
            val cancelText = ViewBindings.findChildViewById<View>(view, R.id.actvCancel) as AppCompatTextView?
            if (cancelText != null) {
                missingId = R.id.actvContinue
                val continueText = ViewBindings.findChildViewById<View>(view, R.id.actvContinue) as AppCompatTextView?
                if (continueText != null) {
                    missingId = R.id.line
                    val line = ViewBindings.findChildViewById<View>(view, R.id.line) as View?
                    if (line != null) {
                        // The root is cast to ConstraintLayout, so any other root type in the
                        // layout throws ClassCastException here.
                        binding = LayoutCreatePlayListBinding(view as ConstraintLayout, nameInput, cancelText, continueText, line)
                        return binding.root
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, which makes the exception
        // message identify the exact layout id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The binding is always assigned here because onCreateView either sets it or throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.actvCancel as AppCompatTextView).setOnClickListener(this)
        (binding.actvContinue as AppCompatTextView).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the cancel id has a branch, so taps on any other registered view fall through
        // without effect.
        when (v.id) {
            R.id.actvCancel -> dismiss()
        }
    }

}
