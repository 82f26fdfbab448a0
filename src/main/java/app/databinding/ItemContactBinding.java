/*
 * Binds one contact row. inflate creates it from item_contact and passes the root to bind. bind
 * looks up the name text, the number text and the selection image, and stores them with the root.
 * The checks run in field order and stop at the first absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * One phone contact row (item_contact): name, number and the selection mark.
 */
public final class ItemContactBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView actvContacts;

  @NonNull
  public final AppCompatTextView actvContactNumber;

  @NonNull
  public final ImageView ivSelected;

  public ItemContactBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView actvContacts, @NonNull AppCompatTextView actvContactNumber, @NonNull ImageView ivSelected) {
    this.root = root;
    this.actvContacts = actvContacts;
    this.actvContactNumber = actvContactNumber;
    this.ivSelected = ivSelected;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself, which is the view bind needs.
    // parent only lends layout params unless attachToParent adds the row to it.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to that view, so the message names exactly
    // which child is missing. actvContactNumber is only checked once actvContacts has been found.
    missingId: {
      id = R.id.actvContacts;
      AppCompatTextView actvContacts = ViewBindings.findChildViewById(rootView, id);
      if (actvContacts == null) {
        break missingId;
      }

      id = R.id.actvContactNumber;
      AppCompatTextView actvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (actvContactNumber == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws; the three children are known to
      // be non-null at this point.
      return new ItemContactBinding((ConstraintLayout) rootView, actvContacts, actvContactNumber, ivSelected);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
