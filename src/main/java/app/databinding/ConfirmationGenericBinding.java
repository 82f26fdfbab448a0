/*
 * Binds a tune row that shows a validity date, giving typed access to its framed image, name,
 * subtitle, date, menu icon and action button. inflate builds the row and calls bind, which
 * resolves each of the seven children in turn, then hands them with the cast root to the
 * constructor, which stores them unchanged. If any child is absent, binding stops with a
 * NullPointerException naming that id, so the layout and this class must keep the same ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Binding of a tune row with its validity date (layout layout_recycler_tune_validity): image in a
 * frame, name, subtitle, date, menu icon and an action button. One field a view id.
 */
public final class ConfirmationGenericBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout topLayout;
    @NonNull
    public final RoundedCornerImageView image;
    @NonNull
    public final AppCompatTextView actvName;
    @NonNull
    public final AppCompatTextView actvSubTitle;
    @NonNull
    public final AppCompatTextView actvDate;
    @NonNull
    public final AppCompatImageView acivMenuIcon;
    @NonNull
    public final AppCompatButton actionButton;

    public ConfirmationGenericBinding(ConstraintLayout root, FrameLayout topLayout, RoundedCornerImageView image, AppCompatTextView actvName, AppCompatTextView actvSubTitle, AppCompatTextView actvDate, AppCompatImageView acivMenuIcon, AppCompatButton actionButton) {
        this.root = root;
        this.topLayout = topLayout;
        this.image = image;
        this.actvName = actvName;
        this.actvSubTitle = actvSubTitle;
        this.actvDate = actvDate;
        this.acivMenuIcon = acivMenuIcon;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConfirmationGenericBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Same as the three-argument form with attachToParent false: parent only supplies layout
        // parameters and the row comes back unattached.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ConfirmationGenericBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_recycler_tune_validity, parent, false);
        // Attaching by hand after a detached inflate means the view is added to parent at most
        // once, and only when asked.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view by its id; a missing one throws, naming the id. */
    @NonNull
    public static ConfirmationGenericBinding bind(@NonNull View view) {
        // id is set before each lookup and left unchanged on failure, so after a break it
        // identifies the view that was not found; with actvDate missing, the message names
        // actvDate and the lookups of acivMenuIcon and actionButton never run.
        int id = R.id.topLayout;
        missing: {
            FrameLayout topLayout = ViewBindings.findChildViewById(view, id);
            if (topLayout == null) {
                break missing;
            }
            id = R.id.image;
            RoundedCornerImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missing;
            }
            id = R.id.actvName;
            AppCompatTextView actvName = ViewBindings.findChildViewById(view, id);
            if (actvName == null) {
                break missing;
            }
            id = R.id.actvSubTitle;
            AppCompatTextView actvSubTitle = ViewBindings.findChildViewById(view, id);
            if (actvSubTitle == null) {
                break missing;
            }
            id = R.id.actvDate;
            AppCompatTextView actvDate = ViewBindings.findChildViewById(view, id);
            if (actvDate == null) {
                break missing;
            }
            id = R.id.acivMenuIcon;
            AppCompatImageView acivMenuIcon = ViewBindings.findChildViewById(view, id);
            if (acivMenuIcon == null) {
                break missing;
            }
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missing;
            }
            // Reached only when all seven lookups succeeded; the root cast throws
            // ClassCastException if the top view of layout_recycler_tune_validity is not a
            // ConstraintLayout.
            return new ConfirmationGenericBinding((ConstraintLayout) view, topLayout, image, actvName, actvSubTitle, actvDate, acivMenuIcon, actionButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
