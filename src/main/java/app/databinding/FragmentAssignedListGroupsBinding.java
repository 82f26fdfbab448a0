/*
 * Binds the groups tab of a tune's assignments to an assign-group button, a floating assign
 * button, a swipe refresh and the items list. inflate creates fragment_assigned_list_groups and
 * passes it to bind. bind looks up the four children in order and returns them with the root as a
 * ConstraintLayout. A missing child makes bind break out of its labeled block and throw, with id
 * still set to that child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import ps.ooredoo.danden.R;

/**
 * The groups tab of a tune's assignments (fragment_assigned_list_groups).
 */
public final class FragmentAssignedListGroupsBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton acbAssignGroup;

  @NonNull
  public final FloatingActionButton fabAssignToGroup;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Public, so a binding can be built from views already in hand; nothing is looked up or checked.
   */
  public FragmentAssignedListGroupsBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton acbAssignGroup, @NonNull FloatingActionButton fabAssignToGroup, @NonNull SwipeRefreshLayout swipeLayout, @NonNull RecyclerView rvItems) {
    this.root = root;
    this.acbAssignGroup = acbAssignGroup;
    this.fabAssignToGroup = fabAssignToGroup;
    this.swipeLayout = swipeLayout;
    this.rvItems = rvItems;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAssignedListGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attaching is done separately so the
    // layout root reaches bind, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_assigned_list_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignedListGroupsBinding bind(@NonNull View rootView) {
    int id;
    // For example, if swipeLayout is missing, both buttons are found first, the break leaves id at
    // R.id.swipeLayout, and rvItems is never looked up, so the message names swipeLayout.
    missingId: {
      id = R.id.acb_assign_group;
      AppCompatButton acbAssignGroup = ViewBindings.findChildViewById(rootView, id);
      if (acbAssignGroup == null) {
        break missingId;
      }

      id = R.id.fab_assign_to_group;
      FloatingActionButton fabAssignToGroup = ViewBindings.findChildViewById(rootView, id);
      if (fabAssignToGroup == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // Reached only when all four children exist; a root of another type makes this cast throw
      // ClassCastException.
      return new FragmentAssignedListGroupsBinding((ConstraintLayout) rootView, acbAssignGroup, fabAssignToGroup, swipeLayout, rvItems);
    }
    // Only a break reaches this throw, since the block otherwise ends in the return.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
