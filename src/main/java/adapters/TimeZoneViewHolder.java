package adapters;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.c_2;

public final class TimeZoneViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView city;

    public final AppCompatTextView timeZone;

    public final TextView pending;

    /**
     * Holds the city, time-zone and pending views of one time-zone row.
     */
    public TimeZoneViewHolder(androidx.appcompat.widget.z_2 binding) {
        super(binding.m());
        // The rectangle layout is only cast, not stored. It must still be a ConstraintLayout.
        c_2.i("lytCurrentTimeZoneRectangle", (ConstraintLayout) binding.d);
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.c;
        c_2.i("cityTextView", appCompatTextView);
        this.city = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) binding.f;
        c_2.i("timeZoneTextView", appCompatTextView2);
        this.timeZone = appCompatTextView2;
        TextView textView = (TextView) binding.g;
        c_2.i("tvPending", textView);
        this.pending = textView;
    }
}
