/*
 * Binds the generic confirmation dialog's title, body, cancel and confirm texts; bind and inflate
 * both end in the private constructor, which does the lookups itself. A view that cannot be found
 * makes construction throw a NullPointerException naming its id, so no half-filled binding is
 * returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for dialog_confirmation_generic: title, body, cancel and confirm. One field a view id.
 */
public final class DialogConfirmationGenericBinding {
    public final View root;
    public final AppCompatTextView tvTitles;
    public final AppCompatTextView tvBody;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvConfirm;

    private DialogConfirmationGenericBinding(View root) {
        this.root = root;
        // Field assignment order sets lookup order, so with several ids absent the exception names
        // the first in this list, tvTitles before tvConfirm.
        this.tvTitles = find(root, R.id.tvTitles);
        this.tvBody = find(root, R.id.tvBody);
        this.tvCancel = find(root, R.id.tvCancel);
        this.tvConfirm = find(root, R.id.tvConfirm);
    }

    public View getRoot() {
        return root;
    }

    public static DialogConfirmationGenericBinding bind(View view) {
        return new DialogConfirmationGenericBinding(view);
    }

    public static DialogConfirmationGenericBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_confirmation_generic, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
