package adapters;

import android.view.View;

import com.google.android.material.datepicker.c_2;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final com.google.android.exoplayer2.ui.z_2 playerView;

    public final PlanViewHolder holder;

    public ItemLongClickListener(com.google.android.exoplayer2.ui.z_2 playerView, PlanViewHolder planViewHolder) {
        this.playerView = playerView;
        this.holder = planViewHolder;
    }

    /**
     * Each long press installs a new drag touch listener on the view, replacing any earlier one.
     * Returning true consumes the long press.
     */
    @Override
    public final boolean onLongClick(View view) {
        c_2.j("this$0", this.playerView);
        c_2.j("$holder", this.holder);
        view.setOnTouchListener(new DragTouchListener(this.playerView, this.holder));
        return true;
    }
}
