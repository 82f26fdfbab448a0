/*
 * Maps the overlay editing layout. mapBindings walks the root, sViewsWithIds sends four ids to
 * slots 1 to 4, and the constructor hands the edit text and two text views to
 * OverlayEditBindingBase. After that the binding sits in a dirty-flag cycle with no variables:
 * invalidateAll sets 0x1 and schedules a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ps.ooredoo.danden.R;

public final class OverlayEditBinding extends OverlayEditBindingBase  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so ids
     * start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_x, 1);
        sViewsWithIds.put(R.id.tv_y, 2);
        sViewsWithIds.put(R.id.et_overlay, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }

    public OverlayEditBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The array size 5 covers the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OverlayEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 3, 1 and 2 in the base's order. Slot 4, the save button, is looked up but
        // not kept.
        super(bindingComponent, root
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]

        );

        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view, whose own tag was cleared just before.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

    @NonNull
    public static OverlayEditBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Goes through the layout's registered binding mapper, and the generic return is cast to
        // OverlayEditBinding, so the layout must map to this class. With attachToRoot true, the
        // inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.text_overlay_control_view, root, attachToRoot);
    }
}
