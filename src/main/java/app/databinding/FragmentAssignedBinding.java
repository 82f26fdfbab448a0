/*
 * Binds the Assigned page of My Tunes to its search field, filter icon, list layout, empty view,
 * list, swipe refresh and no-data text. bind takes an already inflated view and resolves seven
 * children in a fixed order inside a labeled block. It then wraps them with the root cast to
 * RelativeLayout. A missing child breaks out to a NullPointerException naming it, so bind never
 * returns a binding with a null field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The Assigned page of My Tunes (fragment_assigned): search field, filter icon, the list under a
 * swipe refresh, the no-match text and the nothing-assigned view. Every view is required.
 */
public final class FragmentAssignedBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatEditText acetSearch;

  @NonNull
  public final AppCompatImageView acivFilterIcon;

  @NonNull
  public final LinearLayout assignedLayout;

  @NonNull
  public final LinearLayout lytNoAssigned;

  @NonNull
  public final RecyclerView rvAssigned;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvNoDataAssigned;

  /**
   * Public constructor for callers that already hold the views; it stores them without lookup or
   * checks.
   */
  public FragmentAssignedBinding(@NonNull RelativeLayout root, @NonNull AppCompatEditText acetSearch,
      @NonNull AppCompatImageView acivFilterIcon, @NonNull LinearLayout assignedLayout,
      @NonNull LinearLayout lytNoAssigned, @NonNull RecyclerView rvAssigned,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull AppCompatTextView tvNoDataAssigned) {
    this.root = root;
    this.acetSearch = acetSearch;
    this.acivFilterIcon = acivFilterIcon;
    this.assignedLayout = assignedLayout;
    this.lytNoAssigned = lytNoAssigned;
    this.rvAssigned = rvAssigned;
    this.swipeLayout = swipeLayout;
    this.tvNoDataAssigned = tvNoDataAssigned;
  }

  @NonNull
  public static FragmentAssignedBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so the exception names the first view missing.
    int id;
    // Each lookup sets id before searching, and a null result jumps past the return to the throw.
    // For example, if tvNoDataAssigned is missing, the first six lookups succeed, the break leaves
    // id at tvNoDataAssigned, and the message names that last view in the order.
    missingId: {
      id = R.id.acetSearch;
      AppCompatEditText acetSearch = ViewBindings.findChildViewById(rootView, id);
      if (acetSearch == null) {
        break missingId;
      }
      id = R.id.acivFilterIcon;
      AppCompatImageView acivFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivFilterIcon == null) {
        break missingId;
      }
      id = R.id.assignedLayout;
      LinearLayout assignedLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedLayout == null) {
        break missingId;
      }
      id = R.id.lytNoAssigned;
      LinearLayout lytNoAssigned = ViewBindings.findChildViewById(rootView, id);
      if (lytNoAssigned == null) {
        break missingId;
      }
      id = R.id.rvAssigned;
      RecyclerView rvAssigned = ViewBindings.findChildViewById(rootView, id);
      if (rvAssigned == null) {
        break missingId;
      }
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }
      id = R.id.tvNoDataAssigned;
      AppCompatTextView tvNoDataAssigned = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataAssigned == null) {
        break missingId;
      }
      // Runs only after all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentAssignedBinding((RelativeLayout) rootView, acetSearch, acivFilterIcon,
          assignedLayout, lytNoAssigned, rvAssigned, swipeLayout, tvNoDataAssigned);
    }
    // Only reachable through a break, because the block's normal path ends in the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
