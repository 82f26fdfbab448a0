/*
 * Inflates the my-subscription layout and captures its back icon, radio group, two radio buttons
 * and pager as fields, and exposes the root through the ViewBinding interface. The only way in is
 * inflate, which calls the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ps.ooredoo.danden.R;

/**
 * View binding of the my-subscription screen (layout fragment_my_subscription): back icon, the
 * plan/tunes radio tabs and the pager under them.
 */
public final class FragmentMySubscriptionBinding implements ViewBinding {
    public final View root;
    public final ImageView ivBack;
    public final RadioGroup rg;
    public final RadioButton rbPlanSubscription;
    public final RadioButton rbTunesSubscription;
    public final ViewPager vpViewPager;

    /**
     * Uses plain findViewById without checks, so a view absent from the layout leaves its field
     * null instead of failing during construction.
     */
    private FragmentMySubscriptionBinding(View view) {
        this.root = view;
        this.ivBack = view.findViewById(R.id.ivBack);
        this.rg = view.findViewById(R.id.rg);
        this.rbPlanSubscription = view.findViewById(R.id.rbPlanSubscription);
        this.rbTunesSubscription = view.findViewById(R.id.rbTunesSubscription);
        this.vpViewPager = view.findViewById(R.id.vpViewPager);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentMySubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView below, so attachToParent true with a null parent fails at
        // that call.
        View view = inflater.inflate(R.layout.fragment_my_subscription, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentMySubscriptionBinding(view);
    }
}
