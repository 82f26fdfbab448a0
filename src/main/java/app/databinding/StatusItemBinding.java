package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * Binding of a status row (layout layout_recycler_item_status): its text and a more icon.
 */
public final class StatusItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView statusText;

    /** kind: the layout's number in the shrunk build, still passed by callers that build it by hand. */
    public StatusItemBinding(ConstraintLayout root, ImageView moreIcon, TextView statusText, int kind) {
        this.root = root;
        this.moreIcon = moreIcon;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_recycler_item_status, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view by its id; a missing one throws, naming the id. */
    @NonNull
    public static StatusItemBinding bind(@NonNull View view) {
        int id = R.id.iv_more;
        missing: {
            ImageView moreIcon = ViewBindings.findChildViewById(view, id);
            if (moreIcon == null) {
                break missing;
            }
            id = R.id.tv_status_text;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missing;
            }
            return new StatusItemBinding((ConstraintLayout) view, moreIcon, statusText, 0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
