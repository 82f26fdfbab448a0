package adapters;

/**
 * Creates a holder with no binding by passing null to the base.
 */
public final class PlaceholderViewHolder2 extends BaseBindingViewHolder {
    protected PlaceholderViewHolder2() {
        super(null);
    }
}
