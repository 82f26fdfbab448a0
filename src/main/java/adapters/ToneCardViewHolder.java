/*
 * Holds one tone card and caches its name, subtitle, price, album and tone-code texts, its image,
 * its menu icon and its like icon from the binding, so the adapter can fill them directly. It also
 * keeps the binding itself for any other view in the layout. Each cached view is null-checked at
 * construction, so a layout without one fails when the holder is created rather than on first
 * bind.
 */
package adapters;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.customviews.RoundedCornerImageView;
import app.databinding.ToneItemBinding;

public final class ToneCardViewHolder extends RecyclerView.ViewHolder {

    public final ToneItemBinding binding;
    public final AppCompatTextView nameText;

    public final AppCompatImageView menuIcon;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView priceText;
    public final RoundedCornerImageView image;
    public final AppCompatImageView likeIcon;
    public final AppCompatTextView albumText;
    public final TextView toneCodeText;

    public ToneCardViewHolder(ToneItemBinding binding) {
        // The card's root must be a MaterialCardView; any other root type throws
        // ClassCastException.
        super((MaterialCardView) binding.root);
        this.binding = binding;
        AppCompatTextView actvName = (AppCompatTextView) binding.actvName;
        Intrinsics.checkNotNullExpressionValue(actvName, "actvName");
        this.nameText = actvName;

        // The inner toneItem layout is only checked for presence; code that needs it reaches it
        // through binding.
        Intrinsics.checkNotNullExpressionValue((ConstraintLayout) binding.toneItem, "toneItem");

        AppCompatImageView ivMore = (AppCompatImageView) binding.ivMore;
        Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
        this.menuIcon = ivMore;

        AppCompatTextView actvSubTitle = (AppCompatTextView) binding.actvSubTitle;
        Intrinsics.checkNotNullExpressionValue(actvSubTitle, "actvSubTitle");
        this.subtitleText = actvSubTitle;

        AppCompatTextView actvPrice = (AppCompatTextView) binding.actvPrice;
        Intrinsics.checkNotNullExpressionValue(actvPrice, "actvPrice");
        this.priceText = actvPrice;

        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) binding.image;
        // The label passed to each check is the text a failure message shows, and it names the
        // binding field, not the holder field.
        Intrinsics.checkNotNullExpressionValue(roundedCornerImageView, "image");
        this.image = roundedCornerImageView;

        AppCompatImageView acivLikeDislike = (AppCompatImageView) binding.acivLikeDislike;
        Intrinsics.checkNotNullExpressionValue(acivLikeDislike, "acivLikeDislike");
        this.likeIcon = acivLikeDislike;

        AppCompatTextView actvAlbum = (AppCompatTextView) binding.actvAlbum;
        Intrinsics.checkNotNullExpressionValue(actvAlbum, "actvAlbum");
        this.albumText = actvAlbum;

        TextView toneCodeText = (TextView) binding.tvToneCode;
        Intrinsics.checkNotNullExpressionValue(toneCodeText, "tvToneCode");
        this.toneCodeText = toneCodeText;

    }
}
