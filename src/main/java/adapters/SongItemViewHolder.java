package adapters;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.c_2;

import app.databinding.ItemTuneVerticalBinding;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Vertical tune row. Unlike the card holders, it keeps the container layout as songItem and a code
 * text, and its binding fields need no casts.
 */
public final class SongItemViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView albumText;
    public final AppCompatTextView codeText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView priceText;
    public final RoundedCornerImageView image;
    public final ConstraintLayout songItem;
    public final AppCompatImageView likeButton;
    public final AppCompatTextView subtitleText;

    /**
     * The strings passed with each view are the binding's view names; the fields are named
     * differently, such as songItem for container and image for imageView.
     */
    public SongItemViewHolder(ItemTuneVerticalBinding itemTuneVerticalBinding) {
        super(itemTuneVerticalBinding.rootView);
        ConstraintLayout constraintLayout = itemTuneVerticalBinding.container;
        c_2.i("songItem", constraintLayout);
        this.songItem = constraintLayout;
        AppCompatTextView appCompatTextView = itemTuneVerticalBinding.nameText;
        c_2.i("actvName", appCompatTextView);
        this.nameText = appCompatTextView;
        AppCompatTextView appCompatTextView2 = itemTuneVerticalBinding.subtitleText;
        c_2.i("actvSubTitle", appCompatTextView2);
        this.subtitleText = appCompatTextView2;
        AppCompatTextView appCompatTextView3 = itemTuneVerticalBinding.priceText;
        c_2.i("actvPrice", appCompatTextView3);
        this.priceText = appCompatTextView3;
        RoundedCornerImageView roundedCornerImageView = itemTuneVerticalBinding.imageView;
        c_2.i("imageView", roundedCornerImageView);
        this.image = roundedCornerImageView;
        AppCompatImageView appCompatImageView = itemTuneVerticalBinding.likeDislikeIcon;
        c_2.i("acivLikeDislike", appCompatImageView);
        this.likeButton = appCompatImageView;
        AppCompatTextView appCompatTextView4 = itemTuneVerticalBinding.albumText;
        c_2.i("actvAlbum", appCompatTextView4);
        this.albumText = appCompatTextView4;
        AppCompatTextView appCompatTextView5 = itemTuneVerticalBinding.codeText;
        c_2.i("tvCode", appCompatTextView5);
        this.codeText = appCompatTextView5;
    }
}
