/*
 * Holds typed references to the unassign dialog's views and builds them from a layout root.
 * inflate creates the layout and passes it to bind. bind looks each child up in a fixed order
 * inside a labeled block and either returns a new binding or breaks out to throw. The root must be
 * a ConstraintLayout, since bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The unassign question (dialog_unassign): title, message, confirm button and cancel text.
 */
public final class DialogUnassignBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUnassignMessage;

  @NonNull
  public final TextView tvUnassignTitle;

  /**
   * Public, so a caller can build a binding from views it already holds; no lookup or null check
   * is done here.
   */
  public DialogUnassignBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btConfirm, @NonNull TextView tvCancel, @NonNull TextView tvUnassignMessage, @NonNull TextView tvUnassignTitle) {
    this.root = root;
    this.btConfirm = btConfirm;
    this.tvCancel = tvCancel;
    this.tvUnassignMessage = tvUnassignMessage;
    this.tvUnassignTitle = tvUnassignTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUnassignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it; attaching is done below so
    // that the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_unassign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnassignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and a null result breaks to the throw below with id still
    // naming that view. For example, if tv_unassign_message is missing, the button and the cancel
    // text are found, id is left at tv_unassign_message, and the message names that resource.
    missingId: {
      id = R.id.bt_confirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_unassign_message;
      TextView tvUnassignMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnassignMessage == null) {
        break missingId;
      }

      id = R.id.tv_unassign_title;
      TextView tvUnassignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnassignTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root of any other type fails here with
      // ClassCastException.
      return new DialogUnassignBinding((ConstraintLayout) rootView, btConfirm, tvCancel, tvUnassignMessage, tvUnassignTitle);
    }
    // This line can only be reached through a break, because the block's only normal exit is the
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
