package adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.LinearItemBinding;

public final class LinearLayoutViewHolder extends RecyclerView.ViewHolder {

    public final LinearItemBinding binding;

    /**
     * The binding root must be a LinearLayout, or the cast throws.
     */
    public LinearLayoutViewHolder(LinearItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
