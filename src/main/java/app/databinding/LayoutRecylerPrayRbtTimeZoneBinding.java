/*
 * Holds the views of one prayer-tone time-zone row: city and zone texts, two inner
 * ConstraintLayouts and a pending label. The constructor only copies its arguments, with no lookup
 * and no null checks, and the class neither implements ViewBinding nor offers getRoot, so callers
 * read root directly.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout_recyler_pray_rbt_time_zone, one prayer-tone time zone row; the root is the
 * lyt_current_time_zone_rectangle layout itself. One field a view id.
 */
public final class LayoutRecylerPrayRbtTimeZoneBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView cityTextView;
    public final ConstraintLayout lytCurrentTimeZoneRectangle;
    public final ConstraintLayout lytTimeZoneData;
    public final AppCompatTextView timeZoneTextView;
    public final TextView tvPending;

    public LayoutRecylerPrayRbtTimeZoneBinding(ConstraintLayout root, AppCompatTextView cityTextView,
            ConstraintLayout lytCurrentTimeZoneRectangle, ConstraintLayout lytTimeZoneData,
            AppCompatTextView timeZoneTextView, TextView tvPending) {
        this.root = root;
        this.cityTextView = cityTextView;
        this.lytCurrentTimeZoneRectangle = lytCurrentTimeZoneRectangle;
        this.lytTimeZoneData = lytTimeZoneData;
        this.timeZoneTextView = timeZoneTextView;
        this.tvPending = tvPending;
    }
}
