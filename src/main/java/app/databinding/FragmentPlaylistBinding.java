/*
 * Inflates the playlist layout and fills a holder with its two add buttons, status text, empty
 * view, list, refresh layout and default switch. inflate does both the inflating and the binding
 * itself, and there is no bind method, so an existing view tree cannot be wrapped. Lookups run in
 * a fixed order, and the first child not found ends the method with an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The Playlist page (fragment_playlist): mode label, add button, the tones list under a swipe
 * refresh, the empty view with its own add button, and the switch that makes the playlist the
 * default. Every view is required.
 */
public final class FragmentPlaylistBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton acbAddToPlaylist;

  @NonNull
  public final AppCompatButton acbAddTunes;

  @NonNull
  public final AppCompatTextView actvStatus;

  @NonNull
  public final LinearLayout lytNoPlaylist;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final SwitchCompat swSetAsDefault;

  /**
   * Public and without checks: handing it views by hand skips the lookups that inflate performs.
   */
  public FragmentPlaylistBinding(@NonNull RelativeLayout root, @NonNull AppCompatButton acbAddToPlaylist,
      @NonNull AppCompatButton acbAddTunes, @NonNull AppCompatTextView actvStatus,
      @NonNull LinearLayout lytNoPlaylist, @NonNull RecyclerView rvPlaylist,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull SwitchCompat swSetAsDefault) {
    this.root = root;
    this.acbAddToPlaylist = acbAddToPlaylist;
    this.acbAddTunes = acbAddTunes;
    this.actvStatus = actvStatus;
    this.lytNoPlaylist = lytNoPlaylist;
    this.rvPlaylist = rvPlaylist;
    this.swipeLayout = swipeLayout;
    this.swSetAsDefault = swSetAsDefault;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the parent still shapes the layout params while attaching
    // stays under attachToParent's control.
    View rootView = inflater.inflate(R.layout.fragment_playlist, parent, false);
    // The view is added before any lookup, so if a child is missing the exception is thrown with
    // the view already inside parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id always holds the lookup in progress, so the exception names the first view missing.
    int id;
    // Each lookup stores its id before searching, and a break jumps past the return straight to
    // the throw. If rvPlaylist is missing, four lookups have passed, the fifth breaks and the
    // message names rvPlaylist.
    missingId: {
      id = R.id.acbAddToPlaylist;
      AppCompatButton acbAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (acbAddToPlaylist == null) {
        break missingId;
      }
      id = R.id.acbAddTunes;
      AppCompatButton acbAddTunes = ViewBindings.findChildViewById(rootView, id);
      if (acbAddTunes == null) {
        break missingId;
      }
      id = R.id.actvStatus;
      AppCompatTextView actvStatus = ViewBindings.findChildViewById(rootView, id);
      if (actvStatus == null) {
        break missingId;
      }
      id = R.id.lytNoPlaylist;
      LinearLayout lytNoPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (lytNoPlaylist == null) {
        break missingId;
      }
      id = R.id.rvPlaylist;
      RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }
      id = R.id.swSetAsDefault;
      SwitchCompat swSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (swSetAsDefault == null) {
        break missingId;
      }
      // The RelativeLayout cast runs only once every child has been found, so a wrong root type
      // surfaces after the missing-view checks, not before.
      return new FragmentPlaylistBinding((RelativeLayout) rootView, acbAddToPlaylist, acbAddTunes,
          actvStatus, lytNoPlaylist, rvPlaylist, swipeLayout, swSetAsDefault);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
