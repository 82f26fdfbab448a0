package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for fragment_search: the search field, the no-data text, the included error/loading
 * overlay, the category list and its pull-to-refresh. One field a view id.
 */
public final class FragmentSearchBinding {
    public final FrameLayout root;
    public final AppCompatTextView acetSearch;
    public final AppCompatTextView actvNoData;
    public final View layoutErrorLoadingRoot;
    public final RecyclerView rvCategory;
    public final SwipeRefreshLayout searchCategorySwipeRefresh;

    public FragmentSearchBinding(FrameLayout root, AppCompatTextView acetSearch, AppCompatTextView actvNoData,
            View layoutErrorLoadingRoot, RecyclerView rvCategory, SwipeRefreshLayout searchCategorySwipeRefresh) {
        this.root = root;
        this.acetSearch = acetSearch;
        this.actvNoData = actvNoData;
        this.layoutErrorLoadingRoot = layoutErrorLoadingRoot;
        this.rvCategory = rvCategory;
        this.searchCategorySwipeRefresh = searchCategorySwipeRefresh;
    }
}
