package adapters;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.Intrinsics;

import viewbinding.ToneItemBinding;

import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Holder for tone rows. It exposes the binding's views as typed fields that CombinedAdapter fills
 * in.
 */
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
        // The binding root must be a MaterialCardView, or this cast fails.
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.nameView = (AppCompatTextView) binding.name;

        // These checks fail at construction, not at bind time, if the layout lacks a view.
        // toneItem and album are checked but not kept as fields.
        Intrinsics.checkNotNullExpressionValue("actvName", (AppCompatTextView) binding.name);
        Intrinsics.checkNotNullExpressionValue("toneItem", (ConstraintLayout) binding.toneItem);

        this.moreIcon = (AppCompatImageView) binding.more;

        Intrinsics.checkNotNullExpressionValue("ivMore", (AppCompatImageView) binding.more);

        this.subtitleView = (AppCompatTextView) binding.subtitle;

        Intrinsics.checkNotNullExpressionValue("actvSubTitle", (AppCompatTextView) binding.subtitle);

        this.priceView = (AppCompatTextView) binding.price;

        Intrinsics.checkNotNullExpressionValue("actvPrice", (AppCompatTextView) binding.price);

        this.imageView = (RoundedCornerImageView) binding.image;

        Intrinsics.checkNotNullExpressionValue("image", (RoundedCornerImageView) binding.image);

        this.likeIcon = (AppCompatImageView) binding.likeDislike;

        Intrinsics.checkNotNullExpressionValue("acivLikeDislike", (AppCompatImageView) binding.likeDislike);
        Intrinsics.checkNotNullExpressionValue("actvAlbum", (AppCompatTextView) binding.album);

        this.toneCodeView = (TextView) binding.toneCode;

        Intrinsics.checkNotNullExpressionValue("tvToneCode", (TextView) binding.toneCode);
    }
}
