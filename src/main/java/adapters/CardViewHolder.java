package adapters;

import com.google.android.material.card.MaterialCardView;

import itembindings.AssignedItemBinding;

/**
 * Card row holder. The same AssignedItemBinding type is used here, but this root must be a
 * MaterialCardView.
 */
public final class CardViewHolder extends BaseCardViewHolder {
    public final AssignedItemBinding binding;
    public CardViewHolder(final AssignedItemBinding binding) {
        super((MaterialCardView)binding.root);
        com.google.android.material.datepicker.c_2.i("getRoot(...)", (MaterialCardView)binding.root);
        this.binding = binding;
    }
}
