/*
 * Connects the OTP verification layout to AbstractOtpVerificationBinding. Eight ids map into a
 * 9-slot array, and slot 0 holds the root ConstraintLayout. Six of the mapped views go to the base
 * constructor, including the com.mukesh OtpView at slot 6; the other two are cast but not stored.
 * As on the other screens, the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ps.ooredoo.danden.R;

public final class OtpVerifyBindingImpl extends AbstractOtpVerificationBinding  {

public static final android.util.SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.acivBackIcon, 1);
    sViewsWithIds.put(R.id.appCompatTextView, 2);
    sViewsWithIds.put(R.id.acivLockIcon, 3);
    sViewsWithIds.put(R.id.actvLabel, 4);
    sViewsWithIds.put(R.id.actvNumber, 5);
    sViewsWithIds.put(R.id.otpView, 6);
    sViewsWithIds.put(R.id.actvVerify, 7);
    sViewsWithIds.put(R.id.actvResendNow, 8);
}

    public OtpVerifyBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private OtpVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base parameter order: back icon (slot 1), label (4), number (5), resend (8),
        // verify (7), then the OTP view (6). Verify and resend are therefore swapped relative to
        // their slot numbers.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.mukesh.OtpView) bindings[6]
            );
        // views with IDs that the base binding does not keep; only their types are checked
        androidx.appcompat.widget.AppCompatImageView acivLockIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        androidx.appcompat.widget.AppCompatTextView appCompatTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Synchronizes on this binding, so writes to the flag here and in executeBindings do not
        // interleave with the check in hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag to 0 is the whole binding pass, since there are no expressions to
        // evaluate. After it, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
