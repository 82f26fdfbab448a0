/*
 * Builds a privacy-choice bottom sheet by inflating its layout and binding the views by hand.
 * onCreateView looks up each required child in order. It builds PrivacyDialogueBinding only when
 * every child is present; otherwise it throws with the name of the first missing id. onViewCreated
 * then makes this sheet the click listener for Cancel and Done, and either one closes it.
 */
package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.PrivacyDialogueBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R

class PrivacyDialogue : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: PrivacyDialogueBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container. The root is later cast to ConstraintLayout, so
        // a layout with a different root type fails with a ClassCastException.
        val view = inflater.inflate(R.layout.layout_privacy_dialogue, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.actvCancel
        // Each lookup is cast to the expected widget type, so a view that is found but has another
        // type throws ClassCastException instead of being reported as missing.
        val actvCancel = ViewBindings.findChildViewById<View>(view, R.id.actvCancel) as AppCompatTextView?
        if (actvCancel != null) {
            missingId = R.id.actvDone
            val actvDone = ViewBindings.findChildViewById<View>(view, R.id.actvDone) as AppCompatTextView?
            if (actvDone != null) {
                missingId = R.id.line
                val line: View? = ViewBindings.findChildViewById<View>(view, R.id.line)
                if (line != null) {
                    missingId = R.id.rbEveryone
                    val rbEveryone = ViewBindings.findChildViewById<View>(view, R.id.rbEveryone) as RadioButton?
                    if (rbEveryone != null) {
                        missingId = R.id.rbMyContacts
                        val rbMyContacts = ViewBindings.findChildViewById<View>(view, R.id.rbMyContacts) as RadioButton?
                        if (rbMyContacts != null) {
                            // Reached only when all five views were found, so binding stays
                            // uninitialised whenever onCreateView throws.
                            binding = PrivacyDialogueBinding(
                                view as ConstraintLayout,
                                actvCancel,
                                actvDone,
                                line,
                                rbEveryone,
                                rbMyContacts,
                                13
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name. For example, if only
        // rbMyContacts is absent, every earlier lookup succeeds and the message names
        // rbMyContacts.
        val resourceName = view.resources.getResourceName(missingId)
        // The exception leaves onCreateView, so onViewCreated never runs and binding is never
        // read.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Cancel and Done both dismiss the sheet; the radio selection is not read here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.actvCancel -> {
                dismiss()
            }

            R.id.actvDone -> {
                dismiss()
            }
        }
    }

    /**
     * Relies on binding, which onCreateView assigns only after every required view was found.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only Cancel and Done get this listener, so they are the only ids onClick can receive.
        binding.actvCancel.setOnClickListener(this)
        binding.actvDone.setOnClickListener(this)
    }
}
