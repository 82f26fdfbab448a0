/*
 * inflate builds the binding from layout_home_artist_item. It needs both the round image and the
 * name, looked up by id in that order. If either one is missing it throws, naming that id, so a
 * binding never holds a null view.
 */
package albums;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import ps.ooredoo.danden.R;

/**
 * Binding of one artist of a home section's horizontal list (layout_home_artist_item), read by
 * ArtistViewHolder2. One field a view; the root is llArtistItem itself.
 */
public final class AlbumItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout llArtistItem;
    @NonNull
    public final CircleImageView acivImage;
    @NonNull
    public final AppCompatTextView actvName;

    /**
     * The constructor stores the views unchecked, so callers other than inflate must pass matching
     * views from this layout.
     */
    public AlbumItemBinding(@NonNull ConstraintLayout llArtistItem, @NonNull CircleImageView acivImage,
            @NonNull AppCompatTextView actvName) {
        this.llArtistItem = llArtistItem;
        this.acivImage = acivImage;
        this.actvName = actvName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return llArtistItem;
    }

    @NonNull
    public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The row is inflated unattached and the parent only supplies layout parameters.
        View view = inflater.inflate(R.layout.layout_home_artist_item, parent, false);
        // id always holds the id being looked up, so a failure reports exactly the view that was
        // missing.
        int id = R.id.acivImage;
        CircleImageView acivImage = ViewBindings.findChildViewById(view, id);
        if (acivImage != null) {
            id = R.id.actvName;
            AppCompatTextView actvName = ViewBindings.findChildViewById(view, id);
            if (actvName != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                return new AlbumItemBinding((ConstraintLayout) view, acivImage, actvName);
            }
        }
        // This is reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
