/*
 * Binds one vertical tune list row by finding each required child of the inflated item layout and
 * keeping it as a final field. inflate is the only code here that finds the views. It checks them
 * one at a time, and the first one that is absent stops the whole lookup with an exception naming
 * its resource id. The layout's root ConstraintLayout is stored twice, as rootView and as root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

public final class ItemTuneVerticalBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivLikeDislike;

  @NonNull
  public final AppCompatTextView actvAlbum;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvPrice;

  @NonNull
  public final AppCompatTextView actvRating;

  @NonNull
  public final AppCompatTextView actvSubTitle;

  @NonNull
  public final RoundedCornerImageView imageView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvCode;

  /**
   * Takes the views that inflate has already found; inflate passes the same ConstraintLayout
   * object as both rootView and root.
   */
  public ItemTuneVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivLikeDislike, @NonNull AppCompatTextView actvAlbum,
      @NonNull AppCompatTextView actvName, @NonNull AppCompatTextView actvPrice,
      @NonNull AppCompatTextView actvRating, @NonNull AppCompatTextView actvSubTitle,
      @NonNull RoundedCornerImageView imageView, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvCode, int variant) {
    this.rootView = rootView;
    this.acivLikeDislike = acivLikeDislike;
    this.actvAlbum = actvAlbum;
    this.actvName = actvName;
    this.actvPrice = actvPrice;
    this.actvRating = actvRating;
    this.actvSubTitle = actvSubTitle;
    this.imageView = imageView;
    this.root = root;
    this.tvCode = tvCode;
  }

  @NonNull
  public static ItemTuneVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    // attachToRoot is false, so the row comes back unattached and parent only supplies layout
    // parameters.
    View rootView = inflater.inflate(R.layout.item_tune_vertical_home, parent, false);
    // Holds the id being searched for. Each step writes it before the lookup, so after a break it
    // still names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the exception below.
    missingId: {
      id = R.id.acivLikeDislike;
      AppCompatImageView acivLikeDislike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (acivLikeDislike == null) {
        break missingId;
      }

      id = R.id.actvAlbum;
      AppCompatTextView actvAlbum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvAlbum == null) {
        break missingId;
      }

      id = R.id.actvName;
      AppCompatTextView actvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actvPrice;
      AppCompatTextView actvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvPrice == null) {
        break missingId;
      }

      id = R.id.actvRating;
      AppCompatTextView actvRating = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvRating == null) {
        break missingId;
      }

      id = R.id.actvSubTitle;
      AppCompatTextView actvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvSubTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedCornerImageView imageView = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The inflated root is itself the ConstraintLayout, so no lookup is needed. This cast fails
      // with ClassCastException if the layout's root is another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_code;
      AppCompatTextView tvCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      return new ItemTuneVerticalBinding(root, acivLikeDislike, actvAlbum,
          actvName, actvPrice, actvRating, actvSubTitle, imageView, root, tvCode, 1);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form that
    // Resources returns. For example, if actvPrice was absent, the message names the entry
    // actvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
