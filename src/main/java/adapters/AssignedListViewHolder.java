/*
 * Holds the eight views of one assigned-list row, taken from the generated binding. Each view is
 * checked for null once, when the holder is built, so binding a row never has to look them up
 * again.
 */
package adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutRecyclerItemAssignedListBinding;

import kotlin.jvm.internal.Intrinsics;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row holder for the assigned list. Each binding view is kept in a field named by its role,
 * so the adapter can reach it directly.
 */
public final class AssignedListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives a new click handler on every bind, replacing the previous one.
     */
    public final AppCompatImageView menuIcon;
    public final AppCompatTextView name;
    public final AppCompatTextView date;
    public final AppCompatTextView time;
    public final CircleImageView circleImage;
    public final AppCompatTextView toneName;
    /**
     * Divider near the date. The adapter makes it visible when days are listed and INVISIBLE for
     * the "(24/7)" case.
     */
    public final View line;
    /**
     * Divider shown for group and contact rows and set GONE for plain tone rows.
     */
    public final View lineMusic;

    public AssignedListViewHolder(LayoutRecyclerItemAssignedListBinding binding) {
        // The binding root becomes itemView, which the adapter uses to reach the Context for
        // density and drawables.
        super(binding.getRoot());
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.acivMenuIcon;
        // Each check throws a NullPointerException naming the binding field if it is null, so a
        // broken layout fails here rather than during binding.
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "acivMenuIcon");
        this.menuIcon = appCompatImageView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.actvName;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "actvName");
        this.name = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) binding.actvDate;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "actvDate");
        this.date = appCompatTextView2;
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) binding.actvTime;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "actvTime");
        this.time = appCompatTextView3;
        CircleImageView circleImageView = (CircleImageView) binding.acivCircleImage;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "acivCircleImage");
        this.circleImage = circleImageView;
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) binding.actvToneName;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "actvToneName");
        this.toneName = appCompatTextView4;
        View view = (View) binding.line;
        Intrinsics.checkNotNullExpressionValue(view, "line");
        this.line = view;
        View view2 = (View) binding.lineMusic;
        Intrinsics.checkNotNullExpressionValue(view2, "lineMusic");
        this.lineMusic = view2;
    }
}
