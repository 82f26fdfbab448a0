package adapters;

/**
 * Holds the single-tone row of the wishlist list; its item view is the binding root.
 */
public final class PlaceholderViewHolder2 extends BaseBindingViewHolder {
    public PlaceholderViewHolder2(app.databinding.ItemTuneHorizontalWishlistBinding binding) {
        super(binding);
    }
}
