/*
 * Binds the splash layout. The logo and version text take slots 1 and 2, and only the version text
 * reaches SplashVersionBindingBase. Construction ends with invalidateAll, so a rebind is pending
 * until executeBindings clears mDirtyFlags; there are no variables or observed fields to apply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ps.ooredoo.danden.R;

public final class SplashVersionBinding extends SplashVersionBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.actvVersionName, 2);
    }

    public SplashVersionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array size 3 holds the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SplashVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the logo, is mapped but not kept.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // True right after construction, since invalidateAll left 0x1; false once executeBindings
        // has run.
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
        // Clearing the flag is all a rebind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
