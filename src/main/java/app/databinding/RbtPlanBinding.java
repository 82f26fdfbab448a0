/*
 * Binds the plan screen rooted at a NestedScrollView. Six ids map to slots 1 to 6, and four of
 * those views reach RbtPlanBindingBase. Construction clears the root's tag, registers the binding
 * on the root and marks it dirty; executeBindings later only clears mDirtyFlags, since no
 * variables or observed fields exist.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ps.ooredoo.danden.R;

public final class RbtPlanBinding extends RbtPlanBindingBase  {

    /**
     * Gives each id a slot. The music image (2) and the subscribe text (6) are looked up but not
     * passed on.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_skip, 1);
        sViewsWithIds.put(R.id.iv_music, 2);
        sViewsWithIds.put(R.id.tv_rbt_plan, 3);
        sViewsWithIds.put(R.id.tv_rbt_plan_description, 4);
        sViewsWithIds.put(R.id.bt_activate, 5);
        sViewsWithIds.put(R.id.tv_you_can_subscribe, 6);
    }

    public RbtPlanBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The array size 7 is the root slot plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RbtPlanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is button (5), plan title (3), plan description (4), then the skip text (1) as
        // thirdText.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );

        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set; nothing is stored or rebound.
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
