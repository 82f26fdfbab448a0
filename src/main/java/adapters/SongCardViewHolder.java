package adapters;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.c_2;

import databinding.ToneItemBinding;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Holds the views of a tone card row, looked up once so binding does not search the tree again.
 * The binding root must be a MaterialCardView, or the constructor's cast throws.
 */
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
     * The string passed beside each view is the binding's own view name; the field names differ
     * from it.
     */
    public SongCardViewHolder(ToneItemBinding toneItemBinding) {
        super((MaterialCardView) toneItemBinding.root);
        AppCompatTextView appCompatTextView = (AppCompatTextView) toneItemBinding.nameText;
        c_2.i("actvName", appCompatTextView);
        this.nameText = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) toneItemBinding.subtitleText;
        c_2.i("actvSubTitle", appCompatTextView2);
        this.subtitleText = appCompatTextView2;
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) toneItemBinding.priceText;
        c_2.i("actvPrice", appCompatTextView3);
        this.priceText = appCompatTextView3;
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) toneItemBinding.albumText;
        c_2.i("actvAlbum", appCompatTextView4);
        this.albumText = appCompatTextView4;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) toneItemBinding.image;
        c_2.i("image", roundedCornerImageView);
        this.image = roundedCornerImageView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) toneItemBinding.moreIcon;
        c_2.i("ivMore", appCompatImageView);
        this.moreButton = appCompatImageView;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) toneItemBinding.likeDislikeIcon;
        c_2.i("acivLikeDislike", appCompatImageView2);
        this.likeButton = appCompatImageView2;
        // The only card holder here that keeps a loading bar.
        ProgressBar progressBar = (ProgressBar) toneItemBinding.loadingBar;
        c_2.i("pbLoading", progressBar);
        this.loadingBar = progressBar;
        TextView textView = (TextView) toneItemBinding.toneCodeText;
        c_2.i("tvToneCode", textView);
        this.toneCodeText = textView;
    }
}
