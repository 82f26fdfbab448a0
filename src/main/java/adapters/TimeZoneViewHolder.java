/*
 * Row holder for a time-zone list. It keeps the binding's city, time-zone and pending text views
 * as final fields and checks each for null when the holder is created.
 */
package adapters;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutRecylerPrayRbtTimeZoneBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TimeZoneViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView city;

    public final AppCompatTextView timeZone;

    /**
     * A plain TextView, unlike the two AppCompatTextView fields above.
     */
    public final TextView pending;

    public TimeZoneViewHolder(LayoutRecylerPrayRbtTimeZoneBinding binding) {
        super(binding.root);
        // The current-time-zone rectangle is only checked for presence and not kept, so a layout
        // lacking it fails here.
        Intrinsics.checkNotNullExpressionValue((ConstraintLayout) binding.lytCurrentTimeZoneRectangle, "lytCurrentTimeZoneRectangle");
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.cityTextView;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "cityTextView");
        this.city = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) binding.timeZoneTextView;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "timeZoneTextView");
        this.timeZone = appCompatTextView2;
        TextView textView = (TextView) binding.tvPending;
        Intrinsics.checkNotNullExpressionValue(textView, "tvPending");
        this.pending = textView;
    }
}
