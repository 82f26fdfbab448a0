package ps.ooredoo.danden.fragments;

import android.content.Intent;
import android.view.View;

import com.google.android.material.datepicker.c_2;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.activities.ActivitySecondSplash;
import ps.ooredoo.danden.dialogues.SubscriptionPlanDialogue;
import ps.ooredoo.danden.models.PlanBO;

/**
 * id 0 marks the user as logged in and opens ActivitySecondSplash; any other id opens the plan
 * dialogue for the selected plan.
 */
public final class SingleSubscriptionClickListener implements View.OnClickListener {
    // Selects which handler runs in onClick.
    public final int id;
    public final FragmentSingleSubscription fragment;

    public SingleSubscriptionClickListener(FragmentSingleSubscription fragmentSingleSubscription, int i) {
        this.id = i;
        this.fragment = fragmentSingleSubscription;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                int i = FragmentSingleSubscription.DEFAULT_INDEX;
                c_2.j("this$0", this.fragment);
                // This writes the same flag as FragmentSubscription case 5, before the activity
                // starts.
                this.fragment.preferences.put("IS_LOGGED_IN_USER", Boolean.TRUE);
                this.fragment.D0().startActivity(new Intent(this.fragment.T(), (Class<?>) ActivitySecondSplash.class));
                return;
            default:
                int i2 = FragmentSingleSubscription.DEFAULT_INDEX;
                c_2.j("this$0", this.fragment);
                PlanBO planBO = this.fragment.selectedPlan;
                // The price text is fees, a space, then the currency string. For example, fees 2.5
                // gives "2.5 " followed by the currency. A null plan appends "null" in place of
                // the number. The dialogue always gets a PlanBO, with a default one substituted
                // when selectedPlan is null, and is shown with a null tag.
                new SubscriptionPlanDialogue(new StringBuilder().append(planBO != null ? Double.valueOf(planBO.getSubscriptionFees()) : null).append(' ').append(this.fragment.a0(R.string.price_currency)).toString(), 0, this.fragment.selectedPlan != null ? this.fragment.selectedPlan : new PlanBO(0, null, 0, 0.0d, false, null, null, false, 255, null), new FragmentSingleSubscription$subscribeToRBT$1(this.fragment)).T0(this.fragment.U(), null);
                return;
        }
    }
}
