package adapters;

/**
 * Holder of an album row; declares nothing of its own.
 */
public final class DefaultBindingHolder extends BindingHolder {
    protected DefaultBindingHolder(app.databinding.PromotionalTuneRecyclerItemBinding binding) {
        super(binding);
    }
}
