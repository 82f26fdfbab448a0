/*
 * Shows a bottom sheet that confirms unsubscribing from a tone. The title, prompt, notice and
 * button text are chosen from isUnsubscribe, which is fixed at true. The prompt comes from
 * setHighlightedNotice, which puts the quoted tone name into a string resource. It then styles the
 * text from that name onward with a bold font and a grey colour.
 */
package ps.ooredoo.danden.dialogues

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R
import app.databinding.LayoutDialogDeactivateSubscriptionBinding
import ps.ooredoo.danden.fragments.FragmentTunesSubscription
import spans.CustomTypefaceSpan

/**
 * Confirmation sheet for unsubscribing from toneName. Confirming calls
 * tunesListener.unsubscribeSelected() and then dismisses. Cancel only dismisses.
 */
class DialogDeactivateSubscription(
    private val tunesListener: FragmentTunesSubscription,
    private val toneName: String
) : BottomSheetDialogFragment(), View.OnClickListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(FragmentTunesSubscription(), "")

    private lateinit var binding: LayoutDialogDeactivateSubscriptionBinding
    /**
     * Never changes, so every conditional in onViewCreated takes its first branch. For the prompt
     * and the notice, both branches give the same value anyway.
     */
    private val isUnsubscribe: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = LayoutDialogDeactivateSubscriptionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // set click listener
        binding.acbDeactivateUnSuspend.setOnClickListener(this)
        binding.actvCancelDeactivateSuspend.setOnClickListener(this)
        // make changes on screen according to condition
        binding.actvUnSuspendSubscriptionTitle.text =
            if (isUnsubscribe) getString(R.string.text_unsubscribe)
            else getString(R.string.text_deactivate)
        // prompt
        binding.actvPromptUnSuspendSubtitleOne.text =
            if (isUnsubscribe) setHighlightedNotice()
            else setHighlightedNotice()
        // notice
        binding.actvNoticeDeactivateUnsuspendSubtitleTwo.text =
            if (isUnsubscribe) getString(R.string.text_deactivate_notice)
            else getString(R.string.text_deactivate_notice)
        // btn text
        binding.acbDeactivateUnSuspend.text =
            if (isUnsubscribe) getString(R.string.text_unsubscribe)
            else getString(R.string.text_deactivate)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.acbDeactivateUnSuspend -> {
                // The listener runs before dismiss, while the sheet is still attached.
                tunesListener.unsubscribeSelected()
                dismiss()
            }
            R.id.actvCancelDeactivateSuspend -> {
                dismiss()
            }
        }
    }

    private fun setHighlightedNotice(): SpannableString {
        // If toneName is Sunrise, highlightString is "\"Sunrise\"", quotes included, and it is the
        // argument passed into the prompt resource.
        val highlightString = "\"$toneName\""
        val fullText = getString(R.string.text_deactivate_prompt, highlightString)
        // Finds the first occurrence of the quoted name in the formatted text. Both spans start
        // there.
        val highlightStart1 = fullText.indexOf(highlightString)

        val spannable = SpannableString(fullText)
        // Despite its name, this holds the rubik_bold font, created with Typeface.NORMAL style.
        val typefaceRegular =
            Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.rubik_bold), Typeface.NORMAL)
        // Apply the bold typeface to the quoted tone name
        spannable.setSpan(
            CustomTypefaceSpan(
                typefaceRegular
            ),
            highlightStart1,
            fullText.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Uses the same range as the typeface span. The end index is exclusive, so with a
        // 30-character text and the name at index 10, both spans cover indices 10 to 28 and the
        // last character stays unstyled.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                R.color.charcoal_grey_4)),
            highlightStart1,
            fullText.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }
}
