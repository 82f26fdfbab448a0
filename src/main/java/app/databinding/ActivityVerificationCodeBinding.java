/*
 * Holds typed references to the views of the verification-code screen so callers reach them
 * without repeated lookups. inflate builds the layout and hands it to bind, which casts the root
 * to NestedScrollView and resolves each child id through find; the constructor only stores what it
 * is given. A child that cannot be found stops binding with a NullPointerException naming its id,
 * so a layout change that drops or renames one of these ids breaks binding at runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for activity_verification_code: ActivityVerificationCode: back and lock icons, the number the code goes to, the OTP field, resend and verify. One field a view id.
 */
public final class ActivityVerificationCodeBinding {
    public final androidx.core.widget.NestedScrollView root;
    public final android.widget.ImageView acivBackIcon;
    public final android.widget.ImageView acivLockIcon;
    public final androidx.appcompat.widget.AppCompatTextView actvLabel;
    public final androidx.appcompat.widget.AppCompatTextView actvNumber;
    public final androidx.appcompat.widget.AppCompatTextView actvResendNow;
    public final androidx.appcompat.widget.AppCompatTextView actvVerify;
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView;
    public final com.mukesh.OtpView otpView;

    public ActivityVerificationCodeBinding(androidx.core.widget.NestedScrollView root, android.widget.ImageView acivBackIcon, android.widget.ImageView acivLockIcon, androidx.appcompat.widget.AppCompatTextView actvLabel, androidx.appcompat.widget.AppCompatTextView actvNumber, androidx.appcompat.widget.AppCompatTextView actvResendNow, androidx.appcompat.widget.AppCompatTextView actvVerify, androidx.appcompat.widget.AppCompatTextView appCompatTextView, com.mukesh.OtpView otpView) {
        this.root = root;
        this.acivBackIcon = acivBackIcon;
        this.acivLockIcon = acivLockIcon;
        this.actvLabel = actvLabel;
        this.actvNumber = actvNumber;
        this.actvResendNow = actvResendNow;
        this.actvVerify = actvVerify;
        this.appCompatTextView = appCompatTextView;
        this.otpView = otpView;
    }

    public androidx.core.widget.NestedScrollView getRoot() {
        return root;
    }

    /**
     * Arguments are evaluated left to right, so when several ids are absent the exception names
     * the first in this order, acivBackIcon before otpView. The root cast throws
     * ClassCastException if the layout's top view is not a NestedScrollView.
     */
    public static ActivityVerificationCodeBinding bind(View view) {
        return new ActivityVerificationCodeBinding((androidx.core.widget.NestedScrollView) view,
                find(view, R.id.acivBackIcon),
                find(view, R.id.acivLockIcon),
                find(view, R.id.actvLabel),
                find(view, R.id.actvNumber),
                find(view, R.id.actvResendNow),
                find(view, R.id.actvVerify),
                find(view, R.id.appCompatTextView),
                find(view, R.id.otpView));
    }

    public static ActivityVerificationCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only to build layout parameters; adding the
        // view is left to the next step, so it happens at most once and only when asked.
        View view = inflater.inflate(R.layout.activity_verification_code, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // T is inferred from the parameter slot in bind, so a view of the wrong class fails with
        // ClassCastException at that call rather than here.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
