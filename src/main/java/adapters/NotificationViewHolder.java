package adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.c_2;

import de.hdodenhof.circleimageview.CircleImageView;
import ps.ooredoo.danden.R;

/**
 * Holds the views of one notification row. Every ID must exist in the row layout, and each cast
 * throws ClassCastException if that view's type changes in the XML.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView description;

    public final View receivedIcons;

    public final AppCompatImageView selectIcon;

    public final AppCompatImageView removeIcon;

    public final AppCompatTextView timeAgo;

    public final ProgressBar loading;

    public final View bottomView;

    public final View topView;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.actvDescription);
        c_2.i("findViewById(...)", findViewById);
        this.description = (AppCompatTextView) findViewById;
        // The circle image is looked up and cast but never stored, so its ID must still exist and
        // it must still be a CircleImageView.
        View findViewById2 = itemView.findViewById(R.id.acivCircleImage);
        c_2.i("findViewById(...)", findViewById2);
        CircleImageView circleImageView = (CircleImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.lytReceivedIcons);
        c_2.i("findViewById(...)", findViewById3);
        this.receivedIcons = findViewById3;
        View findViewById4 = itemView.findViewById(R.id.acivSelect);
        c_2.i("findViewById(...)", findViewById4);
        this.selectIcon = (AppCompatImageView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.acivRemove);
        c_2.i("findViewById(...)", findViewById5);
        this.removeIcon = (AppCompatImageView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.actvTimeAgo);
        c_2.i("findViewById(...)", findViewById6);
        this.timeAgo = (AppCompatTextView) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.pb_loading);
        c_2.i("findViewById(...)", findViewById7);
        this.loading = (ProgressBar) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.bottom_view);
        c_2.i("findViewById(...)", findViewById8);
        this.bottomView = findViewById8;
        View findViewById9 = itemView.findViewById(R.id.view_top);
        c_2.i("findViewById(...)", findViewById9);
        this.topView = findViewById9;
    }
}
