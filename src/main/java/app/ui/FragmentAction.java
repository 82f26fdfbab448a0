/*
 * A swipe-to-refresh listener that casts the held BaseFragment to the fragment type picked by an
 * integer fixed at construction, then calls that fragment's reload method. Nothing checks at
 * construction that the type and the fragment agree, so a mismatch only shows up as a
 * ClassCastException on the first refresh. There is no case 1, so 1 and every value outside 0 to 8
 * fall through to the FragmentTunesSubscription branch.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.fragments.FragmentAllTunes;
import ps.ooredoo.danden.fragments.FragmentAssigned;
import ps.ooredoo.danden.fragments.FragmentHomeScreen;
import ps.ooredoo.danden.fragments.FragmentNotifications;
import ps.ooredoo.danden.fragments.FragmentPlaylist;
import ps.ooredoo.danden.fragments.FragmentPromotionalTunes;
import ps.ooredoo.danden.fragments.FragmentSearchCategories;
import ps.ooredoo.danden.fragments.FragmentTerms;
import ps.ooredoo.danden.fragments.FragmentTunesSubscription;
import ps.ooredoo.danden.navigation.BaseFragment;

public final class FragmentAction implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * 0 is all tunes, 2 assigned, 3 home, 4 notifications, 5 playlist, 6 promotional, 7 search
     * categories, 8 terms; anything else is tunes subscription.
     */
    public final int actionType;
    public final BaseFragment fragment;

    public FragmentAction(BaseFragment baseFragment, int i) {
        this.actionType = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onRefresh() {
        int i = this.actionType;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                FragmentAllTunes fragmentAllTunes = (FragmentAllTunes) baseFragment;
                // A fragment of the wrong class already fails at the cast above. A null fragment
                // passes the cast and is rejected here under the name "this$0".
                Intrinsics.checkNotNullParameter(fragmentAllTunes, "this$0");
                fragmentAllTunes.getAllTunesData();
                return;
            case 2:
                FragmentAssigned fragmentAssigned = (FragmentAssigned) baseFragment;
                Intrinsics.checkNotNullParameter(fragmentAssigned, "this$0");
                fragmentAssigned.getAssignedContactsAndGroups();
                return;
            case 3:
                FragmentHomeScreen fragmentHomeScreen = (FragmentHomeScreen) baseFragment;
                Intrinsics.checkNotNullParameter(fragmentHomeScreen, "this$0");
                fragmentHomeScreen.getHomeScreen();
                return;
            case 4:
                // Refresh restarts paging: after scrolling to page 3, the page is set back to 0,
                // the list is emptied and loading starts again from the first page.
                FragmentNotifications fragmentNotifications = (FragmentNotifications) baseFragment;
                Intrinsics.checkNotNullParameter(fragmentNotifications, "this$0");
                fragmentNotifications.setCurrentPage(0);
                fragmentNotifications.getNotifications().clear();
                RecyclerView.Adapter adapter = fragmentNotifications.adapter;
                if (adapter != null) {
                    // The adapter is told about the cleared list before new items load, so the
                    // RecyclerView never shows stale rows against an empty backing list.
                    adapter.notifyDataSetChanged();
                    fragmentNotifications.loadNotifications();
                    return;
                } else {
                    // An adapter that was never assigned raises
                    // UninitializedPropertyAccessException naming "adapter". By then the page is
                    // already reset and the list cleared, and loadNotifications is not called.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    // This is unreachable because the call above always throws; it only ends the
                    // branch for flow analysis.
                    throw null;
                }
            case 5:
                FragmentPlaylist fragmentPlaylist = (FragmentPlaylist) baseFragment;
                Intrinsics.checkNotNullParameter(fragmentPlaylist, "this$0");
                fragmentPlaylist.loadPlaylists();
                return;
            case 6:
                FragmentPromotionalTunes fragmentPromotionalTunes = (FragmentPromotionalTunes) baseFragment;
                Intrinsics.checkNotNullParameter(fragmentPromotionalTunes, "this$0");
                fragmentPromotionalTunes.getPromotionalTunes();
                return;
            case 7:
                FragmentSearchCategories fragmentSearchCategories = (FragmentSearchCategories) baseFragment;
                Intrinsics.checkNotNullParameter(fragmentSearchCategories, "this$0");
                fragmentSearchCategories.callGetSearchResultsApi();
                return;
            case 8:
                FragmentTerms fragmentTerms = (FragmentTerms) baseFragment;
                Intrinsics.checkNotNullParameter(fragmentTerms, "this$0");
                fragmentTerms.loadTermsPage();
                return;
            // This covers 1, negatives and values above 8.
            default:
                FragmentTunesSubscription fragmentTunesSubscription = (FragmentTunesSubscription) baseFragment;
                Intrinsics.checkNotNullParameter(fragmentTunesSubscription, "this$0");
                fragmentTunesSubscription.getBoughtTunes();
                return;
        }
    }
}
