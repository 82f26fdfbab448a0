/*
 * Binds an artist list row so its image, name and loading bar can be set through fields instead of
 * lookups. inflate creates the row and passes it to bind, which resolves the three children by id
 * and reuses the row's root as both root and container. A child that cannot be found ends binding
 * with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;
import ps.ooredoo.danden.R;

/**
 * Binding of an artist row (layout layout_recycler_alternative_artists_item): round image, name and a
 * loading bar; the root is the clickable container.
 */
public final class ArtistItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CircleImageView acivImageArtist;
    @NonNull
    public final AppCompatTextView actvName;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ProgressBar pbLoadingArtist;

    /** kind: the layout's number in the shrunk build, still passed by callers that build it by hand. */
    public ArtistItemBinding(ConstraintLayout root, CircleImageView acivImageArtist, AppCompatTextView actvName, ConstraintLayout container, ProgressBar pbLoadingArtist, int kind) {
        this.root = root;
        this.acivImageArtist = acivImageArtist;
        this.actvName = actvName;
        this.container = container;
        this.pbLoadingArtist = pbLoadingArtist;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArtistItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_recycler_alternative_artists_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view by its id; a missing one throws, naming the id. */
    @NonNull
    public static ArtistItemBinding bind(@NonNull View view) {
        // id holds the id being looked up, so when a lookup fails and the labeled block is left,
        // the throw below names exactly that view; a row without its progress bar, for example,
        // reports pb_loading_artist.
        int id = R.id.acivImageArtist;
        missing: {
            CircleImageView acivImageArtist = ViewBindings.findChildViewById(view, id);
            if (acivImageArtist == null) {
                break missing;
            }
            id = R.id.actvName;
            AppCompatTextView actvName = ViewBindings.findChildViewById(view, id);
            if (actvName == null) {
                break missing;
            }
            id = R.id.pb_loading_artist;
            ProgressBar pbLoadingArtist = ViewBindings.findChildViewById(view, id);
            if (pbLoadingArtist == null) {
                break missing;
            }
            // The same root view is passed twice: container is not a separate child but the row
            // itself, so listeners set on either reach the same view. A top view that is not a
            // ConstraintLayout fails the cast here.
            return new ArtistItemBinding((ConstraintLayout) view, acivImageArtist, actvName, (ConstraintLayout) view, pbLoadingArtist, 0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
