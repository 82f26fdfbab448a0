/*
 * Row holder for notification items. It looks up each child of the inflated row by id once, fails
 * fast if any is missing, and exposes the children as final fields that NotificationPlanAdapter
 * fills in mode 0. Besides the text, icons, time label and spinner, it keeps a top view and a
 * bottom view, which the adapter uses for the row's background colour and for marking the last
 * row.
 */
package adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import de.hdodenhof.circleimageview.CircleImageView;
import ps.ooredoo.danden.R;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView description;

    /**
     * Kept as a plain View, since the adapter only toggles its visibility.
     */
    public final View receivedIcons;

    public final AppCompatImageView selectIcon;

    public final AppCompatImageView removeIcon;

    public final AppCompatTextView timeAgo;

    /**
     * The adapter shows this for null placeholder entries and hides it once real content is bound.
     */
    public final ProgressBar loading;

    public final View bottomView;

    /**
     * Receives the pink or white row background.
     */
    public final View topView;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.actvDescription);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.description = (AppCompatTextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.acivCircleImage);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // The circular image is only checked for presence; no field keeps it.
        CircleImageView circleImageView = (CircleImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.lytReceivedIcons);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.receivedIcons = findViewById3;
        View findViewById4 = itemView.findViewById(R.id.acivSelect);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.selectIcon = (AppCompatImageView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.acivRemove);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.removeIcon = (AppCompatImageView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.actvTimeAgo);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.timeAgo = (AppCompatTextView) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.pb_loading);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.loading = (ProgressBar) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.bottom_view);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.bottomView = findViewById8;
        View findViewById9 = itemView.findViewById(R.id.view_top);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.topView = findViewById9;
    }
}
