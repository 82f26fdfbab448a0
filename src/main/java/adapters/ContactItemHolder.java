package adapters;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.z_2;
import androidx.recyclerview.widget.RecyclerView;

public final class ContactItemHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView nameText;
    public final AppCompatTextView numberText;
    public final ImageView selectedIcon;

    /**
     * Same lookups as ContactViewHolder; views are resolved once per holder, so binding only reads
     * fields.
     */
    public ContactItemHolder(z_2 binding) {
        super(binding.m());
        // Each cast assumes that binding slot holds that view type; another layout fails at holder
        // creation.
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.e;
        com.google.android.material.datepicker.c_2.i("actvContacts", appCompatTextView);
        this.nameText = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) binding.d;
        com.google.android.material.datepicker.c_2.i("actvContactNumber", appCompatTextView2);
        this.numberText = appCompatTextView2;
        ImageView imageView = (ImageView) binding.g;
        com.google.android.material.datepicker.c_2.i("ivSelected", imageView);
        this.selectedIcon = imageView;
    }
}
