/*
 * Gives typed access to the music detail screen's views. inflate creates the layout and passes it
 * to bind, which looks up each of the four required views in turn. bind throws on the first id
 * that is missing and otherwise passes the views to the public constructor.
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
 * Binding for fragment_music_detail: a home sub-category's detail: the search box (opens the search screen), its albums, tunes and artists sections under a swipe refresh, and the no-data text. One field a view id.
 */
public final class FragmentMusicDetailBinding {
    public final FrameLayout root;
    public final AppCompatTextView acetSearch;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView rvListAlternative;
    public final AppCompatTextView actvNoData;

    /**
     * The constructor only stores the given views and checks nothing; bind is where their presence
     * is enforced.
     */
    public FragmentMusicDetailBinding(FrameLayout root, AppCompatTextView acetSearch, SwipeRefreshLayout swipeLayout, RecyclerView rvListAlternative, AppCompatTextView actvNoData) {
        this.root = root;
        this.acetSearch = acetSearch;
        this.swipeLayout = swipeLayout;
        this.rvListAlternative = rvListAlternative;
        this.actvNoData = actvNoData;
    }

    public static FragmentMusicDetailBinding inflate(LayoutInflater inflater) {
        // A null parent with false returns a detached root with no parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentMusicDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_music_detail, parent, false);
        // The view is added to parent only after inflation, so bind always receives the layout's
        // own root.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentMusicDetailBinding bind(View view) {
        // The starting zero is overwritten before any lookup; id then follows the current lookup
        // so each throw names the right view.
        int id = 0;
        id = R.id.acetSearch;
        // The explicit cast has to match the layout; a different view class under this id throws
        // ClassCastException instead of the missing-view exception.
        AppCompatTextView acetSearch = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (acetSearch == null) {
            // missing only builds the exception, and throwing it here ends the method at the first
            // absent view.
            throw missing(view, id);
        }
        id = R.id.swipeLayout;
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
        if (swipeLayout == null) {
            throw missing(view, id);
        }
        id = R.id.rvListAlternative;
        RecyclerView rvListAlternative = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvListAlternative == null) {
            throw missing(view, id);
        }
        id = R.id.actvNoData;
        AppCompatTextView actvNoData = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (actvNoData == null) {
            throw missing(view, id);
        }
        // The root must be a FrameLayout; any other root type fails this cast after all four
        // children were found.
        return new FragmentMusicDetailBinding((FrameLayout) view, acetSearch, swipeLayout, rvListAlternative, actvNoData);
    }

    /**
     * The message uses the id's resource name, so the error shows the layout id rather than a raw
     * integer.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
