/*
 * Gives typed access to the gifts screen's views: back, the received/sent radio group, both
 * empty-state layouts, the swipe-refresh layout and the list. bind is the only way to build one,
 * so callers pass a view that is already inflated. The private constructor resolves every child
 * and throws on the first id it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_gifts (FragmentGifts): back, the received/sent tabs, the two empty states and
 * the list inside its pull-to-refresh layout. One field a view id.
 */
public final class FragmentGiftsBinding {
    public final View root;
    public final AppCompatImageView ivBack;
    public final RadioGroup rgGifts;
    public final RadioButton rbReceived;
    public final RadioButton rbSent;
    public final LinearLayout lytNoReceivedGifts;
    public final LinearLayout lytNoSentGifts;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView rvGifts;

    /**
     * Lookups run in field order, from ivBack through rvGifts, and the first missing view stops
     * construction.
     */
    private FragmentGiftsBinding(View root) {
        this.root = root;
        this.ivBack = find(root, R.id.ivBack);
        this.rgGifts = find(root, R.id.rgGifts);
        this.rbReceived = find(root, R.id.rbReceived);
        this.rbSent = find(root, R.id.rbSent);
        this.lytNoReceivedGifts = find(root, R.id.lytNoReceivedGifts);
        this.lytNoSentGifts = find(root, R.id.lytNoSentGifts);
        this.swipeLayout = find(root, R.id.swipeLayout);
        this.rvGifts = find(root, R.id.rvGifts);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentGiftsBinding bind(View view) {
        return new FragmentGiftsBinding(view);
    }

    /**
     * Only the root's descendants are searched by id; null becomes an exception carrying the id's
     * resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
