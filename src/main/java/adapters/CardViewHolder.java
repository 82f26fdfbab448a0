/*
 * Card row holder that keeps the whole AssignedItemBinding, so binding code reaches any child view
 * through it rather than through cached fields.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.card.MaterialCardView;

import app.databinding.AssignedItemBinding;

public final class CardViewHolder extends BaseCardViewHolder {
    public final AssignedItemBinding binding;
    public CardViewHolder(final AssignedItemBinding binding) {
        super((MaterialCardView)binding.root);
        Intrinsics.checkNotNullExpressionValue((MaterialCardView)binding.root, "getRoot(...)");
        this.binding = binding;
    }
}
