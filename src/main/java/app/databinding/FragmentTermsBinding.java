/*
 * Gives typed access to the terms screen's seven child views plus its ConstraintLayout root.
 * inflate creates the layout and passes it to bind. bind builds the object in one constructor call
 * whose arguments are each resolved by the generic helper find. find throws at once for a missing
 * view, so a binding is either complete or not made.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_terms: FragmentTerms: back, the title and the pull-to-refresh web view with the terms page. One field a view id.
 */
public final class FragmentTermsBinding {
    /**
     * Set by casting the view given to bind, so the layout root must be a ConstraintLayout.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatTextView acetSearch;
    public final androidx.appcompat.widget.AppCompatTextView actvReport;
    public final android.widget.ImageView ivBack;
    public final android.view.View layoutErrorLoadingRoot;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final android.webkit.WebView webViewTerms;

    public FragmentTermsBinding(androidx.constraintlayout.widget.ConstraintLayout root, androidx.appcompat.widget.AppCompatTextView acetSearch, androidx.appcompat.widget.AppCompatTextView actvReport, android.widget.ImageView ivBack, android.view.View layoutErrorLoadingRoot, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout, androidx.constraintlayout.widget.ConstraintLayout topLayout, android.webkit.WebView webViewTerms) {
        this.root = root;
        this.acetSearch = acetSearch;
        this.actvReport = actvReport;
        this.ivBack = ivBack;
        this.layoutErrorLoadingRoot = layoutErrorLoadingRoot;
        this.swipeLayout = swipeLayout;
        this.topLayout = topLayout;
        this.webViewTerms = webViewTerms;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Java evaluates arguments left to right, so the root is cast first and the views are then
     * found in the listed order. The first missing one throws, and the views after it are not
     * searched. Each find call takes its type from the matching constructor parameter.
     */
    public static FragmentTermsBinding bind(View view) {
        return new FragmentTermsBinding((androidx.constraintlayout.widget.ConstraintLayout) view,
                find(view, R.id.acetSearch),
                find(view, R.id.actvReport),
                find(view, R.id.ivBack),
                find(view, R.id.layout_error_loading_root),
                find(view, R.id.swipeLayout),
                find(view, R.id.topLayout),
                find(view, R.id.web_view_terms));
    }

    public static FragmentTermsBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    public static FragmentTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that bind gets the layout root, not the parent. The view is added
        // by hand only when asked.
        View view = inflater.inflate(R.layout.fragment_terms, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
