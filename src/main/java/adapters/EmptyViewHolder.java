package adapters;

/*
 * Empty View Holder
 * */
public final class EmptyViewHolder extends BindingViewHolder {
    /**
     * The class is final, so a protected constructor lets only code in this package create it.
     */
    protected EmptyViewHolder() {
        super(null);
    }
}
