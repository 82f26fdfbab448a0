/*
 * Gives typed access to the home screen's views: the promotions pager and its indicator and play
 * icon, the sections list under a swipe refresh, and an included splash layout wrapped in its own
 * binding. Only inflate builds the tree, and it resolves every child itself, so an
 * already-inflated view can be wrapped only through the public constructor. A labelled block
 * either returns the finished binding or falls through to a single exception for the first missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import me.relex.circleindicator.CircleIndicator3;
import ps.ooredoo.danden.R;

/**
 * The home screen (fragment_home_screen): the promotions pager with its indicator and play button,
 * the sections list under a swipe refresh, and the splash shown over them during the first load.
 * Every view is required.
 */
public final class FragmentHomeScreenBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView acivPlay;

  @NonNull
  public final SwipeRefreshLayout homeScreenSwipeRefresh;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final FrameLayout lytviewPager;

  @NonNull
  public final ViewPager2 promotionalListViewPager;

  @NonNull
  public final RecyclerView rvAllTuneAlbums;

  @NonNull
  public final IncludedLayoutBinding splashRoot;

  /**
   * The constructor only stores views it is given and checks nothing; inflate is what guarantees
   * each one was found.
   */
  public FragmentHomeScreenBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView acivPlay,
      @NonNull SwipeRefreshLayout homeScreenSwipeRefresh, @NonNull CircleIndicator3 indicator,
      @NonNull FrameLayout lytviewPager, @NonNull ViewPager2 promotionalListViewPager,
      @NonNull RecyclerView rvAllTuneAlbums, @NonNull IncludedLayoutBinding splashRoot) {
    this.root = root;
    this.acivPlay = acivPlay;
    this.homeScreenSwipeRefresh = homeScreenSwipeRefresh;
    this.indicator = indicator;
    this.lytviewPager = lytviewPager;
    this.promotionalListViewPager = promotionalListViewPager;
    this.rvAllTuneAlbums = rvAllTuneAlbums;
    this.splashRoot = splashRoot;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params and the returned view is the layout's own
    // RelativeLayout root.
    View rootView = inflater.inflate(R.layout.fragment_home_screen, parent, false);
    // Attaching happens before the lookups, so if a child is missing the exception is thrown after
    // the view has already been added to parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id always holds the lookup in progress, so the exception names the first view missing.
    int id;
    // Any break skips the return at the end of the block and falls to the throw, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.acivPlay;
      // The explicit cast has to match the layout; a view of another class under this id throws
      // ClassCastException rather than breaking out of the block.
      AppCompatImageView acivPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (acivPlay == null) {
        break missingId;
      }
      id = R.id.homeScreenSwipeRefresh;
      SwipeRefreshLayout homeScreenSwipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeScreenSwipeRefresh == null) {
        break missingId;
      }
      id = R.id.indicator;
      CircleIndicator3 indicator = (CircleIndicator3) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.lytviewPager;
      FrameLayout lytviewPager = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytviewPager == null) {
        break missingId;
      }
      id = R.id.promotionalListViewPager;
      ViewPager2 promotionalListViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (promotionalListViewPager == null) {
        break missingId;
      }
      id = R.id.rvAllTuneAlbums;
      RecyclerView rvAllTuneAlbums = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAllTuneAlbums == null) {
        break missingId;
      }
      // The splash is looked up as a plain View because it is the root of an included layout and
      // is then wrapped by its own binding.
      id = R.id.splashRoot;
      View splashRoot = ViewBindings.findChildViewById(rootView, id);
      if (splashRoot == null) {
        break missingId;
      }
      // IncludedLayoutBinding.bind runs inside the return, so anything it throws leaves inflate
      // directly and never reaches the missing-id throw below; the root must be a RelativeLayout
      // or the cast fails.
      return new FragmentHomeScreenBinding((RelativeLayout) rootView, acivPlay, homeScreenSwipeRefresh,
          indicator, lytviewPager, promotionalListViewPager, rvAllTuneAlbums, IncludedLayoutBinding.bind(splashRoot));
    }
    // This is reached only after a break, so id names the first view the lookups did not find.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
