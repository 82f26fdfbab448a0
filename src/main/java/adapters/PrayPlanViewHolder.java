package adapters;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutRecyclerAvailablePrayRbtPlanBinding;

import com.google.android.material.datepicker.c_2;

/**
 * Holder for a prayer plan row. It reuses AssignedItemBinding's slots, but the slots carry
 * different views here than in the assigned-list row.
 */
public final class PrayPlanViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView textPrayMan;
    public final AppCompatTextView textPrayManPrice;
    public final AppCompatTextView planSubValidity;
    public final AppCompatButton subscribeButton;

    public PrayPlanViewHolder(LayoutRecyclerAvailablePrayRbtPlanBinding binding) {
        super(binding.getRoot());
        // Only the two prayer texts, the validity text and the button are kept as fields. Each of
        // the other casts still throws ClassCastException if its slot holds another view type.
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.lytPrayPlan;
        c_2.i("lytCnsPrayPlanRbtSquare", constraintLayout);
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.textRbtPrayMan;
        c_2.i("textRbtPrayMan", appCompatTextView);
        this.textPrayMan = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) binding.textRbtPrayManPrice;
        c_2.i("textRbtPrayManPrice", appCompatTextView2);
        this.textPrayManPrice = appCompatTextView2;
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) binding.actvPlanSubValidity;
        c_2.i("actvPlanSubValidity", appCompatTextView3);
        this.planSubValidity = appCompatTextView3;
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.imgPrayingMan;
        c_2.i("imgPrayingMan", appCompatImageView);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) binding.actvPlanTextSubtitle;
        c_2.i("actvPlanTextSubtitle", appCompatTextView4);
        AppCompatButton appCompatButton = (AppCompatButton) binding.actvSubscribeNow;
        c_2.i("actvSubscribeNow", appCompatButton);
        this.subscribeButton = appCompatButton;
    }
}
