/*
 * inflate builds the binding from layout_album_tunes_item. It looks up the three required children
 * by id, one after another, and returns a binding only when all of them are found. Otherwise it
 * throws, naming the first id that was missing. getRoot hands back the layout's LinearLayout so
 * the holder can use it as its item view.
 */
package albumbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding of an album row with its nested tunes list (layout_album_tunes_item), read by
 * AlbumViewHolder and CategoryViewHolder. One field a view.
 */
public final class AlbumItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView actvAlbumName;
    @NonNull
    public final RecyclerView rvTunesList;
    @NonNull
    public final AppCompatTextView actvNoData;

    /**
     * The constructor stores the views unchecked, so any caller other than inflate must pass views
     * taken from this same layout.
     */
    public AlbumItemBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView actvAlbumName,
            @NonNull RecyclerView rvTunesList, @NonNull AppCompatTextView actvNoData) {
        this.root = root;
        this.actvAlbumName = actvAlbumName;
        this.rvTunesList = rvTunesList;
        this.actvNoData = actvNoData;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToParent is false, so the parent only supplies layout parameters and the caller
        // attaches the row itself.
        View view = inflater.inflate(R.layout.layout_album_tunes_item, parent, false);
        // id is updated before each lookup so the exception can name the view that failed. For
        // example, a missing rvTunesList produces the resource name of R.id.rvTunesList.
        int id = R.id.actvAlbumName;
        AppCompatTextView actvAlbumName = ViewBindings.findChildViewById(view, id);
        if (actvAlbumName != null) {
            id = R.id.rvTunesList;
            RecyclerView rvTunesList = ViewBindings.findChildViewById(view, id);
            if (rvTunesList != null) {
                id = R.id.actvNoData;
                AppCompatTextView actvNoData = ViewBindings.findChildViewById(view, id);
                if (actvNoData != null) {
                    // The cast requires the layout's root to be a LinearLayout.
                    return new AlbumItemBinding((LinearLayout) view, actvAlbumName, rvTunesList, actvNoData);
                }
            }
        }
        // This is reached only when a lookup returned null. id still holds the id of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
