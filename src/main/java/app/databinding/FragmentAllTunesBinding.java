/*
 * Binds the All Tunes page to its info icon, empty view, list, shuffle label, default switch and
 * swipe refresh. inflate builds fragment_all_tunes and hands it to bind. bind resolves the six
 * children in a fixed order inside a labeled block, then wraps them with the root, which must be a
 * RelativeLayout. A missing child ends the block through break, and the method throws instead of
 * returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The All Tunes page (fragment_all_tunes): shuffle label, info icon and switch, the tunes list
 * under a swipe refresh and the empty view. Every view is required.
 */
public final class FragmentAllTunesBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView ivIconMoreInfoTunesList;

  @NonNull
  public final LinearLayoutCompat lytNoTunesAvailable;

  @NonNull
  public final RecyclerView rvAllTunes;

  @NonNull
  public final AppCompatTextView shuffleTunesList;

  @NonNull
  public final SwitchCompat swSetAsDefault;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Public, so a caller can assemble a binding from existing views; it performs no lookups and no
   * null checks.
   */
  public FragmentAllTunesBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView ivIconMoreInfoTunesList, @NonNull LinearLayoutCompat lytNoTunesAvailable,
      @NonNull RecyclerView rvAllTunes, @NonNull AppCompatTextView shuffleTunesList,
      @NonNull SwitchCompat swSetAsDefault, @NonNull SwipeRefreshLayout swipeLayout) {
    this.root = root;
    this.ivIconMoreInfoTunesList = ivIconMoreInfoTunesList;
    this.lytNoTunesAvailable = lytNoTunesAvailable;
    this.rvAllTunes = rvAllTunes;
    this.shuffleTunesList = shuffleTunesList;
    this.swSetAsDefault = swSetAsDefault;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAllTunesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is attached below, so that bind receives
    // the layout root and not parent.
    View rootView = inflater.inflate(R.layout.fragment_all_tunes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentAllTunesBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so the exception names the first view missing.
    int id;
    // A break leaves only this block and skips the remaining lookups and the return. For example,
    // if rvAllTunes is missing, the info icon and the empty view are found first, the break leaves
    // id at rvAllTunes, and swSetAsDefault and swipeLayout are never looked up.
    missingId: {
      id = R.id.ivIconMoreInfoTunesList;
      AppCompatImageView ivIconMoreInfoTunesList = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMoreInfoTunesList == null) {
        break missingId;
      }
      id = R.id.lytNoTunesAvailable;
      LinearLayoutCompat lytNoTunesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (lytNoTunesAvailable == null) {
        break missingId;
      }
      id = R.id.rvAllTunes;
      RecyclerView rvAllTunes = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTunes == null) {
        break missingId;
      }
      id = R.id.shuffleTunesList;
      AppCompatTextView shuffleTunesList = ViewBindings.findChildViewById(rootView, id);
      if (shuffleTunesList == null) {
        break missingId;
      }
      id = R.id.swSetAsDefault;
      SwitchCompat swSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (swSetAsDefault == null) {
        break missingId;
      }
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }
      // Casts the root to RelativeLayout after all six lookups succeed; any other root type throws
      // ClassCastException.
      return new FragmentAllTunesBinding((RelativeLayout) rootView, ivIconMoreInfoTunesList,
          lytNoTunesAvailable, rvAllTunes, shuffleTunesList, swSetAsDefault, swipeLayout);
    }
    // Reached only by break. getResourceName turns the numeric id into its readable resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
