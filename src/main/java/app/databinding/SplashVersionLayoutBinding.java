/*
 * Uses the same mapping as the other splash binding but extends SplashVersionBindingBaseAlt. The
 * logo and version ids take slots 1 and 2, the root ConstraintLayout takes slot 0, and only the
 * version text is kept. After construction mDirtyFlags holds 0x1 and a rebind is requested;
 * executeBindings just zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ps.ooredoo.danden.R;

public final class SplashVersionLayoutBinding extends SplashVersionBindingBaseAlt  {

    /**
     * Uses the same ids and slots as SplashVersionBinding.sViewsWithIds.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.actvVersionName, 2);
    }

    public SplashVersionLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SplashVersionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the version text.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[2]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root now resolves to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with the clear in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything.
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
