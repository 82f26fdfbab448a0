package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.v_2
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R

/**
 * A bottom sheet holding a name input and cancel and continue texts; only the cancel id gets an
 * action in onClick.
 */
class CreatePlayListDialogue : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: v_2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        R0(R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_create_play_list, container, false)
        // Look up each child view, keeping the id being looked up for the error message
        var missingId = R.id.acetName
        // Each lookup runs only if the previous one found its view. missingId is updated before
        // each lookup, so the error names the first id that is absent.
        val nameInput = c_2.c(R.id.acetName, view) as AppCompatEditText?
        if (nameInput != null) {
            missingId = R.id.actvCancel
            val cancelText = c_2.c(R.id.actvCancel, view) as AppCompatTextView?
            if (cancelText != null) {
                missingId = R.id.actvContinue
                val continueText = c_2.c(R.id.actvContinue, view) as AppCompatTextView?
                if (continueText != null) {
                    missingId = R.id.line
                    val line = c_2.c(R.id.line, view) as View?
                    if (line != null) {
                        // The layout root must be a ConstraintLayout; any other root type throws
                        // ClassCastException here.
                        binding = v_2(view as ConstraintLayout, nameInput, cancelText, continueText, line, 12)
                        return binding.h()
                    }
                }
            }
        }
        // Reached only when a child view is missing. For example, if acetName exists but
        // actvCancel does not, the message carries actvCancel's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * binding is always set here, because onCreateView either assigns it or throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.d as AppCompatTextView).setOnClickListener(this)
        (binding.e as AppCompatTextView).setOnClickListener(this)
    }

    /**
     * Any id other than actvCancel falls through with no effect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.actvCancel -> dismiss()
        }
    }

}
