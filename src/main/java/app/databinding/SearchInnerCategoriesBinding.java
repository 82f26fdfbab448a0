/*
 * Turns the search category screen's layout into one object holding its six child views and the
 * FrameLayout root. inflate builds the view tree and passes it to bind. bind finds each view by id
 * in a fixed order and, through missing, throws a NullPointerException naming the first id that is
 * absent. The class is not a ViewBinding, so callers read the root from its field.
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
 * Binding for fragment_search_inner_categories: a search category's page: back, the category name, the search box (opens the search screen), its sub-categories with their tones under a swipe refresh, and the no-data text (tap to reload). One field a view id.
 */
public final class SearchInnerCategoriesBinding {
    public final FrameLayout root;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView acetSearch;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final AppCompatTextView actvNoData;

    public SearchInnerCategoriesBinding(FrameLayout root, AppCompatImageView ivBack, AppCompatTextView tvTitle, AppCompatTextView acetSearch, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, AppCompatTextView actvNoData) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.acetSearch = acetSearch;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.actvNoData = actvNoData;
    }

    /**
     * With no parent, the root is inflated detached and gets no layout params from a container.
     */
    public static SearchInnerCategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchInnerCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A true attachToParent adds the view afterwards, which
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_search_inner_categories, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SearchInnerCategoriesBinding bind(View view) {
        int id = 0;
        // The layout id is iv_back while the field is ivBack, and only the resource name appears
        // in the error if the view is absent.
        id = R.id.iv_back;
        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            throw missing(view, id);
        }
        id = R.id.tvTitle;
        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            throw missing(view, id);
        }
        id = R.id.acetSearch;
        // acetSearch is bound as a text view, so a view of a different class under this id fails
        // with ClassCastException.
        AppCompatTextView acetSearch = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (acetSearch == null) {
            throw missing(view, id);
        }
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
        if (swipeRefresh == null) {
            throw missing(view, id);
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw missing(view, id);
        }
        id = R.id.actvNoData;
        AppCompatTextView actvNoData = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (actvNoData == null) {
            throw missing(view, id);
        }
        // Built only after all six lookups succeed. A root that is not a FrameLayout throws
        // ClassCastException here.
        return new SearchInnerCategoriesBinding((FrameLayout) view, ivBack, tvTitle, acetSearch, swipeRefresh, recyclerView, actvNoData);
    }

    private static NullPointerException missing(View view, int id) {
        // The message carries the id's full resource name in the package:type/entry form, taken
        // from the view's resources.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
