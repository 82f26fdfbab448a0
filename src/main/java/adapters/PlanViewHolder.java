package adapters;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.c_2;

import bindings.AssignedItemBinding;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Holds the views of an assigned-item row. Each bound child must match the type it is cast to, or
 * construction throws.
 */
public final class PlanViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout layout;

    public final AppCompatTextView duration;

    public final AppCompatTextView name;

    public final AppCompatImageView menuIcon;

    public final AppCompatTextView subtitle;

    public PlanViewHolder(AssignedItemBinding assignedItemBinding) {
        super(assignedItemBinding.getRoot());
        ConstraintLayout constraintLayout = (ConstraintLayout) assignedItemBinding.rl;
        c_2.i("rl", constraintLayout);
        this.layout = constraintLayout;
        AppCompatTextView appCompatTextView = (AppCompatTextView) assignedItemBinding.actvDuration;
        c_2.i("actvDuration", appCompatTextView);
        this.duration = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) assignedItemBinding.actvName;
        c_2.i("actvName", appCompatTextView2);
        this.name = appCompatTextView2;
        AppCompatImageView appCompatImageView = (AppCompatImageView) assignedItemBinding.acivMenuIcon;
        c_2.i("acivMenuIcon", appCompatImageView);
        this.menuIcon = appCompatImageView;
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) assignedItemBinding.actvSubTitle;
        c_2.i("actvSubTitle", appCompatTextView3);
        this.subtitle = appCompatTextView3;
        // The play icon is cast but not stored, so it must remain a RoundedCornerImageView even
        // though the holder never uses it.
        c_2.i("acivPlayIcon", (RoundedCornerImageView) assignedItemBinding.acivPlayIcon);
    }
}
