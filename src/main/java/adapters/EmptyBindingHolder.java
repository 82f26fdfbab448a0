/*
 * Holds a promotional tune row binding; adds nothing to BindingHolder.
 */
package adapters;

public final class EmptyBindingHolder extends BindingHolder {
    protected EmptyBindingHolder(app.databinding.PromotionalTuneRecyclerItemBinding binding) {
        super(binding);
    }
}
