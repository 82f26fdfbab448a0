/*
 * Row holder built from an album item binding whose root is a ConstraintLayout. It keeps the root,
 * the duration, name and subtitle text views, and a menu icon as final fields, checking each for
 * null at construction. DragTouchListener and ItemLongClickListener carry this holder type when
 * they start dragging playlist rows.
 */
package adapters;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import tunebinding.AlbumItemBinding;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

public final class PlanViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout layout;

    public final AppCompatTextView duration;

    public final AppCompatTextView name;

    public final AppCompatImageView menuIcon;

    public final AppCompatTextView subtitle;

    public PlanViewHolder(AlbumItemBinding assignedItemBinding) {
        super(assignedItemBinding.getRoot());
        // The layout field is the binding's root itself, the same view passed to the superclass.
        ConstraintLayout constraintLayout = (ConstraintLayout) assignedItemBinding.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "rl");
        this.layout = constraintLayout;
        AppCompatTextView appCompatTextView = (AppCompatTextView) assignedItemBinding.durationText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "actvDuration");
        this.duration = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) assignedItemBinding.nameText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "actvName");
        this.name = appCompatTextView2;
        AppCompatImageView appCompatImageView = (AppCompatImageView) assignedItemBinding.menuIcon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "acivMenuIcon");
        this.menuIcon = appCompatImageView;
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) assignedItemBinding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "actvSubTitle");
        this.subtitle = appCompatTextView3;
        // The play icon is only checked for presence and never stored, so a layout without it
        // fails here even though no field uses it.
        Intrinsics.checkNotNullExpressionValue((RoundedCornerImageView) assignedItemBinding.playIcon, "acivPlayIcon");
    }
}
