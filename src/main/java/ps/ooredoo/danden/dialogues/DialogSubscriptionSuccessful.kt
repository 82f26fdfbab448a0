/*
 * Shows a bottom sheet confirming a subscription with two HTML lines: the plan name followed by an
 * activation phrase, and the price followed by a deduction phrase. The leading value in each line
 * is bold and set in a fixed color. onCreateView finds each required child in turn and builds the
 * binding, or throws an error naming the first id it could not find. A single main-thread dismiss
 * Runnable closes the sheet three seconds after onStart; onStop and onDismiss cancel it. onDismiss
 * then runs the callback unless the state has already been saved.
 */
package ps.ooredoo.danden.dialogues

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mc.AlbumItemBinding
import ps.ooredoo.danden.R

class DialogSubscriptionSuccessful(
    val planName: String,
    val planPrice: String,
    val onDismissCallback: () -> Unit
) : BottomSheetDialogFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this("", "", {})

    /**
     * Assigned only in onCreateView when all three views are found; read in onViewCreated.
     */
    private lateinit var binding: AlbumItemBinding

    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Removing first keeps a single pending close, so the 3000 ms countdown restarts on each
        // start.
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, 3000)
    }

    override fun onStop() {
        // Cancelled before super so a stopped sheet is not closed in the background; onStart arms
        // it again.
        handler.removeCallbacks(dismissRunnable)
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = LayoutInflater.from(requireContext()).inflate(
            R.layout.dialog_subscription_successfull, container, false
        )
        // Id of the first required view that could not be found
        var missingId = R.id.iv_header
        // missingId is set before each lookup, so the throw reports the view whose lookup returned
        // null.
        val ivHeader = ViewBindings.findChildViewById<View>(root, R.id.iv_header) as ImageView?
        if (ivHeader != null) {
            missingId = R.id.tvBody
            val tvBody = ViewBindings.findChildViewById<View>(root, R.id.tvBody) as AppCompatTextView?
            if (tvBody != null) {
                missingId = R.id.tvBody2
                val tvBody2 = ViewBindings.findChildViewById<View>(root, R.id.tvBody2) as AppCompatTextView?
                if (tvBody2 != null) {
                    // Casting root to ConstraintLayout throws ClassCastException if the inflated
                    // layout's root is another type.
                    binding = AlbumItemBinding(root as ConstraintLayout, ivHeader, tvBody, tvBody2, 13)
                    return binding.root
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        handler.removeCallbacks(dismissRunnable)
        // A teardown after the screen's state was saved (a rotation) is no close by the timer or
        // the user, and a callback's own dismiss would throw then.
        if (isStateSaved) return

        onDismissCallback.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The plan name and the Plan string go inside the bold, colored font tag, and the
        // activation phrase follows outside it after a space.
        val body1 =
            "<b><font color=#3f3f41>$planName ${getString(R.string.Plan)}</font></b> ${
                getString(
                    R.string.RBT_Plan_has_been_successfully_activated
                )
            }"

        // The literal "Rb" follows the price inside the bold tag, for example "15 Rb".
        val body2 =
            "<b><font color=#3f3f41>$planPrice Rb</font></b> ${getString(R.string.were_deducted_from_yout_balance)}"

        // Html.fromHtml turns the b and font tags into bold and color spans on each text view.
        binding.apply {
            (tvBody as AppCompatTextView).text = Html.fromHtml(body1)

            (tvBody2 as AppCompatTextView).text = Html.fromHtml(body2)
        }

        // onViewCreated runs before onStart, which removes this post and posts it again, leaving
        // one timer pending.
        handler.postDelayed(dismissRunnable, 3000)
    }
}
