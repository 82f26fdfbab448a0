/*
 * Holds the views of one assigned-list row (avatar, menu icon, contact and tone names, date, time
 * and two plain views) so the row can be filled without lookups. The constructor copies each
 * argument into the same-named field, and getRoot returns the row's ConstraintLayout as
 * ViewBinding requires; nothing here finds or checks views.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of a row of the assigned list (layout layout_recycler_item_assigned_list); the views are
 * looked up in AssignedListAdapter.onCreateViewHolder. One field a view id.
 */
public final class LayoutRecyclerItemAssignedListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * CircleImageView comes from a widely used third-party library and draws its image cropped to
     * a circle.
     */
    @NonNull
    public final CircleImageView acivCircleImage;
    @NonNull
    public final AppCompatImageView acivMenuIcon;
    @NonNull
    public final AppCompatTextView actvDate;
    @NonNull
    public final AppCompatTextView actvName;
    @NonNull
    public final AppCompatTextView actvTime;
    @NonNull
    public final AppCompatTextView actvToneName;
    /**
     * line and lineMusic are typed only as View, so only generic View calls such as visibility
     * changes apply to them.
     */
    @NonNull
    public final View line;
    @NonNull
    public final View lineMusic;

    public LayoutRecyclerItemAssignedListBinding(ConstraintLayout root, CircleImageView acivCircleImage, AppCompatImageView acivMenuIcon, AppCompatTextView actvDate, AppCompatTextView actvName, AppCompatTextView actvTime, AppCompatTextView actvToneName, View line, View lineMusic) {
        this.root = root;
        this.acivCircleImage = acivCircleImage;
        this.acivMenuIcon = acivMenuIcon;
        this.actvDate = actvDate;
        this.actvName = actvName;
        this.actvTime = actvTime;
        this.actvToneName = actvToneName;
        this.line = line;
        this.lineMusic = lineMusic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
