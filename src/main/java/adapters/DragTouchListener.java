package adapters;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.fragments.FragmentPlaylist;

/**
 * Starts a drag of the row through the playlist's ItemTouchHelper. It always returns true, so the
 * row gets no other touch handling while this listener is set.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final com.google.android.exoplayer2.ui.z_2 playerView;

    public final PlanViewHolder holder;

    public DragTouchListener(com.google.android.exoplayer2.ui.z_2 playerView, PlanViewHolder planViewHolder) {
        this.playerView = playerView;
        this.holder = planViewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(this.playerView, "this$0");
        Intrinsics.checkNotNullParameter(this.holder, "$holder");
        // A move event starts dragging the row through the playlist's touch helper
        if (motionEvent.getAction() == 2) {
            // P must hold a FragmentPlaylist, or the cast throws.
            FragmentPlaylist fragmentPlaylist = (FragmentPlaylist) this.playerView.P;
            fragmentPlaylist.getClass();
            ItemTouchHelper touchHelper = fragmentPlaylist.touchHelper;
            if (touchHelper != null) {
                RecyclerView.ViewHolder viewHolder = this.holder;
                // The row must be a direct child of the list the helper controls. If it is not, an
                // error is only logged and no drag starts.
                if (viewHolder.itemView.getParent() != touchHelper.o) {
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    // The previous tracker is recycled before a new one is obtained so that it is
                    // not leaked.
                    VelocityTracker velocityTracker = touchHelper.q;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    touchHelper.q = VelocityTracker.obtain();
                    touchHelper.g = 0.0f;
                    touchHelper.f = 0.0f;
                    touchHelper.o(viewHolder, 2);
                }
            } else {
                // A missing touch helper ends in an exception instead of being ignored.
                Intrinsics.throwUninitializedPropertyAccessException("touchHelper");
                throw null;
            }
        }
        return true;
    }
}
