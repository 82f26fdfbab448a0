/*
 * Wraps the bought-tunes tab layout behind the ViewBinding interface. The only way to get one is
 * inflate, which creates the tree and hands it to the private constructor. The constructor
 * resolves the three children with findViewById and keeps whatever it gets back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ps.ooredoo.danden.R;

/**
 * View binding of the bought-tunes tab (layout fragment_tunes_subscription): the list under a
 * pull-to-refresh layout, and the view shown when nothing is subscribed.
 */
public final class FragmentTunesSubscriptionBinding implements ViewBinding {
    /**
     * Typed as View, so getRoot gives no layout-specific type.
     */
    public final View root;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView rvSubscriptionTunes;
    public final View lytNoTunesSubscribed;

    /**
     * Private, so there is no bind for a view inflated elsewhere. findViewById returns null for an
     * id not in the tree, and the constructor stores that null unchecked, so callers see null
     * rather than an exception.
     */
    private FragmentTunesSubscriptionBinding(View view) {
        this.root = view;
        this.swipeLayout = view.findViewById(R.id.swipeLayout);
        this.rvSubscriptionTunes = view.findViewById(R.id.rvSubscriptionTunes);
        this.lytNoTunesSubscribed = view.findViewById(R.id.lytNoTunesSubscribed);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentTunesSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the inflater returns the layout root, which the constructor searches.
        // The view is added to the parent by hand only if asked.
        View view = inflater.inflate(R.layout.fragment_tunes_subscription, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentTunesSubscriptionBinding(view);
    }
}
