/*
 * Wraps the views of one layout in typed final fields, found once by id rather than on each use.
 * bind walks a fixed id list and fails fast if any id is absent. Only after that does it cast each
 * view and call the constructor, so a ListItemViews never holds a null from a missing id. The
 * options panel is stored as the result of OptionsPanel.bind, not as the raw view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

import widgets.OptionsPanel;

public final class ListItemViews 
  {
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final OptionsPanel optionsPanel;

  public final LinearLayout listContainer;

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  public final View divider;

  public final SwitchCompat switchView;

  public final TextView footerText;

  public ListItemViews(final ConstraintLayout rootLayout,
      final AppCompatTextView titleText,final AppCompatTextView subtitleText,
      final OptionsPanel optionsPanel,final LinearLayout listContainer,
      final TextView emptyText,final RecyclerView recyclerView,final View divider,
      final SwitchCompat switchView,final TextView footerText) {
    this.rootLayout=rootLayout;
    this.titleText=titleText;
    this.subtitleText=subtitleText;
    this.optionsPanel=optionsPanel;
    this.listContainer=listContainer;
    this.emptyText=emptyText;
    this.recyclerView=recyclerView;
    this.divider=divider;
    this.switchView=switchView;
    this.footerText=footerText;
  }

  /** Looks up each view of fragment_plan_subscription by its id; a missing one throws, naming the id. */
  public static ListItemViews bind(View view) {
    // Order matters, because slot i of views must line up with the constructor argument it is cast
    // to. For example, index 7, switchSuspendSubscription, becomes switchView, and index 8 becomes
    // footerText.
    int[] ids = {R.id.titleText, R.id.subtitleText, R.id.optionsPanel, R.id.listContainer, R.id.emptyText,
        R.id.recyclerView, R.id.divider, R.id.switchSuspendSubscription, R.id.footerText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(view, ids[i]);
      if (views[i] == null) {
        // getResourceName gives the full name in package:type/entry form, so the message shows the
        // id's entry name. The loop stops at the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // The root must itself be a ConstraintLayout and each found view must match its cast, or a
    // ClassCastException is thrown here.
    return new ListItemViews((ConstraintLayout) view, (AppCompatTextView) views[0], (AppCompatTextView) views[1],
        OptionsPanel.bind(views[2]), (LinearLayout) views[3], (TextView) views[4], (RecyclerView) views[5], views[6],
        (SwitchCompat) views[7], (TextView) views[8]);
  }
  }
