/*
 * Two-page FragmentPagerAdapter for subscriptions. Page 0 shows a plan subscription fragment, and
 * page 1 shows a tunes subscription fragment given an empty argument Bundle. Each getItem call
 * creates a new fragment instance.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ps.ooredoo.danden.fragments.FragmentPlanSubscription;
import ps.ooredoo.danden.fragments.FragmentTunesSubscription;

public final class SubscriptionPagerAdapter extends FragmentPagerAdapter {

    @Override
    public final int getCount() {
        // Page count. Positions passed to getItem stay within 0 and 1.
        return 2;
    }

    @Override
    public final Fragment getItem(int i) {
        if (i == 0) {
            return new FragmentPlanSubscription();
        }
        // Any position other than 0 and 1 also gets a tunes fragment, so an unexpected position
        // does not throw.
        if (i != 1) {
            FragmentTunesSubscription fragmentTunesSubscription = new FragmentTunesSubscription();
            fragmentTunesSubscription.setArguments(new Bundle());
            return fragmentTunesSubscription;
        }
        FragmentTunesSubscription fragmentTunesSubscription2 = new FragmentTunesSubscription();
        fragmentTunesSubscription2.setArguments(new Bundle());
        return fragmentTunesSubscription2;
    }

    public SubscriptionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
