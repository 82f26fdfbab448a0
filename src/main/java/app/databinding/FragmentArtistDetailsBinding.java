/*
 * Binds an artist's page to its back and play icons, the artist picture, the tones list and a
 * plain view. Both inflate overloads end in bind, which looks each child up in turn. bind throws
 * at the first missing child, using missing to build the exception, and casts the root to
 * ConstraintLayout. Each check throws directly, so there is no shared exit block.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_artist_details: an artist's page: back, play all, the artist's picture, a line and the artist's tones. One field a view id.
 */
public final class FragmentArtistDetailsBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView acivBackIcon;
    public final AppCompatImageView acivPlay;
    public final AppCompatImageView acivTopImage;
    public final RecyclerView rvPlayList;
    /**
     * Held as a plain View, so the layout may use any view type for this id.
     */
    public final View view;

    public FragmentArtistDetailsBinding(ConstraintLayout root, AppCompatImageView acivBackIcon, AppCompatImageView acivPlay, AppCompatImageView acivTopImage, RecyclerView rvPlayList, View view) {
        this.root = root;
        this.acivBackIcon = acivBackIcon;
        this.acivPlay = acivPlay;
        this.acivTopImage = acivTopImage;
        this.rvPlayList = rvPlayList;
        this.view = view;
    }

    public static FragmentArtistDetailsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static FragmentArtistDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root; the view is
        // added to parent below only when asked, and parent must then be non-null.
        View view = inflater.inflate(R.layout.fragment_artist_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentArtistDetailsBinding bind(View view) {
        // id is reassigned before each lookup and passed to missing, so the message always names
        // the view that failed.
        int id = 0;
        id = R.id.acivBackIcon;
        // A view of another type under this id makes the cast throw ClassCastException instead of
        // returning null.
        AppCompatImageView acivBackIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (acivBackIcon == null) {
            throw missing(view, id);
        }
        id = R.id.acivPlay;
        AppCompatImageView acivPlay = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (acivPlay == null) {
            throw missing(view, id);
        }
        id = R.id.acivTopImage;
        AppCompatImageView acivTopImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (acivTopImage == null) {
            throw missing(view, id);
        }
        id = R.id.rvPlayList;
        RecyclerView rvPlayList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvPlayList == null) {
            throw missing(view, id);
        }
        id = R.id.view;
        // Named view2 because the parameter view is still needed as the root passed to the
        // constructor.
        View view2 = (View) ViewBindings.findChildViewById(view, id);
        if (view2 == null) {
            throw missing(view, id);
        }
        // Reached only after all five lookups succeed; the root must be a ConstraintLayout or this
        // cast throws.
        return new FragmentArtistDetailsBinding((ConstraintLayout) view, acivBackIcon, acivPlay, acivTopImage, rvPlayList, view2);
    }

    /**
     * Builds but does not throw the exception, so callers write throw missing(...) and every
     * failing branch visibly ends there.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
