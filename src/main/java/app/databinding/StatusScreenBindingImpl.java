/*
 * Connects the status screen layout to StatusScreenBinding. Thirteen ids map to slots 1 to 13 of a
 * 14-slot array, with slot 0 holding the root ConstraintLayout. Seven slots go to the base
 * constructor, while the container layouts, the search icon and the empty-state image are cast but
 * not stored. There are no variables, so the binding work comes down to one dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ps.ooredoo.danden.R;

public final class StatusScreenBindingImpl extends StatusScreenBinding  {

public static final android.util.SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_search, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_add_status_new, 3);
    sViewsWithIds.put(R.id.lyt_no_status_yet, 4);
    sViewsWithIds.put(R.id.iv_no_status, 5);
    sViewsWithIds.put(R.id.lyt_default_status, 6);
    sViewsWithIds.put(R.id.tv_default_status, 7);
    sViewsWithIds.put(R.id.iv_more, 8);
    sViewsWithIds.put(R.id.lyt_my_statuses, 9);
    sViewsWithIds.put(R.id.rvMyStatuses, 10);
    sViewsWithIds.put(R.id.lyt_template_statuses, 11);
    sViewsWithIds.put(R.id.rvTemplateNames, 12);
    sViewsWithIds.put(R.id.rvTemplateStatuses, 13);
}

    public StatusScreenBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Each view whose id is in sViewsWithIds lands in its mapped slot. For example,
        // iv_add_status_new goes to slot 3, which the constructor below passes as the base's first
        // view, ivLeft.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private StatusScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters: slots 3 and 8 become ivLeft and ivRight, slots
        // 10, 12 and 13 become the three lists, and slots 7 and 2 become the default-status and
        // title texts.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // views with IDs that the base binding does not keep; only their types are checked
        android.widget.ImageView ivNoStatus = (android.widget.ImageView) bindings[5];
        android.widget.ImageView ivSearch = (android.widget.ImageView) bindings[1];
        androidx.constraintlayout.widget.ConstraintLayout lytDefaultStatus = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        android.widget.LinearLayout lytMyStatuses = (android.widget.LinearLayout) bindings[9];
        android.widget.LinearLayout lytNoStatusYet = (android.widget.LinearLayout) bindings[4];
        android.widget.LinearLayout lytTemplateStatuses = (android.widget.LinearLayout) bindings[11];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's plain tag is cleared and stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
        // Always false: with no observed fields, no change can make this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
