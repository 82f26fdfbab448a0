/*
 * Common base for RecyclerView holders whose item root is a MaterialCardView; it only passes that
 * card up as the item view.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseCardViewHolder extends RecyclerView.ViewHolder {
    public BaseCardViewHolder(final MaterialCardView view) {
        super(view);
    }
}
