/*
 * Binds the options sheet shown for one assignment. inflate creates the LinearLayout, and bind
 * finds its four option texts: add/remove contacts, edit schedule, unassign and change tune. It
 * then stores them with the root. The binding keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The options sheet of one assignment (layout_dialogue_assign_to): add/remove contacts, edit schedule, unassign, change tune.
 */
public final class LayoutDialogueAssignToBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView actvAddRemove;

  @NonNull
  public final AppCompatTextView actvEditSchedule;

  @NonNull
  public final AppCompatTextView actvUnassign;

  @NonNull
  public final AppCompatTextView idChangeTune;

  public LayoutDialogueAssignToBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView actvAddRemove, @NonNull AppCompatTextView actvEditSchedule, @NonNull AppCompatTextView actvUnassign, @NonNull AppCompatTextView idChangeTune) {
    this.root = root;
    this.actvAddRemove = actvAddRemove;
    this.actvEditSchedule = actvEditSchedule;
    this.actvUnassign = actvUnassign;
    this.idChangeTune = idChangeTune;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDialogueAssignToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the sheet's own LinearLayout, which bind
    // casts. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_dialogue_assign_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the root's descendants, so bind needs the sheet's root and not a view
   * above it.
   */
  @NonNull
  public static LayoutDialogueAssignToBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view being looked up, so the first null breaks out carrying it. For
    // example, with actvUnassign absent, the message names actvUnassign and idChangeTune is never
    // searched.
    missingId: {
      id = R.id.actvAddRemove;
      AppCompatTextView actvAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (actvAddRemove == null) {
        break missingId;
      }

      id = R.id.actvEditSchedule;
      AppCompatTextView actvEditSchedule = ViewBindings.findChildViewById(rootView, id);
      if (actvEditSchedule == null) {
        break missingId;
      }

      id = R.id.actvUnassign;
      AppCompatTextView actvUnassign = ViewBindings.findChildViewById(rootView, id);
      if (actvUnassign == null) {
        break missingId;
      }

      id = R.id.idChangeTune;
      AppCompatTextView idChangeTune = ViewBindings.findChildViewById(rootView, id);
      if (idChangeTune == null) {
        break missingId;
      }

      // All four children are non-null here. The cast throws if the layout's top view is not a
      // LinearLayout.
      return new LayoutDialogueAssignToBinding((LinearLayout) rootView, actvAddRemove, actvEditSchedule, actvUnassign, idChangeTune);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
