/*
 * Generic confirm-or-cancel bottom sheet that shows a title and a body, themed with
 * CustomBottomSheetDialogTheme. Clicks on its cancel and confirm views go to
 * ConfirmationClickListener with codes 0 and 1. That listener receives the dialog itself, and
 * listener is public, so the GenericConfirmListener passed in is reachable from it.
 */
package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogConfirmationGenericBinding
import callbacks.GenericConfirmListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dialog.listeners.ConfirmationClickListener
import ps.ooredoo.danden.R

class DialogConfirmationGeneric(private val title: String?, private val body: String?, val listener: GenericConfirmListener)
    : BottomSheetDialogFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(null, null, object : GenericConfirmListener { override fun onConfirm() {}; override fun onCancel() {} })

    private lateinit var binding : DialogConfirmationGenericBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // setStyle runs in onCreate because the style is read when the dialog window is built,
        // which happens later in the fragment's lifecycle.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with attachToRoot false leaves attaching to the fragment, and bind then ties
        // the binding's fields to that view.
        binding = DialogConfirmationGenericBinding.bind(LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_confirmation_generic, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // A null title or body, as in the no-argument form, just leaves that text view empty.
            tvTitles.text = title
            tvBody.text = body
            tvCancel.setOnClickListener(ConfirmationClickListener(this@DialogConfirmationGeneric, 0))
            tvConfirm.setOnClickListener(ConfirmationClickListener(this@DialogConfirmationGeneric, 1))
        }
    }

    companion object { const val DEFAULT_POSITION = 0 }
}
