/*
 * Inflates or binds the search-categories layout and exposes as public fields the back icon, query
 * field, cancel icon, refresh layout, both result lists, and the no-data image and text. inflate
 * leads to bind, which looks each child up in turn and stops at the first missing id. The class
 * has no getRoot, so callers reach the root through the root field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_search_categories: the search screen: back, the query field with its cancel/filter icon, the tone/artist and album result lists under a swipe refresh, and the no-data view. One field a view id.
 */
public final class FragmentSearchCategoriesBinding {
    public final FrameLayout root;
    public final AppCompatImageView actvBackIcon;
    public final AppCompatEditText acetSearchCat;
    public final AppCompatImageView acivCancelSearch;
    public final SwipeRefreshLayout searchCategorySwipeRefresh;
    public final RecyclerView rvToneArtist;
    public final RecyclerView rvAlbum;
    public final AppCompatImageView ivNoData;
    public final AppCompatTextView actvNoData;

    /**
     * Stores its arguments without checking them; bind is the path that ensures all of them were
     * found.
     */
    public FragmentSearchCategoriesBinding(FrameLayout root, AppCompatImageView actvBackIcon, AppCompatEditText acetSearchCat, AppCompatImageView acivCancelSearch, SwipeRefreshLayout searchCategorySwipeRefresh, RecyclerView rvToneArtist, RecyclerView rvAlbum, AppCompatImageView ivNoData, AppCompatTextView actvNoData) {
        this.root = root;
        this.actvBackIcon = actvBackIcon;
        this.acetSearchCat = acetSearchCat;
        this.acivCancelSearch = acivCancelSearch;
        this.searchCategorySwipeRefresh = searchCategorySwipeRefresh;
        this.rvToneArtist = rvToneArtist;
        this.rvAlbum = rvAlbum;
        this.ivNoData = ivNoData;
        this.actvNoData = actvNoData;
    }

    /**
     * Uses no parent, so the view is neither attached nor given parent layout params.
     */
    public static FragmentSearchCategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here and handled by addView below, which needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_search_categories, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSearchCategoriesBinding bind(View view) {
        // The 0 is overwritten at once. id then tracks each lookup in turn, so the failure names
        // the right view.
        int id = 0;
        id = R.id.actvBackIcon;
        // Each result is cast explicitly, so a child with this id but of another class throws
        // ClassCastException on this line.
        AppCompatImageView actvBackIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (actvBackIcon == null) {
            throw missing(view, id);
        }
        id = R.id.acetSearchCat;
        AppCompatEditText acetSearchCat = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (acetSearchCat == null) {
            throw missing(view, id);
        }
        id = R.id.acivCancelSearch;
        AppCompatImageView acivCancelSearch = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (acivCancelSearch == null) {
            throw missing(view, id);
        }
        id = R.id.searchCategorySwipeRefresh;
        SwipeRefreshLayout searchCategorySwipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
        if (searchCategorySwipeRefresh == null) {
            throw missing(view, id);
        }
        id = R.id.rvToneArtist;
        RecyclerView rvToneArtist = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvToneArtist == null) {
            throw missing(view, id);
        }
        id = R.id.rvAlbum;
        RecyclerView rvAlbum = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvAlbum == null) {
            throw missing(view, id);
        }
        // When both lists are found but ivNoData is not, six lookups have passed and the seventh
        // throws, naming ivNoData.
        id = R.id.ivNoData;
        AppCompatImageView ivNoData = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivNoData == null) {
            throw missing(view, id);
        }
        id = R.id.actvNoData;
        AppCompatTextView actvNoData = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (actvNoData == null) {
            throw missing(view, id);
        }
        // The FrameLayout cast comes last, after all eight children have been found.
        return new FragmentSearchCategoriesBinding((FrameLayout) view, actvBackIcon, acetSearchCat, acivCancelSearch, searchCategorySwipeRefresh, rvToneArtist, rvAlbum, ivNoData, actvNoData);
    }

    /**
     * Builds the exception rather than throwing it, so each caller's own throw statement makes the
     * exit visible at the call site. The message carries the resource name of id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
