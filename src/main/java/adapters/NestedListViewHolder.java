package adapters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.c_2;

import viewbinding.FragmentTemplateStatusesBinding;

/**
 * Section row with a title and its own RecyclerView. The owning adapter sets the inner adapter and
 * layout manager on every bind.
 */
public final class NestedListViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    public NestedListViewHolder(FragmentTemplateStatusesBinding fragmentTemplateStatusesBinding) {
        super((ConstraintLayout) fragmentTemplateStatusesBinding.rootView);
        AppCompatTextView appCompatTextView = (AppCompatTextView) fragmentTemplateStatusesBinding.titleView;
        c_2.i("actvTitle", appCompatTextView);
        this.titleText = appCompatTextView;
        RecyclerView recyclerView2 = (RecyclerView) fragmentTemplateStatusesBinding.listView;
        c_2.i("rvData", recyclerView2);
        this.recyclerView = recyclerView2;
    }
}
