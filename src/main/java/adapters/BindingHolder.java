package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PromotionalTuneRecyclerItemBinding;

/**
 * Base for holders of a promotional tune row binding; itemView is always that binding's root.
 */
public abstract class BindingHolder extends RecyclerView.ViewHolder {

    public final PromotionalTuneRecyclerItemBinding binding;

    public BindingHolder(PromotionalTuneRecyclerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
