package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.z_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R

/**
 * Bottom sheet with two radio choices and Cancel/Done buttons.
 */
class PrivacyDialogue : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: z_2

    override fun l0(savedInstanceState: Bundle?) {
        super.l0(savedInstanceState)
        R0(R.style.CustomBottomSheetDialogTheme)
    }

    override fun m0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_privacy_dialogue, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.actvCancel
        val actvCancel = c_2.c(R.id.actvCancel, view) as AppCompatTextView?
        if (actvCancel != null) {
            missingId = R.id.actvDone
            val actvDone = c_2.c(R.id.actvDone, view) as AppCompatTextView?
            if (actvDone != null) {
                missingId = R.id.line
                val line: View? = c_2.c(R.id.line, view)
                if (line != null) {
                    missingId = R.id.rbEveryone
                    val rbEveryone = c_2.c(R.id.rbEveryone, view) as RadioButton?
                    if (rbEveryone != null) {
                        missingId = R.id.rbMyContacts
                        val rbMyContacts = c_2.c(R.id.rbMyContacts, view) as RadioButton?
                        if (rbMyContacts != null) {
                            // Reached only when all five views were found, so binding stays
                            // uninitialised whenever m0 throws.
                            binding = z_2(
                                view as ConstraintLayout,
                                actvCancel,
                                actvDone,
                                line,
                                rbEveryone,
                                rbMyContacts,
                                13
                            )
                            return binding.m()
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null. For example, if actvDone
        // is absent, the message names actvDone, not actvCancel.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Cancel and Done both run N0(); the radio selection is not read here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.actvCancel -> {
                N0()
            }

            R.id.actvDone -> {
                N0()
            }
        }
    }

    /**
     * Relies on binding, which m0 assigns only after every required view was found.
     */
    override fun y0(view: View, savedInstanceState: Bundle?) {
        (binding.c as AppCompatTextView).setOnClickListener(this)
        (binding.d as AppCompatTextView).setOnClickListener(this)
    }
}
