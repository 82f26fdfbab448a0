package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FaqItemBinding;

/**
 * A FAQ row of FaqAdapter, holding the row's binding.
 */
public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public final FaqItemBinding binding;

    public FaqViewHolder(FaqItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
