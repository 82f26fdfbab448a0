/*
 * Shows a bottom sheet with an image and one body line confirming a plan action; part of that line
 * is bold and black, and the sheet closes by itself after three seconds. The body comes either
 * from a gift-sent format string filled with planName, or from a fixed prefix followed by
 * successfulText and a period. A single main-thread Handler holds one dismiss Runnable. onStart
 * arms it, and onStop and onDismiss cancel it. onDismiss then runs the caller's callback unless
 * the state has already been saved.
 */
package ps.ooredoo.danden.dialogues

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mc.AlbumItemBinding
import ps.ooredoo.danden.R

/**
 * successfulText is read only when useFormattedText is false, and planName only when it is true; a
 * null planName leaves the formatted text without highlighting.
 */
class DialogPlanSuccessful(
    private val successfulText: String,
    private val useFormattedText: Boolean = false,
    private val imageResId: Int = R.drawable.kindpng_5309736,
    private val planName: String? = "",
    private val onDismiss: () -> Unit = {}
) : BottomSheetDialogFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this("")

    // Assigned in onCreateView and read in onViewCreated; any read before onCreateView throws
    // because the property is lateinit.
    private lateinit var binding: AlbumItemBinding

    private val handler = Handler(Looper.getMainLooper())
    // The same Runnable instance is both posted and removed, so removeCallbacks cancels exactly
    // the pending auto-close and nothing else.
    private val dismissRunnable = Runnable { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Removing first leaves only one pending close, so each start restarts the 3000 ms
        // countdown instead of stacking a second one.
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, 3000)
    }

    override fun onStop() {
        // Cancelling while stopped keeps a hidden sheet from being closed by the timer; onStart
        // arms it again on return.
        handler.removeCallbacks(dismissRunnable)
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AlbumItemBinding.inflate(LayoutInflater.from(requireContext()), container)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        handler.removeCallbacks(dismissRunnable)
        // A teardown after the screen's state was saved (a rotation) is no close by the timer or
        // the user, and a callback's own dismiss would throw then.
        if (isStateSaved) return

        onDismiss.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.ivHeader as AppCompatImageView).setImageResource(imageResId)
        // Formatted example: with planName "Gold", the gift string's placeholder is replaced by
        // "Gold", and the span is later placed wherever "Gold" appears.
        val text2 = when (useFormattedText) {
            true -> {
                String.format(
                    getString(R.string.gift_has_been_sent_successfully),
                    planName
                )
            }

            // Unformatted example: prefix "Done no" and successfulText "12" give "Done no 12.".
            false -> getString(R.string.RBT_Plan_has_been_successfully_activated_no) + " " + successfulText + '.'
        }

        (binding.tvBody2 as AppCompatTextView).apply {
            val spannable = SpannableString(text2)
            // The prefix length is also the index of the space that follows it, so the highlight
            // starts at that space.
            val firstColorIndex =
                getString(R.string.RBT_Plan_has_been_successfully_activated_no).length
            // Highlights the plan name, or everything after the fixed prefix
            val firstStartIndex =
                if (useFormattedText) planName?.let { text2.indexOf(it) } else firstColorIndex

            // Ending at length - 1 leaves the trailing period unstyled: in "Done no 12." (length
            // 11) the span is [7, 10), covering " 12". An empty planName gives an empty span at
            // index 0.
            val firstEndIndex =
                if (useFormattedText) firstStartIndex?.plus(planName?.length ?: 0) else text2.length - 1

            // Both values can be null only in the formatted branch with a null planName; the text
            // is then set without spans.
            if (firstStartIndex != null && firstEndIndex != null) {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    firstStartIndex,
                    firstEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.black)
                    ),
                    firstStartIndex,
                    firstEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Inside apply, text is the text view's own property, so the spans go to the screen
            // here.
            text = spannable
        }

        // onViewCreated runs before onStart, which removes this post and posts it again, so one
        // timer is left pending.
        handler.postDelayed(dismissRunnable, 3000)
    }
}
