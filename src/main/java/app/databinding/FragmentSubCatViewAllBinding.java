/*
 * Gives typed access to the view-all screen of a home sub-category. inflate creates the layout and
 * passes it to bind. bind finds the back arrow, title and list by id in that order and builds the
 * binding. A missing view raises a NullPointerException built by missing. The fields are final and
 * set once by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_sub_cat_view_all: all albums, tunes or artists of a home sub-category: back, the sub-category name and the paged list. One field a view id.
 */
public final class FragmentSubCatViewAllBinding {
    /**
     * bind casts the inflated root to FrameLayout, so a different top-level element in the layout
     * fails with a ClassCastException.
     */
    public final FrameLayout root;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvTitles;
    public final RecyclerView rvListAlternative;

    public FragmentSubCatViewAllBinding(FrameLayout root, AppCompatImageView ivBack, AppCompatTextView tvTitles, RecyclerView rvListAlternative) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitles = tvTitles;
        this.rvListAlternative = rvListAlternative;
    }

    public static FragmentSubCatViewAllBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so no layout params come from one and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentSubCatViewAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the inflater returns the layout root for bind; the view is
        // added to the parent by hand only when asked.
        View view = inflater.inflate(R.layout.fragment_sub_cat_view_all, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSubCatViewAllBinding bind(View view) {
        // id is updated before each lookup, so a failure names that view. For example, a missing
        // title gives a message naming tvTitles, and the list is not searched.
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
        id = R.id.rvListAlternative;
        RecyclerView rvListAlternative = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvListAlternative == null) {
            throw missing(view, id);
        }
        return new FragmentSubCatViewAllBinding((FrameLayout) view, ivBack, tvTitles, rvListAlternative);
    }

    private static NullPointerException missing(View view, int id) {
        // Builds the message from the resource name of the id (package:id/entry) rather than its
        // raw number.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
