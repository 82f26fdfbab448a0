/*
 * Gives typed access to the views of the buy-tune-to-copy dialog layout. inflate builds the view
 * tree and passes its root to bind, which runs the private constructor. The constructor looks up
 * each required child in turn and throws on the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_dialog_buy_tune_to_copy (DialogBuyTuneToCopy): the tune, its price, the confirmation and the copy/cancel actions. One field a view id.
 */
public final class FragmentDialogBuyTuneToCopyBinding {
    public final View root;
    public final RoundedCornerImageView acivIcon;
    public final AppCompatTextView actvName;
    public final AppCompatTextView actvSubTitle;
    public final AppCompatTextView actvPrice;
    public final AppCompatTextView actvCopyConfirm;
    public final AppCompatTextView actvBuyTuneToCopy;
    public final AppCompatTextView actvCancelBuyToCopy;

    /**
     * Lookups run in field order, so when several views are absent the exception names the
     * earliest one, for example the icon before the name.
     */
    private FragmentDialogBuyTuneToCopyBinding(View root) {
        this.root = root;
        this.acivIcon = find(root, R.id.acivIcon);
        this.actvName = find(root, R.id.actvName);
        this.actvSubTitle = find(root, R.id.actvSubTitle);
        this.actvPrice = find(root, R.id.actvPrice);
        this.actvCopyConfirm = find(root, R.id.actvCopyConfirm);
        this.actvBuyTuneToCopy = find(root, R.id.actvBuyTuneToCopy);
        this.actvCancelBuyToCopy = find(root, R.id.actvCancelBuyToCopy);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentDialogBuyTuneToCopyBinding bind(View view) {
        return new FragmentDialogBuyTuneToCopyBinding(view);
    }

    public static FragmentDialogBuyTuneToCopyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets parent supply layout params, and the call returns the
        // layout's own root rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_dialog_buy_tune_to_copy, parent, false);
        // The view is attached only when the caller asks for it and a parent exists; with a null
        // parent it is returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
