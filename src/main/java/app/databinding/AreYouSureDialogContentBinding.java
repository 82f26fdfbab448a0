/*
 * Concrete binding for the confirmation dialog. The public constructor collects views by ID in one
 * tree walk, hands them to the base in the order it expects, then marks itself dirty.
 * invalidateAll sets dirtyFlags and schedules a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports whether it is set. No variable or field drives any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ps.ooredoo.danden.R;

public final class AreYouSureDialogContentBinding  extends AreYouSureDialogBinding {

    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0 is not listed
     * here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.cancelText,1);
        VIEW_IDS.put(R.id.line,2);
        VIEW_IDS.put(R.id.areYouSureText,3);
        VIEW_IDS.put(R.id.areYouSureText2,4);
        VIEW_IDS.put(R.id.actvContinue,5);
    }
    /**
     * The field starts at -1, so hasPendingBindings is true even before invalidateAll runs.
     */
    public long dirtyFlags = -1;
    public AreYouSureDialogContentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array size of 6 is one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    // Receives the views that mapBindings found under the root in a single pass
    private AreYouSureDialogContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to base fields by position: slot 5 (actvContinue) becomes actionButton, slots 3
        // and 4 the two texts, slot 1 cancelText, slot 2 (line) the divider and slot 0 the
        // container.
        super(bindingComponent, root,
                (AppCompatButton) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[1],
                (View) bindings[2],
                (ConstraintLayout) bindings[0]
                );

        // Clears the tag the view carried for mapBindings; if no view filled slot 0 this throws
        // NullPointerException.
        container.setTag(null);
        // Tags the root with this binding so it can later be fetched from the view.
        setRootTag(root);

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
