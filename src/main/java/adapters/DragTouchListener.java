/*
 * Touch listener that turns a finger move on a playlist row into a drag. On a move event it
 * reaches the FragmentPlaylist registered as the adapter's listener and asks it to start dragging
 * the stored holder. ItemLongClickListener installs it, so dragging only becomes possible after a
 * long press on the row.
 */
package adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.fragments.FragmentPlaylist;

public final class DragTouchListener implements View.OnTouchListener {
    public final PlaylistAdapter playerView;

    public final PlanViewHolder holder;

    /**
     * Both references are kept so that onTouch can reach the fragment through the adapter and pass
     * it this row's holder.
     */
    public DragTouchListener(PlaylistAdapter playerView, PlanViewHolder planViewHolder) {
        this.playerView = playerView;
        this.holder = planViewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(this.playerView, "this$0");
        Intrinsics.checkNotNullParameter(this.holder, "$holder");
        // A move event starts dragging the row through the playlist's touch helper
        if (motionEvent.getAction() == 2) {
            // The listener is the FragmentPlaylist that owns the touch helper.
            FragmentPlaylist fragmentPlaylist = (FragmentPlaylist) this.playerView.getListener();
            // Dereferences the fragment, so a null listener fails here with a
            // NullPointerException.
            fragmentPlaylist.getClass();
            ItemTouchHelper touchHelper = fragmentPlaylist.touchHelper;
            // The touch helper is a late-set property of the fragment. If it was never assigned,
            // the call below throws instead of starting a drag, and the following throw is never
            // reached.
            if (touchHelper != null) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                fragmentPlaylist.onStartDrag(viewHolder);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("touchHelper");
                throw null;
            }
        }
        // Every event is consumed, including down and up, so the view's own click handling does
        // not run while this listener is attached.
        return true;
    }
}
