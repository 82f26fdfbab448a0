package adapters;

import android.view.View;

import ps.ooredoo.danden.models.FaqBO;

/**
 * Tapping a FAQ question opens or closes its answer: the shown item's expanded flag flips and its
 * row is bound again.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final FaqAdapter adapter;
    public final int position;

    public ExpandClickListener(FaqAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FaqBO item = adapter.filteredList.get(position);
        item.setExpanded(!item.isExpanded());
        adapter.notifyItemChanged(position);
    }
}
