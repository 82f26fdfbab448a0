/*
 * Holds already-found views of the My Tunes tab as final fields: the root layout, title, add
 * button, three radio buttons, their group and the pager. It has no inflate or bind, so whoever
 * constructs it must already have located every view.
 */
package app.databinding;

import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import ps.ooredoo.danden.customviews.CustomViewPager;
import ps.ooredoo.danden.customviews.MyRadioButton;

/**
 * The My Tunes tab (fragment_my_tunes): title, add-story button, the three tab radio buttons in
 * their group and the pager. FragmentMyTunes looks the views up itself and builds this holder.
 */
public final class FragmentMyTunesBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final FloatingActionButton fabAddStory;

  @NonNull
  public final MyRadioButton rbAllTunes;

  @NonNull
  public final MyRadioButton rbAssigned;

  @NonNull
  public final MyRadioButton rbPlayList;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final CustomViewPager vpViewPager;

  public FragmentMyTunesBinding(@NonNull RelativeLayout root, @NonNull AppCompatTextView actvTitle,
      @NonNull FloatingActionButton fabAddStory, @NonNull MyRadioButton rbAllTunes,
      @NonNull MyRadioButton rbAssigned, @NonNull MyRadioButton rbPlayList, @NonNull RadioGroup rg,
      @NonNull CustomViewPager vpViewPager) {
    this.root = root;
    this.actvTitle = actvTitle;
    this.fabAddStory = fabAddStory;
    this.rbAllTunes = rbAllTunes;
    this.rbAssigned = rbAssigned;
    this.rbPlayList = rbPlayList;
    this.rg = rg;
    this.vpViewPager = vpViewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
