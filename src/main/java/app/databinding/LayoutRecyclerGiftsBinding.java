/*
 * Groups the gift row's views into final fields so an adapter can set text, image and the pending
 * button on a recycled row without repeated lookups. There is no inflate or bind here: the views
 * are found elsewhere and passed to the constructor in the declared order, and getRoot, required
 * by ViewBinding, returns the row's ConstraintLayout.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Binding of a gift row (layout layout_recycler_gifts); GiftsAdapter looks the views up and builds
 * it. One field per view id; the root is the row.
 */
public final class LayoutRecyclerGiftsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton acbPending;
    @NonNull
    public final AppCompatTextView actvFrom;
    @NonNull
    public final AppCompatTextView actvName;
    @NonNull
    public final AppCompatTextView actvSubTitle;
    /**
     * Guideline is an invisible ConstraintLayout helper; changing its position moves the views
     * constrained to it.
     */
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final RoundedCornerImageView image;
    @NonNull
    public final LinearLayout lytReceivedIcons;
    @NonNull
    public final FrameLayout topLayout;

    public LayoutRecyclerGiftsBinding(ConstraintLayout root, AppCompatButton acbPending, AppCompatTextView actvFrom,
            AppCompatTextView actvName, AppCompatTextView actvSubTitle, Guideline guideLine,
            RoundedCornerImageView image, LinearLayout lytReceivedIcons, FrameLayout topLayout) {
        // Stores references only; nothing is null-checked despite the @NonNull fields.
        this.root = root;
        this.acbPending = acbPending;
        this.actvFrom = actvFrom;
        this.actvName = actvName;
        this.actvSubTitle = actvSubTitle;
        this.guideLine = guideLine;
        this.image = image;
        this.lytReceivedIcons = lytReceivedIcons;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
