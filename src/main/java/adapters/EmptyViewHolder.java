/*
 * Adds no views or behavior. The protected constructor limits creation to this package and
 * subclasses.
 */
package adapters;

import app.databinding.ConfirmationGenericBinding;

/*
 * Empty View Holder
 * */
public final class EmptyViewHolder extends BindingViewHolder {
    protected EmptyViewHolder(ConfirmationGenericBinding binding) {
        super(binding);
    }
}
