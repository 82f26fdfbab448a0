/*
 * Concrete binding for the full-screen player layout. The constructor collects views by ID into a
 * 13-slot array, keeps only the RelativeLayout in slot 0 as fullScreenLayout, clears its tag and
 * marks itself dirty. invalidateAll, hasPendingBindings and executeBindings cycle dirtyFlags
 * between set and zero. No variable or field can change a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ps.ooredoo.danden.R;

public final class FullScreenPlayerBinding extends FullScreenLayoutBinding {
    /**
     * Slot 0 is not listed here; the player controls at 1 to 12 are found but not kept in fields.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.iv_tone,1);
        VIEW_IDS.put(R.id.rl_full_screen,2);
        VIEW_IDS.put(R.id.iv_previous_full,3);
        VIEW_IDS.put(R.id.iv_play_full,4);
        VIEW_IDS.put(R.id.iv_next_full,5);
        VIEW_IDS.put(R.id.tv_start_time_full,6);
        VIEW_IDS.put(R.id.tv_start_time_end,7);
        VIEW_IDS.put(R.id.sb_progress_full,8);
        VIEW_IDS.put(R.id.btn_minimize,9);
        VIEW_IDS.put(R.id.toolbar_full,10);
        VIEW_IDS.put(R.id.iv_share_full,11);
        VIEW_IDS.put(R.id.tv_add_to_wishlist_full,12);
    }
    public long dirtyFlags = -1;
    public FullScreenPlayerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Thirteen slots: the highest index, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    // Receives the views that mapBindings found under the root in a single pass
    private FullScreenPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (RelativeLayout) bindings[0]);

        // fullScreenLayout was just set from slot 0, so its tag is cleared before the root is
        // tagged with this binding.
        fullScreenLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is written under the lock, and the rebind is requested outside it;
        // executeBindings takes the same lock when it resets the flag to 0.
        synchronized(this) {
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set: -1 from construction, 1 after invalidateAll, until
        // executeBindings writes 0.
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
