/*
 * Caches the seven views of one ItemTuneVerticalBinding row that ToneAdapter fills on each bind.
 * The constructor copies each view from the binding after an Intrinsics check, so a layout lacking
 * any of them fails at creation with a NullPointerException naming it. itemView comes from
 * rootView, while songItem comes from the binding's root field.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTuneVerticalBinding;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

public final class ToneViewHolder extends RecyclerView.ViewHolder {

    /**
     * ToneAdapter swaps this image between two drawables by wishlist state and attaches the
     * wishlist tap handler here.
     */
    public final AppCompatImageView likeDislikeIcon;

    /**
     * ToneAdapter attaches the row tap handler to this view.
     */
    public final ConstraintLayout songItem;

    public final AppCompatTextView nameText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView priceText;

    public final RoundedCornerImageView imageView;

    public final AppCompatTextView codeText;

    public ToneViewHolder(ItemTuneVerticalBinding binding) {
        super(binding.rootView);

        AppCompatImageView acivLikeDislike = binding.acivLikeDislike;
        Intrinsics.checkNotNullExpressionValue(acivLikeDislike, "acivLikeDislike");
        this.likeDislikeIcon = acivLikeDislike;

        ConstraintLayout songItem = binding.root;
        Intrinsics.checkNotNullExpressionValue(songItem, "songItem");
        this.songItem = songItem;

        AppCompatTextView actvName = binding.actvName;
        Intrinsics.checkNotNullExpressionValue(actvName, "actvName");
        this.nameText = actvName;

        AppCompatTextView actvSubTitle = binding.actvSubTitle;
        Intrinsics.checkNotNullExpressionValue(actvSubTitle, "actvSubTitle");
        this.subtitleText = actvSubTitle;

        RoundedCornerImageView imageView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        this.imageView = imageView;

        AppCompatTextView actvPrice = binding.actvPrice;
        Intrinsics.checkNotNullExpressionValue(actvPrice, "actvPrice");
        this.priceText = actvPrice;

        AppCompatTextView actvCode = binding.tvCode;
        Intrinsics.checkNotNullExpressionValue(actvCode, "tvCode");
        this.codeText = actvCode;
    }
}
