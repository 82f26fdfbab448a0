/*
 * Gives typed access to a sub-category's tune screen: the back arrow, the title and the tune list.
 * inflate creates the layout and passes it to bind. bind resolves the three children by id in
 * order and wraps them with the FrameLayout root. The first missing child stops the lookups and
 * throws a NullPointerException from missing that names it.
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
 * Binding for fragment_sub_category_tones: a sub-category's tunes: back, the sub-category name and its paged tune list. One field a view id.
 */
public final class FragmentSubCategoryTonesBinding {
    /**
     * Set from bind's cast of the inflated view, so the layout's root element must be a
     * FrameLayout.
     */
    public final FrameLayout root;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvTitle;
    public final RecyclerView rvSubCategoryTones;

    public FragmentSubCategoryTonesBinding(FrameLayout root, AppCompatImageView ivBack, AppCompatTextView tvTitle, RecyclerView rvSubCategoryTones) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.rvSubCategoryTones = rvSubCategoryTones;
    }

    public static FragmentSubCategoryTonesBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent: no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentSubCategoryTonesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root, which bind needs. It is added
        // to the parent afterwards only if asked.
        View view = inflater.inflate(R.layout.fragment_sub_category_tones, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSubCategoryTonesBinding bind(View view) {
        // Unlike the field names, these ids are in snake case: iv_back, tv_title and
        // rv_sub_category_tones. Renaming an id in the layout must be matched here. id always
        // holds the lookup in progress, so a failure names it.
        int id = 0;
        id = R.id.iv_back;
        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            throw missing(view, id);
        }
        id = R.id.tv_title;
        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            throw missing(view, id);
        }
        id = R.id.rv_sub_category_tones;
        RecyclerView rvSubCategoryTones = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvSubCategoryTones == null) {
            throw missing(view, id);
        }
        return new FragmentSubCategoryTonesBinding((FrameLayout) view, ivBack, tvTitle, rvSubCategoryTones);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName gives the id's full name (package:id/entry), which makes the message
        // readable.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
