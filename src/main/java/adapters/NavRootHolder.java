/*
 * Wraps an ItemTuneSelectionBinding for a RecyclerView row, exposing the binding so an adapter can
 * reach its views.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTuneSelectionBinding;

public final class NavRootHolder extends RecyclerView.ViewHolder {

    public final ItemTuneSelectionBinding navigator;

    /**
     * Keeps the binding whose root became itemView.
     */
    public NavRootHolder(ItemTuneSelectionBinding binding) {
        super(binding.getRoot());
        this.navigator = binding;
    }

}
