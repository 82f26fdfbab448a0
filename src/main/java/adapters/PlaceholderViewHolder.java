package adapters;

/**
 * Holds the album row of the wishlist list; its item view is the binding root.
 */
public final class PlaceholderViewHolder extends BaseBindingViewHolder {
    public PlaceholderViewHolder(app.databinding.ItemTuneHorizontalWishlistBinding binding) { super(binding); }
}
