/*
 * Concrete binding for the rbt plan screen. A static table maps each view id to a slot in a
 * 27-entry array, mapBindings fills that array from the inflated hierarchy with the root in slot
 * 0, and the private constructor casts the slots into the order AbstractRbtPlanBinding expects.
 * The binding holds no variables or observed fields, so the dirty-flag cycle only records that a
 * rebind was requested, and executeBindings writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.ooredoo.danden.R;

public final class RbtPlanBindingImpl extends AbstractRbtPlanBinding  {

    /**
     * Keys are view ids and values are slot indices 1 to 26; slot 0 is left for the root, which is
     * why mapBindings is told 27 slots. Adding a view means adding an entry here, raising that
     * count and passing the new slot to the superclass.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.skipText, 1);
        viewIdMap.put(R.id.musicImage, 2);
        viewIdMap.put(R.id.rbtPlanText, 3);
        viewIdMap.put(R.id.rbtPlanDescription, 4);
        viewIdMap.put(R.id.lyt_rbt_default, 5);
        viewIdMap.put(R.id.rbtPlanOption, 6);
        viewIdMap.put(R.id.rbtPlanImage, 7);
        viewIdMap.put(R.id.rbtPlanDurationText, 8);
        viewIdMap.put(R.id.rbtPlanPriceText, 9);
        viewIdMap.put(R.id.roundCheckRbtPlan, 10);
        viewIdMap.put(R.id.rbtPlanSubscribedText, 11);
        viewIdMap.put(R.id.lyt_rbt_pray, 12);
        viewIdMap.put(R.id.rbtPrayOption, 13);
        viewIdMap.put(R.id.rbtPrayImage, 14);
        viewIdMap.put(R.id.rbtPrayDurationText, 15);
        viewIdMap.put(R.id.rbtPrayPriceText, 16);
        viewIdMap.put(R.id.roundCheckRbtPray, 17);
        viewIdMap.put(R.id.rbtPraySubscribedText, 18);
        viewIdMap.put(R.id.lyt_rbt_status, 19);
        viewIdMap.put(R.id.rbtTextOption, 20);
        viewIdMap.put(R.id.rbtTextImage, 21);
        viewIdMap.put(R.id.rbtTextDurationText, 22);
        viewIdMap.put(R.id.rbtTextPriceText, 23);
        viewIdMap.put(R.id.roundCheckRbtText, 24);
        viewIdMap.put(R.id.rbtTextSubscribedText, 25);
        viewIdMap.put(R.id.activateButton, 26);
    }
    /**
     * Bit 0x1 marks a pending rebind. The initial -1 sets every bit until the constructor's
     * invalidateAll replaces it with 1. Reads and writes happen under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public RbtPlanBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 27 is one more than the highest slot index in viewIdMap (26); the null means no
        // included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIdMap));
    }

    private RbtPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout; for example, slot 26 holds
        // activateButton and slot 5 holds the lyt_rbt_default group. A wrong index or type throws
        // ClassCastException here, during construction.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[26],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[19], (android.widget.ImageView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (android.widget.ImageView) bindings[7], (android.view.View) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15], (android.widget.ImageView) bindings[14],
                (android.view.View) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[22],
                (android.widget.ImageView) bindings[21], (android.view.View) bindings[20], (androidx.appcompat.widget.AppCompatTextView) bindings[23],
                (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // After the root NestedScrollView's tag is cleared, setRootTag records this binding on
        // root so it can be retrieved from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x1 bit under the lock; the rebind request that follows is made
                // outside it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
