/*
 * Concrete binding for an rbt status screen, built the same way as RbtPlanBindingImpl. mapBindings
 * fills a nine-slot array using viewIdMap, and the cast views go to ActivateButtonBindingBase. The
 * same dirty-flag cycle records a rebind request but writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.ooredoo.danden.R;

public final class RbtStatusBindingImpl extends ActivateButtonBindingBase {

    /**
     * Slots 1 to 8 are keyed by view id; slot 0 holds the root NestedScrollView, hence nine slots.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.statusRbtText, 1);
        viewIdMap.put(R.id.musicImage, 2);
        viewIdMap.put(R.id.rbtPlanText, 3);
        viewIdMap.put(R.id.rbtStatusWeeklyOption, 4);
        viewIdMap.put(R.id.statusWeeklyImage, 5);
        viewIdMap.put(R.id.rbtStatusDurationText, 6);
        viewIdMap.put(R.id.rbtStatusPriceText, 7);
        viewIdMap.put(R.id.activateButton, 8);
    }
    /**
     * Starts with every bit set. invalidateAll sets it to 1 and executeBindings sets it to 0,
     * always under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public RbtStatusBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Nine is the highest slot, 8, plus one; the null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private RbtStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes activateButton (slot 8), then the duration text (6), the price text (7), the
        // weekly option (4) and the weekly image (5), in the parameter order the superclass
        // constructor takes; a wrong slot throws ClassCastException.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (android.view.View) bindings[4], (android.widget.ImageView) bindings[5]);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after the root tag is set, so the rebind it schedules applies to a complete
        // binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
