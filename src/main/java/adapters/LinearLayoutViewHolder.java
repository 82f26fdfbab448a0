/*
 * Row holder that uses the time-frame binding's root LinearLayout as its item view and keeps the
 * whole binding, so the adapter can reach any child view.
 */
package adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutRecyclerTimeFrameBinding;

public final class LinearLayoutViewHolder extends RecyclerView.ViewHolder {

    public final LayoutRecyclerTimeFrameBinding binding;

    public LinearLayoutViewHolder(LayoutRecyclerTimeFrameBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
