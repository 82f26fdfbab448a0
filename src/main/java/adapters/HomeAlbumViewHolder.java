/*
 * Caches the frame, name text and rounded image of an ItemNameImageBinding row so binding code can
 * reach them directly. The binding's FrameLayout root becomes the item view. Each child is
 * null-checked with Kotlin's Intrinsics as it is copied, so a missing view fails here, naming that
 * binding field.
 */
package adapters;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemNameImageBinding;
import kotlin.jvm.internal.Intrinsics;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

public final class HomeAlbumViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout frameLayout;
    public final AppCompatTextView nameView;
    public final RoundedCornerImageView imageView;

    public HomeAlbumViewHolder(ItemNameImageBinding binding) {
        super((FrameLayout) binding.root);

        // The message passed to each check is the binding field's name, which is what the error
        // reports when that view is null.
        FrameLayout frameLayout = (FrameLayout) binding.frameLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "frameLayout");
        this.frameLayout = frameLayout;
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.actvName;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "actvName");
        this.nameView = appCompatTextView;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) binding.image;
        Intrinsics.checkNotNullExpressionValue(roundedCornerImageView, "image");
        this.imageView = roundedCornerImageView;
    }
}
