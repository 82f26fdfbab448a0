/*
 * Binds one selectable tune row of the add-tunes dialog. inflate builds the LinearLayout row, and
 * bind finds the tune image, the description text and the selection icon beneath it. The layout
 * ids here are snake_case, so the fields map iv_tune_image, tv_tone_description and iv_selected to
 * camel-case names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * One selectable tune row of the add-tunes dialog (item_tune_selection): image, description and
 * the selected/unselected icon.
 */
public final class ItemTuneSelectionBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundedCornerImageView ivTuneImage;

  @NonNull
  public final AppCompatTextView tvToneDescription;

  @NonNull
  public final AppCompatImageView ivSelected;

  public ItemTuneSelectionBinding(@NonNull LinearLayout root, @NonNull RoundedCornerImageView ivTuneImage, @NonNull AppCompatTextView tvToneDescription, @NonNull AppCompatImageView ivSelected) {
    this.root = root;
    this.ivTuneImage = ivTuneImage;
    this.tvToneDescription = tvToneDescription;
    this.ivSelected = ivSelected;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTuneSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so that bind receives the row's own LinearLayout rather than
    // the parent. addView runs only for a true flag, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tune_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuneSelectionBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id pointing at that view. For
    // example, a missing tv_tone_description leaves id at R.id.tv_tone_description for the
    // message.
    missingId: {
      id = R.id.iv_tune_image;
      RoundedCornerImageView ivTuneImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTuneImage == null) {
        break missingId;
      }

      id = R.id.tv_tone_description;
      AppCompatTextView tvToneDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvToneDescription == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root fails this cast.
      return new ItemTuneSelectionBinding((LinearLayout) rootView, ivTuneImage, tvToneDescription, ivSelected);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
