/*
 * Binds the change-password dialog. bind finds nine children under the root through find, which
 * throws on the first missing id, and passes them with the cast root to the constructor. Each
 * password field is stored twice: as its TextInputLayout wrapper and as the TextInputEditText that
 * holds the text. The one-argument inflate serves callers that have no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for layout_dialog_change_password: DialogChangePassword: old, new and confirmed password fields (each an input layout holding its edit text), save and cancel. One field a view id.
 */
public final class LayoutDialogChangePasswordBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatButton acbSave;
    public final com.google.android.material.textfield.TextInputLayout acetConfirmNewPassword;
    public final com.google.android.material.textfield.TextInputLayout acetNewPassword;
    public final com.google.android.material.textfield.TextInputLayout acetOldPassword;
    public final androidx.appcompat.widget.AppCompatTextView actvCancelChangePass;
    public final com.google.android.material.textfield.TextInputEditText etConfirmNewPassword;
    public final com.google.android.material.textfield.TextInputEditText etNewPassword;
    public final com.google.android.material.textfield.TextInputEditText etOldPassword;

    public LayoutDialogChangePasswordBinding(androidx.constraintlayout.widget.ConstraintLayout root, androidx.appcompat.widget.AppCompatButton acbSave, com.google.android.material.textfield.TextInputLayout acetConfirmNewPassword, com.google.android.material.textfield.TextInputLayout acetNewPassword, com.google.android.material.textfield.TextInputLayout acetOldPassword, androidx.appcompat.widget.AppCompatTextView actvCancelChangePass, com.google.android.material.textfield.TextInputEditText etConfirmNewPassword, com.google.android.material.textfield.TextInputEditText etNewPassword, com.google.android.material.textfield.TextInputEditText etOldPassword) {
        this.root = root;
        this.acbSave = acbSave;
        this.acetConfirmNewPassword = acetConfirmNewPassword;
        this.acetNewPassword = acetNewPassword;
        this.acetOldPassword = acetOldPassword;
        this.actvCancelChangePass = actvCancelChangePass;
        this.etConfirmNewPassword = etConfirmNewPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutDialogChangePasswordBinding bind(View view) {
        // Arguments are evaluated left to right, so the root cast runs first and the lookups
        // follow in order. A missing acbSave is therefore reported before any missing password
        // field. The acet ids name the TextInputLayout wrappers, and the et ids name the edit
        // texts inside them.
        return new LayoutDialogChangePasswordBinding((androidx.constraintlayout.widget.ConstraintLayout) view,
                find(view, R.id.acbSave),
                find(view, R.id.acetConfirmNewPassword),
                find(view, R.id.acetNewPassword),
                find(view, R.id.acetOldPassword),
                find(view, R.id.actvCancelChangePass),
                find(view, R.id.etConfirmNewPassword),
                find(view, R.id.etNewPassword),
                find(view, R.id.etOldPassword));
    }

    public static LayoutDialogChangePasswordBinding inflate(LayoutInflater inflater) {
        // With no parent and false attach, the view gets no layout params from a parent, and
        // parent.addView is never reached with null.
        return inflate(inflater, null, false);
    }

    public static LayoutDialogChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the returned view is the layout root that bind expects.
        // addView runs only when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_dialog_change_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The result is typed by the constructor parameter it feeds. A view of the wrong class under
     * one of these ids fails with ClassCastException in bind, while an absent id throws
     * NullPointerException that names it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
