/*
 * Binds a tune's assignments screen to its back icon and the radio group of tabs, with the root as
 * a LinearLayout. inflate creates the layout and passes it to bind. bind finds the two children in
 * order and throws on the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * A tune's assignments screen (fragment_assigned_list_main): back, contacts/groups tabs, container.
 */
public final class FragmentAssignedListMainBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RadioGroup rg;

  /**
   * Public constructor that stores the given views as they are, with no lookup.
   */
  public FragmentAssignedListMainBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView ivBack, @NonNull RadioGroup rg) {
    this.root = root;
    this.ivBack = ivBack;
    this.rg = rg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAssignedListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached separately so that bind gets the layout root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assigned_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignedListMainBinding bind(@NonNull View rootView) {
    int id;
    // If iv_back is missing, the break happens with id at iv_back and rg is never searched; if
    // only rg is missing, id names rg.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentAssignedListMainBinding((LinearLayout) rootView, ivBack, rg);
    }
    // Reached only by a break from the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
