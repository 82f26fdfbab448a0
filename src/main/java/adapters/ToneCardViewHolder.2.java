package adapters;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.c_2;

import databinding.ToneItemBinding;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Same card layout as SongCardViewHolder, but without album text or loading bar.
 */
public final class ToneCardViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView nameText;
    public final AppCompatImageView moreButton;
    public final AppCompatTextView priceText;
    public final RoundedCornerImageView image;
    public final AppCompatImageView likeButton;
    public final AppCompatTextView subtitleText;
    public final TextView toneCodeText;

    /**
     * The root must be a MaterialCardView; a layout with another root throws ClassCastException
     * here.
     */
    public ToneCardViewHolder(ToneItemBinding toneItemBinding) {
        super((MaterialCardView) toneItemBinding.root);
        AppCompatTextView appCompatTextView = (AppCompatTextView) toneItemBinding.nameText;
        c_2.i("actvName", appCompatTextView);
        this.nameText = appCompatTextView;
        // toneItem goes through the same call as the other views, but no field keeps it.
        c_2.i("toneItem", (ConstraintLayout) toneItemBinding.toneItem);
        AppCompatImageView appCompatImageView = (AppCompatImageView) toneItemBinding.moreIcon;
        c_2.i("ivMore", appCompatImageView);
        this.moreButton = appCompatImageView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) toneItemBinding.subtitleText;
        c_2.i("actvSubTitle", appCompatTextView2);
        this.subtitleText = appCompatTextView2;
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) toneItemBinding.priceText;
        c_2.i("actvPrice", appCompatTextView3);
        this.priceText = appCompatTextView3;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) toneItemBinding.image;
        c_2.i("image", roundedCornerImageView);
        this.image = roundedCornerImageView;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) toneItemBinding.likeDislikeIcon;
        c_2.i("acivLikeDislike", appCompatImageView2);
        this.likeButton = appCompatImageView2;
        TextView textView = (TextView) toneItemBinding.toneCodeText;
        c_2.i("tvToneCode", textView);
        this.toneCodeText = textView;
    }
}
