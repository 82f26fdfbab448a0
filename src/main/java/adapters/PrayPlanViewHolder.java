/*
 * Holds the views of one available prayer plan row from its generated binding. The title, price,
 * validity text and subscribe button are kept in fields for an adapter to fill and wire.
 */
package adapters;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutRecyclerAvailablePrayRbtPlanBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PrayPlanViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView textPrayMan;
    public final AppCompatTextView textPrayManPrice;
    public final AppCompatTextView planSubValidity;
    /**
     * The button an adapter can attach a subscribe action to. It is final, so the same button
     * serves every item the holder is rebound to.
     */
    public final AppCompatButton subscribeButton;

    public PrayPlanViewHolder(LayoutRecyclerAvailablePrayRbtPlanBinding binding) {
        // The binding root becomes this holder's itemView.
        super(binding.getRoot());
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.lytPrayPlan;
        // Each check throws a NullPointerException with the given label when a view is null, so a
        // mismatched layout fails on creation rather than on first bind.
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "lytCnsPrayPlanRbtSquare");
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.textRbtPrayMan;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "textRbtPrayMan");
        this.textPrayMan = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) binding.textRbtPrayManPrice;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "textRbtPrayManPrice");
        this.textPrayManPrice = appCompatTextView2;
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) binding.actvPlanSubValidity;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "actvPlanSubValidity");
        this.planSubValidity = appCompatTextView3;
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.imgPrayingMan;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgPrayingMan");
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) binding.actvPlanTextSubtitle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "actvPlanTextSubtitle");
        AppCompatButton appCompatButton = (AppCompatButton) binding.actvSubscribeNow;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "actvSubscribeNow");
        this.subscribeButton = appCompatButton;
    }
}
