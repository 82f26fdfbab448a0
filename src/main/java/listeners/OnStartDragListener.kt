package listeners

import androidx.recyclerview.widget.RecyclerView

/**
 * A playlist row asks its screen to start dragging it (the screen owns the ItemTouchHelper).
 */
interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
