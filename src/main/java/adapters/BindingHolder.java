package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTuneHorizontalWishlistBinding;

/**
 * Base for holders of the horizontal wish-list tune binding; itemView is always that binding's
 * root.
 */
public abstract class BindingHolder extends RecyclerView.ViewHolder {

    public final ItemTuneHorizontalWishlistBinding binding;

    public BindingHolder(ItemTuneHorizontalWishlistBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
