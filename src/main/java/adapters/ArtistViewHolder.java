/*
 * Wraps an inflated artist item binding so a recycler row can reach its views; the row's item view
 * is the binding's root.
 */
package adapters;

import app.databinding.ArtistItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ArtistViewHolder extends RecyclerView.ViewHolder {
    public final ArtistItemBinding binding;

    public ArtistViewHolder(ArtistItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
