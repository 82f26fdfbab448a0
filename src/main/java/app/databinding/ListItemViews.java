package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import widgets.OptionsPanel;

/**
 * Plain holder of list item views with no data binding lifecycle. Nothing here rebinds or
 * schedules work.
 */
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

  /**
   * Each reference is stored as passed, without null checks. A null argument gives a null field
   * that fails only on first use.
   */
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
  }
