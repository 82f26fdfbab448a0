/*
 * Concrete binding for a card that offers two options side by side. The constructor collects
 * eleven views by ID, passes the divider line and the two option panels to LinearPairBinding,
 * clears the card root's tag and marks itself dirty. invalidateAll, executeBindings and
 * hasPendingBindings share the dirtyFlags field. No variable or observed field ever changes a
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import ps.ooredoo.danden.R;

public final class ChooseOptionsBinding extends LinearPairBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
       // The constructor reads three of these slots: line at 3, lyt_choose_from_library at 4 and
       // lyt_chose_from_camera at 8. The other views are collected but not passed on.
       VIEW_IDS.put(R.id.one,1);
       VIEW_IDS.put(R.id.tv_title,2);
       VIEW_IDS.put(R.id.line,3);
       VIEW_IDS.put(R.id.lyt_choose_from_library,4);
       VIEW_IDS.put(R.id.iv_option_1,5);
       VIEW_IDS.put(R.id.tv_option_1,6);
       VIEW_IDS.put(R.id.guideline2,7);
       VIEW_IDS.put(R.id.lyt_chose_from_camera,8);
       VIEW_IDS.put(R.id.iv_option_2,9);
       VIEW_IDS.put(R.id.tv_option_2,10);
    }
    public long dirtyFlags = -1;
    public ChooseOptionsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eleven slots, one more than the highest index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    // Receives the views that mapBindings found under the root in a single pass
    private ChooseOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (View) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[8]
                );

        // Slot 0 must hold a MaterialCardView, or the cast fails.
        final MaterialCardView mboundView0 = (MaterialCardView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);

        // Sets dirtyFlags from -1 to 1 and schedules executeBindings, which resets it to 0.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
}
