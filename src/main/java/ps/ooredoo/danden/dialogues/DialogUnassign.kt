/*
 * Shows a bottom sheet with an unassign prompt in which the contact's name is set in bold and a
 * fixed color. The view binding is built once, lazily, the first time bindingDelegate is read,
 * which happens in onCreateView. onViewCreated then formats the prompt around contactName
 * according to its script and the app language, marks the name with spans, and attaches the cancel
 * and confirm listeners with indexes 0 and 1. As in the other sheets, onCreate sets the theme and
 * closes a copy re-created from saved state.
 */
package ps.ooredoo.danden.dialogues

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.DialogUnassignBinding
import app.dialog.listeners.UnassignClickListener
import locale.LocaleHelper
import android.text.style.TypefaceSpan
import ps.ooredoo.danden.R
import java.util.regex.Pattern

class DialogUnassign(val contactName: String, val onUnassignClicked: () -> Unit) : BottomSheetDialogFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this("", {})

    /**
     * The layout is inflated with no parent, so the root's layout_* attributes from XML are not
     * applied. The lazy keeps this one binding for the life of the fragment object.
     */
    val bindingDelegate = lazy<DialogUnassignBinding> {
        val view = layoutInflater.inflate(R.layout.dialog_unassign, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.bt_confirm
        val confirmButton = ViewBindings.findChildViewById<View>(view, R.id.bt_confirm) as AppCompatButton?
        if (confirmButton != null) {
            id = R.id.tv_cancel
            val cancelText = ViewBindings.findChildViewById<View>(view, R.id.tv_cancel) as TextView?
            if (cancelText != null) {
                id = R.id.tv_unassign_message
                val messageText = ViewBindings.findChildViewById<View>(view, R.id.tv_unassign_message) as TextView?
                if (messageText != null) {
                    id = R.id.tv_unassign_title
                    val titleText = ViewBindings.findChildViewById<View>(view, R.id.tv_unassign_title) as TextView?
                    if (titleText != null) {
                        return@lazy DialogUnassignBinding(view as ConstraintLayout, confirmButton, cancelText, messageText, titleText)
                    }
                }
            }
        }
        // This is reached only when a lookup fails, and id then names the first view that was not
        // found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bindingDelegate.value.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val contactName = this.contactName
        // Names in Arabic script take the Arabic question mark
        val isArabic = Pattern.compile("[\u0600-\u06ff]").matcher(contactName).find()
        val currentLang = LocaleHelper.getLanguage()

        // For example, the name Sam in English gives Sam ?, while in any other language it gives
        // the mark, a space, Sam and a trailing space.
        val highlighted = if (currentLang == "en") {
            if (isArabic) "$contactName\u061f" else "$contactName ?"
        } else {
            if (isArabic) "$contactName \u061f" else "\u2e2e $contactName "
        }

        val unassignText = getString(R.string.unassign_prompt, highlighted)
        // indexOf takes the first match in the formatted prompt, so the spans start wherever the
        // name first appears, even if the prompt text itself contains it.
        val startIndex = unassignText.indexOf(contactName)
        val spannable = SpannableString(unassignText)

        // Bold the contact name using Rubik Bold
        val boldTypeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.rubik_bold), Typeface.NORMAL)
        // The span stops at length - 1, so the last character of the formatted text stays
        // unstyled. Both spans use the same range.
        spannable.setSpan(TypefaceSpan(boldTypeface), startIndex, unassignText.length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Color the contact name
        val context: Context = requireContext()
        val color = ContextCompat.getColor(context, R.color.charcoal_grey_4)
        spannable.setSpan(ForegroundColorSpan(color), startIndex, unassignText.length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        bindingDelegate.value.apply {

            tvUnassignMessage.text = spannable

            tvCancel.setOnClickListener(UnassignClickListener(this@DialogUnassign, 0))

            btConfirm.setOnClickListener(UnassignClickListener(this@DialogUnassign, 1))
        }
    }



}
