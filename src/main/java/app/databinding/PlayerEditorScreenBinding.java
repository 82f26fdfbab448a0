/*
 * Concrete binding for the player editor screen. Its constructor collects 24 view slots by ID in
 * one walk, picks six of them for the base fields, clears the root constraint layout's tag and
 * marks itself dirty. The dirty-flag methods share dirtyFlags under a lock. setVariable and
 * onFieldChange update nothing, so executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ps.ooredoo.danden.R;

public final class PlayerEditorScreenBinding extends PlayerEditorBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Filled in the static block before any constructor can read it; indexes 1 to 23 follow
        // the order of the puts.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.materialToolbar, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.btn_upload, 3);
        VIEW_IDS.put(R.id.frame_pv, 4);
        VIEW_IDS.put(R.id.pv, 5);
        VIEW_IDS.put(R.id.ll_overlay, 6);
        VIEW_IDS.put(R.id.tv_over_text, 7);
        VIEW_IDS.put(R.id.materialCardView, 8);
        VIEW_IDS.put(R.id.iv_play, 9);
        VIEW_IDS.put(R.id.pr_player, 10);
        VIEW_IDS.put(R.id.sb_progress, 11);
        VIEW_IDS.put(R.id.tv_progress_duration, 12);
        VIEW_IDS.put(R.id.tv_total_duration, 13);
        VIEW_IDS.put(R.id.cl_editor, 14);
        VIEW_IDS.put(R.id.standardBottomSheet, 15);
        VIEW_IDS.put(R.id.lytHeader, 16);
        VIEW_IDS.put(R.id.tvCancel, 17);
        VIEW_IDS.put(R.id.tv_editor_title, 18);
        VIEW_IDS.put(R.id.view, 19);
        VIEW_IDS.put(R.id.fl_editor_option, 20);
        VIEW_IDS.put(R.id.ll_editor_options, 21);
        VIEW_IDS.put(R.id.tv_trim, 22);
        VIEW_IDS.put(R.id.tv_overlay, 23);
    }

    public long dirtyFlags = -1;

    public PlayerEditorScreenBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 24 slots, one for each index from 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, VIEW_IDS));
    }

    // Receives the views that mapBindings found under the root in a single pass
    private PlayerEditorScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base fields map to slots as follows: titleText is 17 (tvCancel), subtitleText 18
        // (tv_editor_title), firstText 7 (tv_over_text), secondText 23 (tv_overlay), thirdText 22
        // (tv_trim) and divider 19 (view). A slot whose view is absent stays null.
        super(bindingComponent, root,
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[7],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (View) bindings[19]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after the root view's own tag is cleared, so the binding
        // can later be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings and executeBindings take, so the
            // three see one consistent value.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // Returning false tells the base that no field change needs a rebind; with a local field
        // count of 0, no field is ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
