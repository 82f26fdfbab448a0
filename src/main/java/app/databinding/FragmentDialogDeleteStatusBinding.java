/*
 * Holds the delete-status sheet's root and its four required children. inflate creates the layout
 * and passes it to bind, which looks up each child in a labelled block. The lookup either builds
 * the binding or falls through to one exception that names the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The delete-status confirmation sheet (fragment_dialog_delete_status): title, body, the delete button (id btn_delete) and cancel.
 */
public final class FragmentDialogDeleteStatusBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvTitles;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * The public constructor accepts views that are already resolved and does no lookups or checks
   * of its own.
   */
  public FragmentDialogDeleteStatusBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView tvTitles, @NonNull AppCompatTextView tvBody, @NonNull AppCompatButton btnDelete, @NonNull AppCompatTextView tvCancel) {
    this.root = root;
    this.tvTitles = tvTitles;
    this.tvBody = tvBody;
    this.btnDelete = btnDelete;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDialogDeleteStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_delete_status, parent, false);
    // Attaching after inflation keeps the layout's own root as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDeleteStatusBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after any break it names the view that was not found.
    int id;
    // Each break leaves the block early and skips the return, so the only way past the block is
    // the throw below.
    missingId: {
      id = R.id.tvTitles;
      AppCompatTextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      // The id resource is btn_delete while the field is btnDelete; a renamed id must be changed
      // here.
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException even
      // when all four children were found.
      return new FragmentDialogDeleteStatusBinding((ConstraintLayout) rootView, tvTitles, tvBody, btnDelete, tvCancel);
    }
    // This is reached only through a break, and id at that point is the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
