/*
 * Shows a bottom sheet of three radio buttons for picking a search type as "TONE", "ALBUM" or
 * "ARTIST". onCreateView builds the binding by hand from the inflated layout. onViewCreated checks
 * the button matching currentType, keeps currentType in step with the radio group and wires the
 * two text actions. The selection only reaches the caller through the Filter action.
 */
package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.DialogFilterByTypeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.radiobutton.MaterialRadioButton
import ps.ooredoo.danden.R

/**
 * currentType picks the initially checked button and is then overwritten by the user's choice.
 * Filter passes the chosen type to onTypeSelected; cancel only closes the sheet.
 */
class DialogFilterSearch(
    var currentType: String = "", val onTypeSelected: ((String) -> Unit)? = null
) : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView; onViewCreated reads it and would throw if that assignment had
     * not happened.
     */
    lateinit var binding: DialogFilterByTypeBinding

    companion object {
        const val DEFAULT_FILTER = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is built so the custom bottom sheet theme applies.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_filter_by_type, container, false)
        // Each child is looked up in turn; the first missing id is reported
        var missingId = R.id.rb_album
        val rbAlbum = ViewBindings.findChildViewById<View>(view, R.id.rb_album) as RadioButton?
        if (rbAlbum != null) {
            missingId = R.id.rb_artist
            val rbArtist = ViewBindings.findChildViewById<View>(view, R.id.rb_artist) as RadioButton?
            if (rbArtist != null) {
                missingId = R.id.rb_tone
                // rb_tone is cast to MaterialRadioButton while the other two use RadioButton;
                // MaterialRadioButton is a RadioButton subclass, so the group treats all three
                // alike.
                val rbTone = ViewBindings.findChildViewById<View>(view, R.id.rb_tone) as MaterialRadioButton?
                if (rbTone != null) {
                    missingId = R.id.rg_search_type
                    val rgSearchType = ViewBindings.findChildViewById<View>(view, R.id.rg_search_type) as RadioGroup?
                    if (rgSearchType != null) {
                        missingId = R.id.tv_cancel
                        val tvCancel = ViewBindings.findChildViewById<View>(view, R.id.tv_cancel) as AppCompatTextView?
                        if (tvCancel != null) {
                            missingId = R.id.tv_filter
                            val tvFilter = ViewBindings.findChildViewById<View>(view, R.id.tv_filter) as AppCompatTextView?
                            if (tvFilter != null) {
                                missingId = R.id.tv_filter_by_type
                                val tvFilterByType = ViewBindings.findChildViewById<View>(view, R.id.tv_filter_by_type) as AppCompatTextView?
                                if (tvFilterByType != null) {
                                    missingId = R.id.v_line
                                    val vLine: View? = ViewBindings.findChildViewById<View>(view, R.id.v_line)
                                    if (vLine != null) {
                                        // Reached only when all eight children were found; the
                                        // root must be a ConstraintLayout or the cast throws
                                        // ClassCastException.
                                        binding = DialogFilterByTypeBinding(
                                            view as ConstraintLayout, rbAlbum, rbArtist, rbTone,
                                            rgSearchType, tvCancel, tvFilter, tvFilterByType, vLine
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first failed lookup; if rb_tone is absent, for example,
        // the message names rb_tone and none of the later ids.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any other value, including the default empty string, leaves every button as the layout
        // sets it, and currentType keeps that value until the user picks one.
        when (currentType) {
            "TONE" -> (binding.rbTone as MaterialRadioButton).isChecked = true
            "ALBUM" -> (binding.rbAlbum as RadioButton).isChecked = true
            "ARTIST" -> (binding.rbArtist as RadioButton).isChecked = true
        }
        (binding.tvCancel as AppCompatTextView).setOnClickListener { dismiss() }
        (binding.tvFilter as AppCompatTextView).setOnClickListener { onTypeSelected?.invoke(currentType);dismiss() }

        (binding.rgSearchType as RadioGroup).setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
            when (radioGroup.checkedRadioButtonId) {
                // An id other than these three leaves currentType as it was.
                R.id.rb_tone -> currentType = "TONE"
                R.id.rb_album -> currentType = "ALBUM"
                R.id.rb_artist -> currentType = "ARTIST"
            }
        }
    }
}
