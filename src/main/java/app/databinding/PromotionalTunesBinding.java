/*
 * Inflates or wraps the promotion screen's layout and finds its seven child views by id, giving
 * back one object that holds them along with the FrameLayout root. inflate creates the view tree
 * and hands it to bind. bind does the lookups in a fixed order and stops at the first id it cannot
 * find, throwing the NullPointerException built by missing for that id. This class does not
 * implement ViewBinding and has no getRoot, so callers read the root field directly.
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
 * Binding for fragment_promotional_tunes: a promotion's page: back, its picture, the numbers of tunes and albums, play all, and its tunes and albums under a swipe refresh. One field a view id.
 */
public final class PromotionalTunesBinding {
    public final FrameLayout root;
    public final AppCompatImageView acivBackIcon;
    public final AppCompatImageView acivTopImage;
    public final AppCompatTextView actvTunes;
    public final AppCompatTextView actvAlbumsNumber;
    public final AppCompatTextView acivPlay;
    public final SwipeRefreshLayout swipeLayoutPromotional;
    public final RecyclerView rvPromotionalTunes;

    public PromotionalTunesBinding(FrameLayout root, AppCompatImageView acivBackIcon, AppCompatImageView acivTopImage, AppCompatTextView actvTunes, AppCompatTextView actvAlbumsNumber, AppCompatTextView acivPlay, SwipeRefreshLayout swipeLayoutPromotional, RecyclerView rvPromotionalTunes) {
        this.root = root;
        this.acivBackIcon = acivBackIcon;
        this.acivTopImage = acivTopImage;
        this.actvTunes = actvTunes;
        this.actvAlbumsNumber = actvAlbumsNumber;
        this.acivPlay = acivPlay;
        this.swipeLayoutPromotional = swipeLayoutPromotional;
        this.rvPromotionalTunes = rvPromotionalTunes;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static PromotionalTunesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromotionalTunesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always false here and is done by hand below, so a true attachToParent with
        // a null parent fails at addView.
        View view = inflater.inflate(R.layout.fragment_promotional_tunes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PromotionalTunesBinding bind(View view) {
        // id always holds the id being looked up, so when a lookup returns null the thrown message
        // names that id.
        int id = 0;
        id = R.id.acivBackIcon;
        AppCompatImageView acivBackIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (acivBackIcon == null) {
            throw missing(view, id);
        }
        id = R.id.acivTopImage;
        AppCompatImageView acivTopImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (acivTopImage == null) {
            throw missing(view, id);
        }
        id = R.id.actvTunes;
        AppCompatTextView actvTunes = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (actvTunes == null) {
            throw missing(view, id);
        }
        id = R.id.actvAlbumsNumber;
        AppCompatTextView actvAlbumsNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (actvAlbumsNumber == null) {
            throw missing(view, id);
        }
        id = R.id.acivPlay;
        // acivPlay is looked up and cast as a text view, so a view of another type under this id
        // fails the cast with ClassCastException.
        AppCompatTextView acivPlay = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (acivPlay == null) {
            throw missing(view, id);
        }
        id = R.id.swipeLayoutPromotional;
        SwipeRefreshLayout swipeLayoutPromotional = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
        if (swipeLayoutPromotional == null) {
            throw missing(view, id);
        }
        id = R.id.rvPromotionalTunes;
        RecyclerView rvPromotionalTunes = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvPromotionalTunes == null) {
            throw missing(view, id);
        }
        // The root itself must be a FrameLayout, otherwise this cast throws ClassCastException
        // even after all lookups have passed.
        return new PromotionalTunesBinding((FrameLayout) view, acivBackIcon, acivTopImage, actvTunes, actvAlbumsNumber, acivPlay, swipeLayoutPromotional, rvPromotionalTunes);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
