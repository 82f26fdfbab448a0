/*
 * Holds a frame row's binding together with its owning ImageFrameAdapter, whose range the bind
 * step reads to decide whether the row is highlighted.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageFrameBinding;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final ImageFrameAdapter adapter;
    public final ImageFrameBinding binding;

    public FrameViewHolder(ImageFrameAdapter imageFrameAdapter, ImageFrameBinding binding) {
        super(binding.getRoot());
        this.adapter = imageFrameAdapter;
        this.binding = binding;
    }
}
