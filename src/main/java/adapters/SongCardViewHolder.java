/*
 * Caches the views of one tone card from a ToneItemBinding, so an adapter can fill the name,
 * subtitle, price, album, tone code, image, like button, more button and loading spinner without
 * repeated lookups. The card root, a MaterialCardView, is handed to the RecyclerView.ViewHolder
 * base. Each view is null-checked once in the constructor, so a layout missing one fails when the
 * holder is built rather than at bind time.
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

public final class SongCardViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView albumText;
    public final AppCompatTextView nameText;
    public final AppCompatImageView likeButton;
    public final RoundedCornerImageView image;
    public final AppCompatTextView priceText;
    public final ProgressBar loadingBar;
    public final AppCompatImageView moreButton;
    public final AppCompatTextView subtitleText;
    public final TextView toneCodeText;

    /**
     * The casts fix each field's type, and casting the root to MaterialCardView throws a
     * ClassCastException if the layout's root is another view class. The check labels only set the
     * message of the exception thrown for a null view, and the fields are final, so a holder keeps
     * the same views through every rebind.
     */
    public SongCardViewHolder(ToneItemBinding toneItemBinding) {
        super((MaterialCardView) toneItemBinding.root);
        AppCompatTextView appCompatTextView = (AppCompatTextView) toneItemBinding.actvName;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "actvName");
        this.nameText = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) toneItemBinding.actvSubTitle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "actvSubTitle");
        this.subtitleText = appCompatTextView2;
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) toneItemBinding.actvPrice;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "actvPrice");
        this.priceText = appCompatTextView3;
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) toneItemBinding.actvAlbum;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "actvAlbum");
        this.albumText = appCompatTextView4;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) toneItemBinding.image;
        Intrinsics.checkNotNullExpressionValue(roundedCornerImageView, "image");
        this.image = roundedCornerImageView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) toneItemBinding.ivMore;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivMore");
        this.moreButton = appCompatImageView;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) toneItemBinding.acivLikeDislike;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "acivLikeDislike");
        this.likeButton = appCompatImageView2;
        ProgressBar progressBar = (ProgressBar) toneItemBinding.pbLoading;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
        this.loadingBar = progressBar;
        TextView textView = (TextView) toneItemBinding.tvToneCode;
        Intrinsics.checkNotNullExpressionValue(textView, "tvToneCode");
        this.toneCodeText = textView;
    }
}
