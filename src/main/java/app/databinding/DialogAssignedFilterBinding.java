/*
 * Binds the Assigned page's filter sheet to fields for its three radio buttons and its cancel and
 * filter texts. Only bind is offered: it takes a view the caller has already inflated, resolves
 * the five children in order and stores them with the root cast to ConstraintLayout. A child that
 * is absent ends binding with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * Binding of the Assigned page's filter sheet (layout dialog_assigned_filter): the group, contact
 * and tone buttons, cancel and filter. One field a view id.
 */
public final class DialogAssignedFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RadioButton groupRadioButton;
    @NonNull
    public final RadioButton contactRadioButton;
    @NonNull
    public final RadioButton toneRadioButton;
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final AppCompatTextView tvFilter;

    public DialogAssignedFilterBinding(ConstraintLayout root, RadioButton groupRadioButton, RadioButton contactRadioButton, RadioButton toneRadioButton, AppCompatTextView tvCancel, AppCompatTextView tvFilter) {
        this.root = root;
        this.groupRadioButton = groupRadioButton;
        this.contactRadioButton = contactRadioButton;
        this.toneRadioButton = toneRadioButton;
        this.tvCancel = tvCancel;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Looks up each view by its id; a missing one throws, naming the id. */
    @NonNull
    public static DialogAssignedFilterBinding bind(@NonNull View view) {
        // Each id is written before its lookup, so a break leaves the failing one in id; if
        // contactRadioButton is absent the message names it and toneRadioButton is never looked
        // up.
        int id = R.id.groupRadioButton;
        missing: {
            RadioButton groupRadioButton = ViewBindings.findChildViewById(view, id);
            if (groupRadioButton == null) {
                break missing;
            }
            id = R.id.contactRadioButton;
            RadioButton contactRadioButton = ViewBindings.findChildViewById(view, id);
            if (contactRadioButton == null) {
                break missing;
            }
            id = R.id.toneRadioButton;
            RadioButton toneRadioButton = ViewBindings.findChildViewById(view, id);
            if (toneRadioButton == null) {
                break missing;
            }
            // The layout ids here are tv_cancel and tv_filter in snake case while the fields are
            // camel case; a search for the id must use the layout's spelling.
            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(view, id);
            if (tvCancel == null) {
                break missing;
            }
            id = R.id.tv_filter;
            AppCompatTextView tvFilter = ViewBindings.findChildViewById(view, id);
            if (tvFilter == null) {
                break missing;
            }
            // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout
            // fails the cast here.
            return new DialogAssignedFilterBinding((ConstraintLayout) view, groupRadioButton, contactRadioButton, toneRadioButton, tvCancel, tvFilter);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
