package adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.AssignedItemBinding;

import com.google.android.material.datepicker.c_2;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row holder for the assigned list. Each view is cast from a generic binding slot into a field
 * named by its role, so the adapter can reach it directly.
 */
public final class AssignedListViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView menuIcon;
    public final AppCompatTextView name;
    public final AppCompatTextView date;
    public final AppCompatTextView time;
    public final CircleImageView circleImage;
    public final AppCompatTextView toneName;
    public final View line;
    public final View lineMusic;

    public AssignedListViewHolder(AssignedItemBinding binding) {
        super(binding.getRoot());
        // The casts throw ClassCastException if a slot holds a different view type. Keep the slot
        // order in step with the argument order in AssignedListAdapter.onCreateViewHolder.
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.secondView;
        c_2.i("acivMenuIcon", appCompatImageView);
        this.menuIcon = appCompatImageView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.fourthView;
        c_2.i("actvName", appCompatTextView);
        this.name = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) binding.thirdView;
        c_2.i("actvDate", appCompatTextView2);
        this.date = appCompatTextView2;
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) binding.fifthView;
        c_2.i("actvTime", appCompatTextView3);
        this.time = appCompatTextView3;
        CircleImageView circleImageView = (CircleImageView) binding.firstView;
        c_2.i("acivCircleImage", circleImageView);
        this.circleImage = circleImageView;
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) binding.sixthView;
        c_2.i("actvToneName", appCompatTextView4);
        this.toneName = appCompatTextView4;
        View view = (View) binding.seventhView;
        c_2.i("line", view);
        this.line = view;
        View view2 = (View) binding.eighthView;
        c_2.i("lineMusic", view2);
        this.lineMusic = view2;
    }
}
