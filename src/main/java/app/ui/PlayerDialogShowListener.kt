/*
 * When a bottom-sheet player dialog is shown, resizes its content layout to 99% of the screen
 * height. It then opens the sheet fully expanded, with a peek height equal to that new height, so
 * the sheet appears almost full-screen.
 */
package app.ui

import android.content.DialogInterface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ps.ooredoo.danden.R
import ps.ooredoo.danden.fragments.FragmentPlayer

class PlayerDialogShowListener(val player: FragmentPlayer) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Assumes the dialog is a BottomSheetDialog; any other dialog fails this cast with
        // ClassCastException.
        val dialog = di as BottomSheetDialog
        val bottomSheetInternal: View =
            dialog.findViewById<View>(ps.ooredoo.danden.R.id.design_bottom_sheet)!!
        val displayMetrics = player.requireActivity().resources.displayMetrics
        val height = displayMetrics.heightPixels
        val containerView: ConstraintLayout? = dialog.findViewById(R.id.lyt_player_dialog)
        val layoutParams = containerView!!.layoutParams as ConstraintLayout.LayoutParams
        // Truncates toward zero; for example, a 2000 px tall display gives a height of 1980 px.
        layoutParams.height = (height * 0.99).toInt()
        val newHeight = layoutParams.height
        containerView.layoutParams = layoutParams
        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED)
        // Peek height equals the content height, so even the collapsed state shows the whole
        // layout.
        BottomSheetBehavior.from(bottomSheetInternal).setPeekHeight(newHeight)
    }
}
