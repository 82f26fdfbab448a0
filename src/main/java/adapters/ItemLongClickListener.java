/*
 * Long-click listener for playlist rows that arms dragging. A long press attaches a
 * DragTouchListener to the pressed view, and later move events on that view start the drag.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final PlaylistAdapter playerView;

    public final PlanViewHolder holder;

    public ItemLongClickListener(PlaylistAdapter playerView, PlanViewHolder planViewHolder) {
        this.playerView = playerView;
        this.holder = planViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(this.playerView, "this$0");
        Intrinsics.checkNotNullParameter(this.holder, "$holder");
        // The touch listener stays attached after this call and replaces any earlier one on the
        // view.
        view.setOnTouchListener(new DragTouchListener(this.playerView, this.holder));
        // Returning true consumes the long press.
        return true;
    }
}
