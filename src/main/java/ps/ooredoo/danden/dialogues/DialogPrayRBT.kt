/*
 * Shows a bottom sheet asking the user to subscribe to a prayer plan. A confirmation line names
 * the plan and its validity, and a deduction line gives the price with the currency; in each, that
 * value is bold and black. onCreateView inflates the layout, looks up every required child in
 * turn, and builds the binding or throws an error naming the first missing id. onViewCreated fills
 * both texts and routes Cancel and Subscribe to onClick, which dispatches by view id. Subscribe
 * runs the caller's callback and then closes the sheet.
 */
package ps.ooredoo.danden.dialogues

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.databinding.LayoutDialogPrayRbtSubscribeBinding
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R

/**
 * prayPlanName and the price are searched for in the formatted texts to place the spans;
 * prayPlanValidity may be null.
 */
class DialogPrayRBT(
    private val prayPlanName: String,
    private val prayPlanValidity: String?,
    private val prayPlanPrice: String,
    private val onSubscribeClicked: () -> Unit
) : BottomSheetDialogFragment(), View.OnClickListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this("", null, "", {})

    /**
     * Set only in onCreateView, and only once every required view has been found.
     */
    private lateinit var binding: LayoutDialogPrayRbtSubscribeBinding

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the returned root is attached by the fragment rather than
        // inside the inflate call.
        val root = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_dialog_pray_rbt_subscribe, container, false)
        // Id of the first required view that could not be found
        var missingId = R.id.actvCancelPrayRBT
        // Each lookup runs only if the one before it succeeded, and missingId is advanced just
        // before each lookup, so at the throw it holds the id of the lookup that failed.
        val actvCancelPrayRBT = ViewBindings.findChildViewById<View>(root, R.id.actvCancelPrayRBT) as AppCompatTextView?
        if (actvCancelPrayRBT != null) {
            missingId = R.id.actvChangePassword
            val actvChangePassword = ViewBindings.findChildViewById<View>(root, R.id.actvChangePassword) as AppCompatTextView?
            if (actvChangePassword != null) {
                missingId = R.id.actvSubscribeNow
                val actvSubscribeNow = ViewBindings.findChildViewById<View>(root, R.id.actvSubscribeNow) as AppCompatButton?
                if (actvSubscribeNow != null) {
                    missingId = R.id.line
                    // Kept as a plain View with no cast; only a non-null result is required.
                    val line = ViewBindings.findChildViewById<View>(root, R.id.line)
                    if (line != null) {
                        missingId = R.id.lyt_dialog_rbt_pray
                        val lytDialogRbtPray = ViewBindings.findChildViewById<View>(root, R.id.lyt_dialog_rbt_pray) as ConstraintLayout?
                        if (lytDialogRbtPray != null) {
                            missingId = R.id.prayRbtTextConfirmation
                            val prayRbtTextConfirmation =
                                ViewBindings.findChildViewById<View>(root, R.id.prayRbtTextConfirmation) as AppCompatTextView?
                            if (prayRbtTextConfirmation != null) {
                                missingId = R.id.prayRbtTextDeduction
                                val prayRbtTextDeduction =
                                    ViewBindings.findChildViewById<View>(root, R.id.prayRbtTextDeduction) as AppCompatTextView?
                                if (prayRbtTextDeduction != null) {
                                    // The arguments follow the binding constructor's order;
                                    // casting root to ConstraintLayout throws ClassCastException
                                    // if the layout's root is some other type.
                                    binding = LayoutDialogPrayRbtSubscribeBinding(
                                        root as ConstraintLayout,
                                        actvCancelPrayRBT,
                                        actvChangePassword,
                                        actvSubscribeNow,
                                        line,
                                        lytDialogRbtPray,
                                        prayRbtTextConfirmation,
                                        prayRbtTextDeduction
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the id into its
        // package:type/entry name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    override fun onClick(v: View?) {
        // Only the two views registered in onViewCreated use this listener; any other id, or a
        // null view, matches no branch and does nothing.
        when (v?.id) {
            R.id.actvCancelPrayRBT -> {
                dismiss()
            }

            R.id.actvSubscribeNow -> {
                // The callback runs before dismiss, while the fragment is still attached.
                onSubscribeClicked.invoke()
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getString formats its arguments like String.format, so a null validity is passed as an
        // empty string.
        val prayRbtText =
            getString(
                R.string.subscribtion_pray_rbt_text_confirmation,
                prayPlanName,
                prayPlanValidity?.lowercase().orEmpty()
            )

        // The price and currency are joined with a single space, and that same joined string is
        // searched for below and measured for the span end.
        val deductionText =
            getString(
                R.string.deduction_pray_rbt_text,
                "$prayPlanPrice ${getString(R.string.ils_text)}"
            )

        val prayRBTText = SpannableString(prayRbtText)
        val deductionPrayRBTText = SpannableString(deductionText)

        // Example: if prayPlanName "Fajr" starts at index 20, both spans cover [20, 24).
        val firstIndex = prayRbtText.indexOf(prayPlanName)
        val secondIndex = deductionText.indexOf("$prayPlanPrice ${getString(R.string.ils_text)}")

        // The let block ends with setSpan, which returns Unit, so the run branch runs only when
        // context is null.
        context?.let {

            prayRBTText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.black)),
                firstIndex,
                firstIndex + prayPlanName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            prayRBTText.setSpan(
                StyleSpan(Typeface.BOLD),
                firstIndex,
                firstIndex + prayPlanName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            deductionPrayRBTText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.black)),
                secondIndex,
                secondIndex + "$prayPlanPrice ${getString(R.string.ils_text)}".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            deductionPrayRBTText.setSpan(
                StyleSpan(Typeface.BOLD),
                secondIndex,
                secondIndex + "$prayPlanPrice ${getString(R.string.ils_text)}".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
            ?: run {
                // When detached, the sheet is closed, but the binding code below still runs and
                // sets the texts without spans.
                dismiss()
            }

        binding.apply {
            prayRbtTextConfirmation.text = prayRBTText
            prayRbtTextDeduction.text = deductionPrayRBTText

            // The fragment itself is the click listener, so both views share the one onClick
            // dispatch by id.
            actvCancelPrayRBT.setOnClickListener(this@DialogPrayRBT)
            actvSubscribeNow.setOnClickListener(this@DialogPrayRBT)
        }
    }
}
