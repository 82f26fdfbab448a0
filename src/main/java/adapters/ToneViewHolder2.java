/*
 * Caches the views of an inflated tone item, so the combined adapter's tone rows can set text,
 * images and click listeners without going through the binding each time. The constructor checks
 * that each view it reads is present, so a binding missing one of them fails when the holder is
 * created rather than on bind.
 */
package adapters;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.ToneItemBinding;

import ps.ooredoo.danden.customviews.RoundedCornerImageView;

public final class ToneViewHolder2 extends RecyclerView.ViewHolder {
    public final ToneItemBinding binding;
    public final AppCompatTextView nameView;
    public final AppCompatImageView moreIcon;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView priceView;
    public final RoundedCornerImageView imageView;
    public final AppCompatImageView likeIcon;
    public final TextView toneCodeView;

    public ToneViewHolder2(ToneItemBinding binding) {
        // The binding root must be a MaterialCardView, and it becomes the row's item view.
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.nameView = (AppCompatTextView) binding.actvName;

        // Kotlin's check throws a NullPointerException naming the view when that binding field is
        // null.
        Intrinsics.checkNotNullExpressionValue((AppCompatTextView) binding.actvName, "actvName");
        // toneItem here, and actvAlbum below, are checked for presence only; no field holds them.
        Intrinsics.checkNotNullExpressionValue((ConstraintLayout) binding.toneItem, "toneItem");

        this.moreIcon = (AppCompatImageView) binding.ivMore;

        Intrinsics.checkNotNullExpressionValue((AppCompatImageView) binding.ivMore, "ivMore");

        this.subtitleView = (AppCompatTextView) binding.actvSubTitle;

        Intrinsics.checkNotNullExpressionValue((AppCompatTextView) binding.actvSubTitle, "actvSubTitle");

        this.priceView = (AppCompatTextView) binding.actvPrice;

        Intrinsics.checkNotNullExpressionValue((AppCompatTextView) binding.actvPrice, "actvPrice");

        this.imageView = (RoundedCornerImageView) binding.image;

        Intrinsics.checkNotNullExpressionValue((RoundedCornerImageView) binding.image, "image");

        this.likeIcon = (AppCompatImageView) binding.acivLikeDislike;

        Intrinsics.checkNotNullExpressionValue((AppCompatImageView) binding.acivLikeDislike, "acivLikeDislike");
        Intrinsics.checkNotNullExpressionValue((AppCompatTextView) binding.actvAlbum, "actvAlbum");

        this.toneCodeView = (TextView) binding.tvToneCode;

        Intrinsics.checkNotNullExpressionValue((TextView) binding.tvToneCode, "tvToneCode");
    }
}
