/*
 * Keeps the status text and more icon of one status row so binds skip lookups; both are
 * null-checked when the holder is built.
 */
package adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.StatusItemBinding;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final ImageView moreImage;
    public final TextView statusText;

    public StatusViewHolder(StatusItemBinding binding) {
        // The binding root must be a ConstraintLayout, or the cast throws.
        super((ConstraintLayout) binding.root);
        TextView textView = (TextView) binding.statusText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvStatusText");
        this.statusText = textView;
        ImageView imageView = (ImageView) binding.moreIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivMore");
        this.moreImage = imageView;
    }
}
