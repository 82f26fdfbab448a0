package adapters;

/**
 * Passes a null binding, and the base constructor calls getRoot() on it.
 */
public final class PlaceholderViewHolder extends BaseBindingViewHolder {
    protected PlaceholderViewHolder() { super(null); }
}
