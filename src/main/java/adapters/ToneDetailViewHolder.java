/*
 * Caches the views of one ItemTuneVerticalBinding row for a tone list, including the album label
 * that ToneViewHolder does not keep. Each view is read from the binding and passed through an
 * Intrinsics check, which throws a NullPointerException naming the view if it is null. A layout
 * missing any of these views therefore fails when the holder is built, not when a row is bound.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTuneVerticalBinding;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

public final class ToneDetailViewHolder extends RecyclerView.ViewHolder {

   public final AppCompatImageView likeDislikeIcon;

   public final ConstraintLayout songItem;

   public final AppCompatTextView nameText;

   public final AppCompatTextView subtitleText;

   public final AppCompatTextView priceText;

   public final RoundedCornerImageView imageView;

   public final AppCompatTextView codeText;

   /**
    * Only this holder exposes the album label, so an adapter using it can show or hide that label
    * per row.
    */
   public final AppCompatTextView albumText;

   /**
    * itemView comes from the binding's rootView, while songItem comes from its separate root
    * field. actvRating is checked as well, so the layout must contain it, but no field refers to
    * it.
    */
   public ToneDetailViewHolder(ItemTuneVerticalBinding binding) {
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
      AppCompatTextView actvRating = binding.actvRating;
      Intrinsics.checkNotNullExpressionValue(actvRating, "actvRating");
      AppCompatTextView actvPrice = binding.actvPrice;
      Intrinsics.checkNotNullExpressionValue(actvPrice, "actvPrice");
      this.priceText = actvPrice;
      AppCompatTextView actvAlbum = binding.actvAlbum;
      Intrinsics.checkNotNullExpressionValue(actvAlbum, "actvAlbum");
      this.albumText = actvAlbum;
      AppCompatTextView actvCode = binding.tvCode;
      Intrinsics.checkNotNullExpressionValue(actvCode, "tvCode");
      this.codeText = actvCode;
   }
}
