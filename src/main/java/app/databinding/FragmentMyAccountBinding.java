/*
 * Gives typed access to the account screen's views: back, the user name, the full-name row and its
 * value, and the delete-account row. inflate creates the layout and passes it to bind, which
 * resolves each required view through find and passes them to the public constructor. The
 * one-argument inflate is a shortcut with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_my_account: FragmentMyAccount: back, the user name, the full-name row and the delete-account row. One field a view id.
 */
public final class FragmentMyAccountBinding {
    public final android.widget.LinearLayout root;
    public final androidx.appcompat.widget.AppCompatTextView actvFullNameValue;
    public final androidx.appcompat.widget.AppCompatTextView actvUserName;
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout lytDeletAccount;
    public final android.widget.LinearLayout lytFullName;

    public FragmentMyAccountBinding(android.widget.LinearLayout root, androidx.appcompat.widget.AppCompatTextView actvFullNameValue, androidx.appcompat.widget.AppCompatTextView actvUserName, android.widget.ImageView ivBack, android.widget.LinearLayout lytDeletAccount, android.widget.LinearLayout lytFullName) {
        this.root = root;
        this.actvFullNameValue = actvFullNameValue;
        this.actvUserName = actvUserName;
        this.ivBack = ivBack;
        this.lytDeletAccount = lytDeletAccount;
        this.lytFullName = lytFullName;
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static FragmentMyAccountBinding bind(View view) {
        // The LinearLayout cast runs before any lookup, then the ids are resolved in argument
        // order, so the exception names the first missing one starting from actvFullNameValue.
        return new FragmentMyAccountBinding((android.widget.LinearLayout) view,
                find(view, R.id.actvFullNameValue),
                find(view, R.id.actvUserName),
                find(view, R.id.ivBack),
                find(view, R.id.lytDeletAccount),
                find(view, R.id.lytFullName));
    }

    public static FragmentMyAccountBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view is returned detached and gets no parent-supplied layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentMyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
        // Attaching after inflation lets the layout's own root, not parent, reach bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
