/*
 * Sizes dialogs when they first appear, choosing what to do by the integer mode given at
 * construction. For the bottom-sheet modes, it reads the screen height from the listener's
 * activity and gives the dialog's root layout a fixed height. It then expands the sheet and sets
 * the peek height to that same height. For mode 1 it instead posts a DismissRunnable for the
 * listener, which is itself the dialog. The listener's class must match the mode, or the casts
 * fail.
 */
package app.dialog.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.DialogAllPlans
import ps.ooredoo.danden.dialogues.ScheduleDialog
import ps.ooredoo.danden.dialogues.ScheduleDialogNew
import runnables.DismissRunnable

class DialogShowListener(listener: View.OnCreateContextMenuListener, mode: Int) : DialogInterface.OnShowListener {
    /**
     * Its concrete class must match mode, because onShow casts it without checking and a mismatch
     * throws ClassCastException.
     */
    val listener: View.OnCreateContextMenuListener
    // 0: DialogAllPlans, 1: a plain Dialog, 2: ScheduleDialog, otherwise ScheduleDialogNew
    val mode: Int
    init {
        this.listener = listener
        this.mode = mode
    }

    /**
     * Runs after the dialog window is shown, so findViewById can already reach the sheet and
     * layout views.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        var dialog: Dialog? = null
        when (mode) {
            0 -> {
                // The cast and the lookups below require a material BottomSheetDialog.
                // design_bottom_sheet is the sheet container that holds BottomSheetBehavior, which
                // from() needs.
                dialog = dialogInterface as BottomSheetDialog
                val sf: BottomSheetDialog
                sf = dialog
                val view = sf.findViewById<View>(R.id.design_bottom_sheet) as View
                val context = (listener as DialogAllPlans).requireActivity()
                val displayMetrics = context.resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels
                val sf2: BottomSheetDialog
                sf2 = dialog
                val view2 = sf2.findViewById<View>(R.id.lyt_all_plans_dialog) as ConstraintLayout
                val params = view2.layoutParams as ConstraintLayout.LayoutParams
                // This makes the layout nearly full height: on a 2000 px tall screen it becomes
                // 1980 px.
                params.height = (screenHeight * 0.99).toInt()
                val x = params.height
                view2.layoutParams = params
                val bottomSheetDialog = BottomSheetBehavior.from(view)
                bottomSheetDialog.setState(BottomSheetBehavior.STATE_EXPANDED)
                // The peek height equals the content height, so even the collapsed sheet shows all
                // of the layout.
                BottomSheetBehavior.from(view).setPeekHeight(x)
                return
            }
            1 -> {
                // Handler() binds to the calling thread's looper, so the posted work runs only
                // after this callback returns.
                val handler = Handler()
                dialog = listener as Dialog
                val toast_dialog: Dialog
                toast_dialog = dialog
                handler.post(DismissRunnable(10, toast_dialog))
                return
            }
            2 -> {
                dialog = dialogInterface as BottomSheetDialog
                val sf: BottomSheetDialog
                sf = dialog
                val view = sf.findViewById<View>(R.id.design_bottom_sheet) as View
                val context = (listener as ScheduleDialog).requireActivity()
                val displayMetrics = context.resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels
                val sf2: BottomSheetDialog
                sf2 = dialog
                val view2 = sf2.findViewById<View>(R.id.lyt_schedule_dialog) as LinearLayout
                val params = view2.layoutParams as FrameLayout.LayoutParams
                // The schedule sheets take 80% of the screen, so 2000 px gives 1600 px. The
                // layout's parent must use FrameLayout.LayoutParams, or the cast throws.
                params.height = (screenHeight * 0.8).toInt()
                val x = params.height
                view2.layoutParams = params
                val bottomSheetDialog = BottomSheetBehavior.from(view)
                bottomSheetDialog.setState(BottomSheetBehavior.STATE_EXPANDED)
                BottomSheetBehavior.from(view).setPeekHeight(x)
                return
            }
            else -> {
                // This is the same as mode 2, except the listener is cast to ScheduleDialogNew.
                dialog = dialogInterface as BottomSheetDialog
                val sf: BottomSheetDialog
                sf = dialog
                val view = sf.findViewById<View>(R.id.design_bottom_sheet) as View
                val context = (listener as ScheduleDialogNew).requireActivity()
                val displayMetrics = context.resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels
                val sf2: BottomSheetDialog
                sf2 = dialog
                val view2 = sf2.findViewById<View>(R.id.lyt_schedule_dialog) as LinearLayout
                val params = view2.layoutParams as FrameLayout.LayoutParams
                params.height = (screenHeight * 0.8).toInt()
                val x = params.height
                view2.layoutParams = params
                val bottomSheetDialog = BottomSheetBehavior.from(view)
                bottomSheetDialog.setState(BottomSheetBehavior.STATE_EXPANDED)
                BottomSheetBehavior.from(view).setPeekHeight(x)
                return
            }
        }
    }
}
