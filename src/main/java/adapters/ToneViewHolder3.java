/*
 * Tone-row holder: passes the binding's MaterialCardView root to BaseCardViewHolder and keeps the
 * AssignedItemBinding for onBindViewHolder.
 */
package adapters;

import com.google.android.material.card.MaterialCardView;

import app.databinding.AssignedItemBinding;

public final class ToneViewHolder3 extends BaseCardViewHolder {
    public final AssignedItemBinding binding;


    public ToneViewHolder3(AssignedItemBinding b) {

        super((MaterialCardView) b.root);

        this.binding = b;

    }

}
