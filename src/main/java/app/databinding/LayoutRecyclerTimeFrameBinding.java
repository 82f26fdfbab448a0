/*
 * Wraps one time-frame row of the schedule sheet, giving typed access to its number, clear text,
 * start and end date and time texts and the nested days list. inflate builds the row detached and
 * calls bind, which looks up seven children in a fixed order and throws naming the first one
 * missing; the constructor only stores the found views. rvDays is itself a RecyclerView, so each
 * row carries its own list, which needs its own adapter to show items.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * Binding of a schedule time frame row (layout layout_recycler_time_frame): its number, clear link,
 * start/end date and time, and the days list. One field a view id.
 */
public final class LayoutRecyclerTimeFrameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView tvTimeFrameNumber;
    @NonNull
    public final AppCompatTextView tvClearTimeFrame;
    @NonNull
    public final AppCompatTextView tvStartDate;
    @NonNull
    public final AppCompatTextView tvEndDate;
    @NonNull
    public final AppCompatTextView tvStartTime;
    @NonNull
    public final AppCompatTextView tvEndTime;
    @NonNull
    public final RecyclerView rvDays;

    public LayoutRecyclerTimeFrameBinding(LinearLayout root, AppCompatTextView tvTimeFrameNumber, AppCompatTextView tvClearTimeFrame, AppCompatTextView tvStartDate, AppCompatTextView tvEndDate, AppCompatTextView tvStartTime, AppCompatTextView tvEndTime, RecyclerView rvDays) {
        this.root = root;
        this.tvTimeFrameNumber = tvTimeFrameNumber;
        this.tvClearTimeFrame = tvClearTimeFrame;
        this.tvStartDate = tvStartDate;
        this.tvEndDate = tvEndDate;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.rvDays = rvDays;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutRecyclerTimeFrameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the row out of the parent while still using its layout params;
        // a list row must be left for the RecyclerView to attach.
        View view = inflater.inflate(R.layout.layout_recycler_time_frame, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view by its id; a missing one throws, naming the id. */
    @NonNull
    public static LayoutRecyclerTimeFrameBinding bind(@NonNull View view) {
        // The first id is assigned before the block, so a break on the very first lookup still
        // reports the right id.
        int id = R.id.tvTimeFrameNumber;
        missing: {
            AppCompatTextView tvTimeFrameNumber = ViewBindings.findChildViewById(view, id);
            if (tvTimeFrameNumber == null) {
                break missing;
            }
            id = R.id.tvClearTimeFrame;
            AppCompatTextView tvClearTimeFrame = ViewBindings.findChildViewById(view, id);
            if (tvClearTimeFrame == null) {
                break missing;
            }
            id = R.id.tvStartDate;
            AppCompatTextView tvStartDate = ViewBindings.findChildViewById(view, id);
            if (tvStartDate == null) {
                break missing;
            }
            id = R.id.tvEndDate;
            AppCompatTextView tvEndDate = ViewBindings.findChildViewById(view, id);
            if (tvEndDate == null) {
                break missing;
            }
            id = R.id.tvStartTime;
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(view, id);
            if (tvStartTime == null) {
                break missing;
            }
            id = R.id.tvEndTime;
            AppCompatTextView tvEndTime = ViewBindings.findChildViewById(view, id);
            if (tvEndTime == null) {
                break missing;
            }
            // rvDays is searched last; if every text view exists but rvDays does not, id is
            // R.id.rvDays at the break and the message ends in id/rvDays.
            id = R.id.rvDays;
            RecyclerView rvDays = ViewBindings.findChildViewById(view, id);
            if (rvDays == null) {
                break missing;
            }
            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // changes type.
            return new LayoutRecyclerTimeFrameBinding((LinearLayout) view, tvTimeFrameNumber, tvClearTimeFrame, tvStartDate, tvEndDate, tvStartTime, tvEndTime, rvDays);
        }
        // Only a break reaches this line; the exception carries the full resource name of the
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
