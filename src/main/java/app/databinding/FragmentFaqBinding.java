/*
 * Gives typed access to the FAQ screen's views: the search field, its clear button, back, the list
 * and the no-data text. inflate creates the layout and passes it to bind, which resolves each
 * required view through find and passes them to the public constructor. The one-argument inflate
 * is a shortcut with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_faq: FragmentFaq: back, the search field with its clear button, the empty-state text and the list. One field a view id.
 */
public final class FragmentFaqBinding {
    public final android.widget.LinearLayout root;
    public final androidx.appcompat.widget.AppCompatEditText acetSearch;
    public final android.widget.ImageButton ibCancel;
    public final android.widget.ImageView ivBack;
    public final androidx.recyclerview.widget.RecyclerView rvFaq;
    public final androidx.appcompat.widget.AppCompatTextView tvNoData;

    public FragmentFaqBinding(android.widget.LinearLayout root, androidx.appcompat.widget.AppCompatEditText acetSearch, android.widget.ImageButton ibCancel, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvFaq, androidx.appcompat.widget.AppCompatTextView tvNoData) {
        this.root = root;
        this.acetSearch = acetSearch;
        this.ibCancel = ibCancel;
        this.ivBack = ivBack;
        this.rvFaq = rvFaq;
        this.tvNoData = tvNoData;
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static FragmentFaqBinding bind(View view) {
        // The LinearLayout cast runs before any lookup, and the lookups then run in argument
        // order; ibCancel is bound from the id ib_cancel.
        return new FragmentFaqBinding((android.widget.LinearLayout) view,
                find(view, R.id.acetSearch),
                find(view, R.id.ib_cancel),
                find(view, R.id.ivBack),
                find(view, R.id.rvFaq),
                find(view, R.id.tvNoData));
    }

    public static FragmentFaqBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with false gives an unattached view with no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static FragmentFaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_faq, parent, false);
        // Attaching happens after inflation so the layout's own root, not parent, reaches bind.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // T follows the constructor parameter, so a view found under the right id with the wrong
        // class throws ClassCastException at the call site.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
