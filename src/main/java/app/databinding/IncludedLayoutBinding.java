/*
 * Holds the splash's root layout and its version text. There is no inflate here, so the caller
 * must inflate or include the layout first and then pass its root to bind.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The splash that the home screen includes (layout_home_splash): it covers the screen during the
 * first load and shows the app's version.
 */
public final class IncludedLayoutBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvVersion;

  public IncludedLayoutBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView tvVersion) {
    this.root = root;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    // bind searches only the root's descendants, so it must be given the splash's own root and not
    // a view above it.
    int id = R.id.tvVersion;
    AppCompatTextView tvVersion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    // When tvVersion is absent, bind throws with the id's resource name instead of returning a
    // binding with a null field.
    if (tvVersion == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // This cast throws ClassCastException unless the layout's top view is a ConstraintLayout.
    return new IncludedLayoutBinding((ConstraintLayout) rootView, tvVersion);
  }
}
