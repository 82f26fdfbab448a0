/*
 * Wraps an inflated sub-category search layout so callers reach its four named views through typed
 * fields instead of repeated lookups. Either inflate overload creates the view tree and hands it
 * to bind. bind resolves each child by id in a fixed order and builds the object through the
 * constructor. bind can also be called alone on a view inflated elsewhere. A missing child ends in
 * a NullPointerException made by missing, so no half-filled binding is ever returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_search_sub_categories: a search category's sub-categories: the search box (opens the search screen), the paged grid under a swipe refresh, and the no-data text (tap to reload). One field a view id.
 */
public final class FragmentSearchSubCategoriesBinding {
    /**
     * bind casts the view it is given to FrameLayout, so a layout root of any other type ends in a
     * ClassCastException before the object is built.
     */
    public final FrameLayout root;
    public final AppCompatTextView acetSearch;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvSubCategories;
    public final AppCompatTextView actvNoData;

    public FragmentSearchSubCategoriesBinding(FrameLayout root, AppCompatTextView acetSearch, SwipeRefreshLayout swipeRefresh, RecyclerView rvSubCategories, AppCompatTextView actvNoData) {
        this.root = root;
        this.acetSearch = acetSearch;
        this.swipeRefresh = swipeRefresh;
        this.rvSubCategories = rvSubCategories;
        this.actvNoData = actvNoData;
    }

    public static FragmentSearchSubCategoriesBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    public static FragmentSearchSubCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view itself when asked. The inflater then
        // returns the layout's own root rather than the parent, and bind needs that root to find
        // the children and cast it.
        View view = inflater.inflate(R.layout.fragment_search_sub_categories, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSearchSubCategoriesBinding bind(View view) {
        // id is reassigned just before each lookup, so after a failed lookup it still holds the
        // missing id for missing() to name. For example, with no swipe refresh view the message
        // names swipeRefresh, and the last two views are never searched.
        int id = 0;
        id = R.id.acetSearch;
        AppCompatTextView acetSearch = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (acetSearch == null) {
            throw missing(view, id);
        }
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
        if (swipeRefresh == null) {
            throw missing(view, id);
        }
        id = R.id.rvSubCategories;
        RecyclerView rvSubCategories = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvSubCategories == null) {
            throw missing(view, id);
        }
        id = R.id.actvNoData;
        AppCompatTextView actvNoData = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (actvNoData == null) {
            throw missing(view, id);
        }
        return new FragmentSearchSubCategoriesBinding((FrameLayout) view, acetSearch, swipeRefresh, rvSubCategories, actvNoData);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the numeric id into its full name, of the form package:id/entry,
        // so the message names the view instead of a number.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
