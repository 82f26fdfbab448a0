/*
 * Binds the new-playlist sheet. inflate produces the layout, and bind looks up the name input, the
 * cancel and continue texts, and the separator line, then stores them with the root. The line is
 * typed as a plain View, so any view class can carry that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The new-playlist sheet (layout_create_play_list): a name input, cancel and continue.
 */
public final class LayoutCreatePlayListBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText acetName;

  @NonNull
  public final AppCompatTextView actvCancel;

  @NonNull
  public final AppCompatTextView actvContinue;

  @NonNull
  public final View line;

  public LayoutCreatePlayListBinding(@NonNull ConstraintLayout root, @NonNull AppCompatEditText acetName, @NonNull AppCompatTextView actvCancel, @NonNull AppCompatTextView actvContinue, @NonNull View line) {
    this.root = root;
    this.acetName = acetName;
    this.actvCancel = actvCancel;
    this.actvContinue = actvContinue;
    this.line = line;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCreatePlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind. The
    // optional addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_create_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePlayListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and the first null breaks out with that id. So a sheet
    // lacking actvContinue reports actvContinue even though acetName and actvCancel were found.
    missingId: {
      id = R.id.acetName;
      AppCompatEditText acetName = ViewBindings.findChildViewById(rootView, id);
      if (acetName == null) {
        break missingId;
      }

      id = R.id.actvCancel;
      AppCompatTextView actvCancel = ViewBindings.findChildViewById(rootView, id);
      if (actvCancel == null) {
        break missingId;
      }

      id = R.id.actvContinue;
      AppCompatTextView actvContinue = ViewBindings.findChildViewById(rootView, id);
      if (actvContinue == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws. All four children are known to be
      // non-null when this constructor runs.
      return new LayoutCreatePlayListBinding((ConstraintLayout) rootView, acetName, actvCancel, actvContinue, line);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
