package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Binding for item_name_image, a row of the search tab's category and sub-category lists: the
 * clickable frame, the name and the image. One field a view id.
 */
public final class ItemNameImageBinding {
    public final FrameLayout root;
    public final FrameLayout frameLayout;
    public final AppCompatTextView actvName;
    public final RoundedCornerImageView image;

    public ItemNameImageBinding(FrameLayout root, FrameLayout frameLayout, AppCompatTextView actvName,
            RoundedCornerImageView image) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.actvName = actvName;
        this.image = image;
    }

    /** Inflates the row for this parent without attaching it (the RecyclerView attaches it). */
    public static ItemNameImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_name_image, parent, false);
        int id = R.id.frameLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.actvName;
            AppCompatTextView actvName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (actvName != null) {
                id = R.id.image;
                RoundedCornerImageView image = (RoundedCornerImageView) ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    return new ItemNameImageBinding((FrameLayout) view, frameLayout, actvName, image);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
