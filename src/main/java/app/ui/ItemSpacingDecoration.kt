package app.ui

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Space under each row of the search screen's result lists: kind 0 the tone/artist list, kind 1
 * the album list (both 8dp, from the fragment's display density).
 */
class ItemSpacingDecoration(private val fragment: Fragment, private val kind: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = (8 * fragment.resources.displayMetrics.density).toInt()
    }
}
