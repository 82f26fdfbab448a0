/*
 * Shows a bottom sheet with an image and a text taken from a string resource, and closes it three
 * seconds after onStart. A main-thread Handler holds one dismiss Runnable: onStart posts it, while
 * onStop and onDismiss remove it. onDismiss also runs the caller's callback each time the sheet is
 * dismissed.
 */
package ps.ooredoo.danden.dialogues

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mc.AlbumItemBinding
import ps.ooredoo.danden.R

/**
 * successfulTextId is a string resource id passed to setText, and imageId a drawable id; the
 * no-argument form passes 0 as the text id.
 */
class DialogSuccessful(
    private val successfulTextId: Int,
    private val imageId: Int = R.drawable.kindpng_5309736,
    private val onDismiss: () -> Unit = {}
) : BottomSheetDialogFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(0)

    private lateinit var binding: AlbumItemBinding

    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable { dismiss() }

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
        // Uses the fragment's layoutInflater rather than the inflater parameter.
        binding = AlbumItemBinding.inflate(layoutInflater, container)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The pending close is removed so that it cannot call dismiss again on a sheet that is
        // already closing.
        handler.removeCallbacks(dismissRunnable)

        onDismiss.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.ivHeader as AppCompatImageView).setImageResource(imageId)

        (binding.tvBody2 as AppCompatTextView).setText(successfulTextId)
    }

    override fun onStart() {
        super.onStart()
        // Posts the 3000 ms auto-close each time the sheet starts.
        handler.postDelayed(dismissRunnable, 3000)
    }

    override fun onStop() {
        super.onStop()
        // Removing the post while stopped keeps the timer from closing a sheet that is not
        // visible.
        handler.removeCallbacks(dismissRunnable)
    }
}
