/*
 * Row holder for a ConstraintItemBinding: the ConstraintLayout root becomes the item view, and the
 * binding is kept so code can reach its children.
 */
package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConstraintItemBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintItemBinding binding;
    public ConstraintViewHolder(final ConstraintItemBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
    }
}
