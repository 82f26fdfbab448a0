/*
 * Click listener for the single-subscription screen. Id 0 stores IS_LOGGED_IN_USER as true and
 * starts ActivitySecondSplash from the hosting activity. Any other id shows
 * SubscriptionPlanDialogue with three things: a price label, the selected plan (or a new PlanBO
 * when none is selected), and a SubscribeToRbtObserver for this fragment.
 */
package ps.ooredoo.danden.fragments;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.activities.ActivitySecondSplash;
import ps.ooredoo.danden.dialogues.SubscriptionPlanDialogue;
import ps.ooredoo.danden.models.PlanBO;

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
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The flag is stored before the new activity starts; the current activity is not
                // finished here.
                this.fragment.getPreferences().putValue("IS_LOGGED_IN_USER", Boolean.TRUE);
                this.fragment.requireActivity().startActivity(new Intent(this.fragment.getContext(), (Class<?>) ActivitySecondSplash.class));
                return;
            default:
                int i2 = FragmentSingleSubscription.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                PlanBO planBO = this.fragment.getSelectedPlan();
                // The label is the fee, a space and the currency string. A fee of 5.0 gives "5.0 "
                // followed by price_currency, and no selected plan gives "null " followed by it,
                // because a null Object is appended as text.
                new SubscriptionPlanDialogue(new StringBuilder().append(planBO != null ? Double.valueOf(planBO.getSubscriptionFees()) : null).append(' ').append(this.fragment.getString(R.string.price_currency)).toString(), 0, this.fragment.getSelectedPlan() != null ? this.fragment.getSelectedPlan() : new PlanBO(), new SubscribeToRbtObserver(this.fragment)).show(this.fragment.getChildFragmentManager(), null);
                return;
        }
    }
}
