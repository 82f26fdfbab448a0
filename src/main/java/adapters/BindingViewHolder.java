/*
 * Base holder keeping a generic confirmation binding, whose root becomes itemView. Subclasses
 * reach its views through binding.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConfirmationGenericBinding;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ConfirmationGenericBinding binding;

    public BindingViewHolder(ConfirmationGenericBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
