/*
 * Row holder for tone cards whose item view is the binding's root MaterialCardView. It copies the
 * card's text, image, icon, spinner and tone-code views into final fields and checks each for
 * null. A layout missing any of them therefore fails when the holder is created rather than when a
 * row is bound.
 */
package adapters;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.ToneItemBinding;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

public final class ToneViewHolder5 extends RecyclerView.ViewHolder {

    public final AppCompatTextView name;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView price;

    public final RoundedCornerImageView image;

    public final AppCompatImageView moreIcon;

    public final AppCompatImageView likeDislikeIcon;

    public final ProgressBar loading;

    public final TextView toneCode;

    public ToneViewHolder5(ToneItemBinding binding) {
        // The cast requires the root to be a MaterialCardView; any other root type fails here with
        // a ClassCastException.
        super((MaterialCardView) binding.root);
        AppCompatTextView actvName = (AppCompatTextView) binding.actvName;
        Intrinsics.checkNotNullExpressionValue(actvName, "actvName");
        this.name = actvName;
        AppCompatTextView actvSubTitle = (AppCompatTextView) binding.actvSubTitle;
        Intrinsics.checkNotNullExpressionValue(actvSubTitle, "actvSubTitle");
        this.subtitle = actvSubTitle;
        AppCompatTextView actvPrice = (AppCompatTextView) binding.actvPrice;
        Intrinsics.checkNotNullExpressionValue(actvPrice, "actvPrice");
        this.price = actvPrice;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) binding.image;
        Intrinsics.checkNotNullExpressionValue(roundedCornerImageView, "image");
        this.image = roundedCornerImageView;
        AppCompatImageView acivMore = (AppCompatImageView) binding.ivMore;
        Intrinsics.checkNotNullExpressionValue(acivMore, "ivMore");
        this.moreIcon = acivMore;
        AppCompatImageView acivLikeDislike = (AppCompatImageView) binding.acivLikeDislike;
        Intrinsics.checkNotNullExpressionValue(acivLikeDislike, "acivLikeDislike");
        this.likeDislikeIcon = acivLikeDislike;
        ProgressBar pbLoading = (ProgressBar) binding.pbLoading;
        Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
        this.loading = pbLoading;
        // The tone code is a plain TextView, while the other labels are AppCompatTextView.
        TextView textView = (TextView) binding.tvToneCode;
        Intrinsics.checkNotNullExpressionValue(textView, "tvToneCode");
        this.toneCode = textView;
    }
}
