/*
 * Binds the pray-rbt layout. The private constructor looks up the back icon, subtitle, plan list,
 * subscribed-item layout, time-zone list and unsubscribe text through find, and throws on the
 * first one missing. Both inflate overloads and bind lead to that constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_pray_rbt (FragmentPrayRbt: back, subtitle, plan list, subscribed item with its time-zone list, unsubscribe). One field a view id.
 */
public final class FragmentPrayRbtBinding {
    /**
     * A plain View, so the root is stored without any cast.
     */
    public final View root;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView subTitlePrayRbt;
    public final RecyclerView rcyRbtPrayPlan;
    public final LinearLayout lytLinearSubscribedItem;
    public final RecyclerView rcyTimeZone;
    public final AppCompatTextView tvUnsubscribe;

    /**
     * Lookup order matches field order, which decides the id named when more than one is absent.
     */
    private FragmentPrayRbtBinding(View root) {
        this.root = root;
        this.ivBack = find(root, R.id.ivBack);
        this.subTitlePrayRbt = find(root, R.id.subTitlePrayRbt);
        this.rcyRbtPrayPlan = find(root, R.id.rcyRbtPrayPlan);
        this.lytLinearSubscribedItem = find(root, R.id.lytLinearSubscribedItem);
        this.rcyTimeZone = find(root, R.id.rcyTimeZone);
        // tv_unsubscribe is the only snake_case id here, so its name in a failure message differs
        // from the field tvUnsubscribe.
        this.tvUnsubscribe = find(root, R.id.tv_unsubscribe);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentPrayRbtBinding bind(View view) {
        return new FragmentPrayRbtBinding(view);
    }

    public static FragmentPrayRbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pray_rbt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates with no parent and no attach, giving a detached tree.
     */
    public static FragmentPrayRbtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the child typed to the receiving field, so a type mismatch raises ClassCastException
     * at the assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
