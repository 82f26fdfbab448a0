/*
 * Wraps the inflated my-statuses layout so callers reach its four child views through typed final
 * fields instead of repeated lookups. inflate builds the view tree and hands it to bind. bind
 * resolves each child by id in a fixed order and constructs the holder only when every one is
 * found. The constructor does no checking of its own.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The my-statuses page (fragment_my_statuses_new): the current status row with its more icon, and the list of statuses.
 */
public final class FragmentMyStatusesNewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RecyclerView rvMyStatuses;

  public FragmentMyStatusesNewBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout statusLayout, @NonNull AppCompatTextView statusText, @NonNull AppCompatImageView ivMore, @NonNull RecyclerView rvMyStatuses) {
    this.root = root;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.ivMore = ivMore;
    this.rvMyStatuses = rvMyStatuses;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyStatusesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, while
    // attaching is done by hand below. attachToParent true needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_my_statuses_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyStatusesNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first child that was not found;
    // for example, a layout without ivMore stops at the third lookup and reports that id.
    int id;
    missingId: {
      id = R.id.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rvMyStatuses;
      RecyclerView rvMyStatuses = ViewBindings.findChildViewById(rootView, id);
      if (rvMyStatuses == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a root of any
      // other type throws ClassCastException here.
      return new FragmentMyStatusesNewBinding((ConstraintLayout) rootView, statusLayout, statusText, ivMore, rvMyStatuses);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
