/*
 * Caches the views of one vertical tune row from an ItemTuneVerticalBinding: the row container,
 * the name, subtitle, price, album and code texts, the rounded image and the like button. Every
 * view is null-checked once in the constructor, so a layout missing one fails when the holder is
 * created, not when it is bound.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import app.databinding.ItemTuneVerticalBinding;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

public final class SongItemViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView albumText;
    public final AppCompatTextView codeText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView priceText;
    public final RoundedCornerImageView image;
    public final ConstraintLayout songItem;
    public final AppCompatImageView likeButton;
    public final AppCompatTextView subtitleText;

    public SongItemViewHolder(ItemTuneVerticalBinding itemTuneVerticalBinding) {
        // The base ViewHolder gets binding.rootView while songItem takes binding.root; these are
        // read from two separate binding fields.
        super(itemTuneVerticalBinding.rootView);
        ConstraintLayout constraintLayout = itemTuneVerticalBinding.root;
        // The message label names the holder field songItem, not the binding field root.
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "songItem");
        this.songItem = constraintLayout;
        AppCompatTextView appCompatTextView = itemTuneVerticalBinding.actvName;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "actvName");
        this.nameText = appCompatTextView;
        AppCompatTextView appCompatTextView2 = itemTuneVerticalBinding.actvSubTitle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "actvSubTitle");
        this.subtitleText = appCompatTextView2;
        AppCompatTextView appCompatTextView3 = itemTuneVerticalBinding.actvPrice;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "actvPrice");
        this.priceText = appCompatTextView3;
        RoundedCornerImageView roundedCornerImageView = itemTuneVerticalBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(roundedCornerImageView, "imageView");
        this.image = roundedCornerImageView;
        AppCompatImageView appCompatImageView = itemTuneVerticalBinding.acivLikeDislike;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "acivLikeDislike");
        this.likeButton = appCompatImageView;
        AppCompatTextView appCompatTextView4 = itemTuneVerticalBinding.actvAlbum;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "actvAlbum");
        this.albumText = appCompatTextView4;
        AppCompatTextView appCompatTextView5 = itemTuneVerticalBinding.tvCode;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "tvCode");
        this.codeText = appCompatTextView5;
    }
}
