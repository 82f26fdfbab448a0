/*
 * Shows a confirmation bottom sheet. Its message is built from plain text and bold fragments
 * parsed as HTML, and its contact link and action button are handed to separate click handlers.
 */
package ps.ooredoo.danden.dialogues

import adapters.ActivateStatusClickListener
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AreYouSureDialogBinding
import handlers.ContactClickHandler
import ps.ooredoo.danden.R
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment

class ActivateStatusDialogue : BaseBottomSheetFragment() {
    lateinit var binding: AreYouSureDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_activate_status_dialogue, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigning the text first and then appending keeps the bold spans from Html.fromHtml, so
        // the sentence is assembled strictly in this order.
        binding.cancelText.text = "Are you sure you want to activate the \n"
        binding.cancelText.append(Html.fromHtml("<b> Weekly Plan</b>", Html.FROM_HTML_MODE_LEGACY))
        binding.cancelText.append(" valid for 7 days")
        val text = Html.fromHtml("<b>7.00 ILS</b>", Html.FROM_HTML_MODE_LEGACY)
        binding.areYouSureText.text = text
        binding.areYouSureText.append(" will be deducted from\n your balance")
        // The contact handler receives the code 12, the fragment and the binding, so it can reach
        // the dialog's views.
        binding.areYouSureText2.setOnClickListener(ContactClickHandler(12, this, binding))
        // This listener is built from the code 1 alone and gets no reference to the dialog.
        binding.actionButton.setOnClickListener(ActivateStatusClickListener(1))

    }

}
