/*
 * Base list row holder whose item view is the root of a horizontal wishlist item binding;
 * subclasses reach the row's child views through the binding it keeps.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTuneHorizontalWishlistBinding;

public abstract class BaseBindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemTuneHorizontalWishlistBinding binding;

    public BaseBindingViewHolder(ItemTuneHorizontalWishlistBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
