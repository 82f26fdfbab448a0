/*
 * Binds a day item, exposing the text view with id actvDays as daysText; inflate builds the layout
 * and bind resolves that single child or throws a NullPointerException naming the id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * Binding of a day item (layout item_days_new): the day's text in a ConstraintLayout.
 */
public final class ConstraintItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView daysText;

    public ConstraintItemBinding(ConstraintLayout root, TextView daysText) {
        this.root = root;
        this.daysText = daysText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_days_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view by its id; a missing one throws, naming the id. */
    @NonNull
    public static ConstraintItemBinding bind(@NonNull View view) {
        // The lookup uses R.id.actvDays while the field is daysText, so renaming the id in the
        // layout means changing it here, not the field.
        int id = R.id.actvDays;
        missing: {
            TextView daysText = ViewBindings.findChildViewById(view, id);
            if (daysText == null) {
                break missing;
            }
            // The root is cast, so a top view other than ConstraintLayout fails here with
            // ClassCastException.
            return new ConstraintItemBinding((ConstraintLayout) view, daysText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
