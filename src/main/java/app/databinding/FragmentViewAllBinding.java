/*
 * Gives typed access to a home section's view-all screen: back arrow, title, swipe refresh and
 * list. Either inflate overload creates the layout and passes it to bind. bind finds the four
 * children in order and wraps them with the FrameLayout root. The first missing child throws a
 * NullPointerException built by missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_view_all: the view-all screen of a home section: back, the title, and the albums or tunes under a swipe refresh. One field a view id.
 */
public final class FragmentViewAllBinding {
    /**
     * Set by bind's cast of the inflated view, so the layout root must be a FrameLayout.
     */
    public final FrameLayout root;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvTitles;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView rvViewAll;

    public FragmentViewAllBinding(FrameLayout root, AppCompatImageView ivBack, AppCompatTextView tvTitles, SwipeRefreshLayout swipeLayout, RecyclerView rvViewAll) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitles = tvTitles;
        this.swipeLayout = swipeLayout;
        this.rvViewAll = rvViewAll;
    }

    public static FragmentViewAllBinding inflate(LayoutInflater inflater) {
        // No parent: nothing is attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    public static FragmentViewAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout root rather than the parent, which is
        // what bind needs. The view is added by hand only when asked.
        View view = inflater.inflate(R.layout.fragment_view_all, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentViewAllBinding bind(View view) {
        // id is set before each lookup, so a failure names it. For example, with no swipe layout
        // the message names swipeLayout, and the list is not searched.
        int id = 0;
        id = R.id.ivBack;
        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            throw missing(view, id);
        }
        id = R.id.tvTitles;
        AppCompatTextView tvTitles = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (tvTitles == null) {
            throw missing(view, id);
        }
        id = R.id.swipeLayout;
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
        if (swipeLayout == null) {
            throw missing(view, id);
        }
        id = R.id.rvViewAll;
        RecyclerView rvViewAll = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvViewAll == null) {
            throw missing(view, id);
        }
        return new FragmentViewAllBinding((FrameLayout) view, ivBack, tvTitles, swipeLayout, rvViewAll);
    }

    private static NullPointerException missing(View view, int id) {
        // The id is turned into its resource name (package:id/entry), so the message does not show
        // a bare number.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
