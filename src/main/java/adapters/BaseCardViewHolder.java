package adapters;

import androidx.recyclerview.widget.p1_2;

import com.google.android.material.card.MaterialCardView;

/**
 * Common base for card rows, so every subclass's item view is a MaterialCardView.
 */
public abstract class BaseCardViewHolder extends p1_2 {
    public BaseCardViewHolder(final MaterialCardView view) {
        super(view);
    }
}
