package promotions;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PromotionalListItemBinding;

/**
 * Holds one promotion row; the adapter binds through its binding's views.
 */
public final class PromotionViewHolder extends RecyclerView.ViewHolder {
    public final PromotionalListItemBinding binding;

    public PromotionViewHolder(PromotionalListItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
