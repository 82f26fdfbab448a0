package app.ui;

import androidx.recyclerview.widget.n0_2;

import callbacks.Callback;

import com.google.android.material.datepicker.c_2;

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

/**
 * Runs one reload action on the fragment, chosen by actionType. The fragment must be of the class
 * that type expects, or the cast throws ClassCastException.
 */
public final class FragmentAction implements Callback {
    public final int actionType;
    public final BaseFragment fragment;

    /**
     * No type check happens here. A mismatched fragment only fails when execute runs.
     */
    public FragmentAction(BaseFragment baseFragment, int i) {
        this.actionType = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void execute() {
        int i = this.actionType;
        BaseFragment baseFragment = this.fragment;
        // Types 0 and 2 to 8 each name one fragment class. Type 1 and any other value fall to the
        // default branch, which expects FragmentTunesSubscription.
        switch (i) {
            case 0:
                FragmentAllTunes fragmentAllTunes = (FragmentAllTunes) baseFragment;
                int i2 = FragmentAllTunes.NO_POSITION;
                c_2.j("this$0", fragmentAllTunes);
                fragmentAllTunes.loadAllTunes();
                return;
            case 2:
                FragmentAssigned fragmentAssigned = (FragmentAssigned) baseFragment;
                int i4 = FragmentAssigned.DEFAULT_INDEX;
                c_2.j("this$0", fragmentAssigned);
                fragmentAssigned.reloadAssigned();
                return;
            case 3:
                FragmentHomeScreen fragmentHomeScreen = (FragmentHomeScreen) baseFragment;
                int i5 = FragmentHomeScreen.DEFAULT_INDEX;
                c_2.j("this$0", fragmentHomeScreen);
                fragmentHomeScreen.loadHomeScreen();
                return;
            case 4:
                FragmentNotifications fragmentNotifications = (FragmentNotifications) baseFragment;
                int i6 = FragmentNotifications.INITIAL_PAGE;
                c_2.j("this$0", fragmentNotifications);
                // Page and list are reset before the adapter call and the reload, so loading
                // restarts at page 0 with no earlier items left in the list.
                fragmentNotifications.currentPage = 0;
                fragmentNotifications.notifications.clear();
                n0_2 adapter = fragmentNotifications.adapter;
                // When adapter is null, loadNotifications is never reached.
                if (adapter != null) {
                    adapter.d();
                    fragmentNotifications.loadNotifications();
                    return;
                } else {
                    c_2.B("adapter");
                    throw null;
                }
            case 5:
                FragmentPlaylist fragmentPlaylist = (FragmentPlaylist) baseFragment;
                int i7 = FragmentPlaylist.DEFAULT_ARG;
                c_2.j("this$0", fragmentPlaylist);
                fragmentPlaylist.loadPlaylists();
                return;
            case 6:
                FragmentPromotionalTunes fragmentPromotionalTunes = (FragmentPromotionalTunes) baseFragment;
                int i8 = FragmentPromotionalTunes.DEFAULT_INDEX;
                c_2.j("this$0", fragmentPromotionalTunes);
                fragmentPromotionalTunes.loadPromotionalTunes();
                return;
            case 7:
                FragmentSearchCategories fragmentSearchCategories = (FragmentSearchCategories) baseFragment;
                int i9 = FragmentSearchCategories.DEFAULT_INDEX;
                c_2.j("this$0", fragmentSearchCategories);
                fragmentSearchCategories.loadCategories();
                return;
            case 8:
                FragmentTerms fragmentTerms = (FragmentTerms) baseFragment;
                int i10 = FragmentTerms.INITIAL_INDEX;
                c_2.j("this$0", fragmentTerms);
                fragmentTerms.loadTermsPage();
                return;
            default:
                FragmentTunesSubscription fragmentTunesSubscription = (FragmentTunesSubscription) baseFragment;
                int i11 = FragmentTunesSubscription.DEFAULT_INDEX;
                c_2.j("this$0", fragmentTunesSubscription);
                fragmentTunesSubscription.getBoughtTunes();
                return;
        }
    }
}
