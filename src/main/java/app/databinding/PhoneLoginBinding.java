/*
 * Binds the phone login layout. Two ids go to slots 1 and 2, the root ConstraintLayout takes slot
 * 0, and the phone edit text and sign-in control go to PhoneLoginBindingBase. With no variables,
 * the binding's only state is mDirtyFlags, set to 0x1 by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ps.ooredoo.danden.R;

public final class PhoneLoginBinding extends PhoneLoginBindingBase  {

    /**
     * Slot numbers start at 1 because mapBindings puts the root at 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.acetPhoneNumber, 1);
        sViewsWithIds.put(R.id.actvSigninLogin, 2);
    }

    public PhoneLoginBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array size 3 is the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // actvSigninLogin is cast to AppCompatButton, so the view in the layout must be of that
        // type or construction throws ClassCastException.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        );

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a rebind pending right after construction, so hasPendingBindings returns true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
