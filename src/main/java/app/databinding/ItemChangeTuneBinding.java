/*
 * Binds one change-tune row. inflate builds the row from item_change_tune and hands the root to
 * bind. bind finds the selection mark, the tune image and the name under the root, and packs them
 * with the root into final fields. Callers then reach the views through those fields, and the
 * binding holds no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * One row of the change-tune list (item_change_tune): the selection mark, the tune image and its name.
 */
public final class ItemChangeTuneBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final RoundedCornerImageView rcivTune;

  @NonNull
  public final AppCompatTextView actvTuneName;

  public ItemChangeTuneBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivSelected, @NonNull RoundedCornerImageView rcivTune, @NonNull AppCompatTextView actvTuneName) {
    this.root = root;
    this.ivSelected = ivSelected;
    this.rcivTune = rcivTune;
    this.actvTuneName = actvTuneName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChangeTuneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root while still letting parent
    // supply layout params. The row is added by hand only when asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_change_tune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeTuneBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block reports the first missing
    // view. For example, if ivSelected is found but rcivTune is not, the message names rcivTune.
    missingId: {
      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.rcivTune;
      RoundedCornerImageView rcivTune = ViewBindings.findChildViewById(rootView, id);
      if (rcivTune == null) {
        break missingId;
      }

      id = R.id.actvTuneName;
      AppCompatTextView actvTuneName = ViewBindings.findChildViewById(rootView, id);
      if (actvTuneName == null) {
        break missingId;
      }

      return new ItemChangeTuneBinding((ConstraintLayout) rootView, ivSelected, rcivTune, actvTuneName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
