/*
 * Wraps a generic binding whose root is a LinearLayout as a list row, and registers the holder
 * itself as the row's click listener at construction.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;

import app.databinding.GenericBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final GenericBinding binding;

    public LinearItemViewHolder(GenericBinding binding) {
        // The binding root must be a LinearLayout; any other root type throws ClassCastException
        // here.
        super((LinearLayout) binding.root);
        this.binding = binding;
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {

    }
}
