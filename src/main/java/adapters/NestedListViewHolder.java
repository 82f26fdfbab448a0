/*
 * Holds the title text and nested RecyclerView of one home-section row, so HomeSectionAdapter can
 * set the title, its click listener and the inner adapter without looking the views up again.
 */
package adapters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.LayoutArtistRecyclerItemBinding;

public final class NestedListViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    /**
     * Fails at construction with a NullPointerException if the binding lacks either view, instead
     * of later during a bind.
     */
    public NestedListViewHolder(LayoutArtistRecyclerItemBinding fragmentTemplateStatusesBinding) {
        super((ConstraintLayout) fragmentTemplateStatusesBinding.root);
        AppCompatTextView appCompatTextView = (AppCompatTextView) fragmentTemplateStatusesBinding.actvTitle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "actvTitle");
        this.titleText = appCompatTextView;
        RecyclerView recyclerView2 = (RecyclerView) fragmentTemplateStatusesBinding.rvData;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvData");
        this.recyclerView = recyclerView2;
    }
}
