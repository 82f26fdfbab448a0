/*
 * Concrete binding for the card-stack screen. The constructor gathers views by ID into a four-slot
 * array, gives the base its two texts, clears the root's tag and starts dirty. invalidateAll sets
 * dirtyFlags and executeBindings clears it; no variable or field updates any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.yuyakaido.android.cardstackview.CardStackView;

import ps.ooredoo.danden.R;

public final class CardStackScreenBinding extends CardStackBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // These numbers are array indexes: actvSkip lands in 1, the stack view in 2 and
        // actvTryAgain in 3.
        VIEW_IDS.put(R.id.actvSkip,1);
        VIEW_IDS.put(R.id.flippableStackView,2);
        VIEW_IDS.put(R.id.actvTryAgain,3);

    }
    public long dirtyFlags = -1;
    public CardStackScreenBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots cover indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // Receives the views that mapBindings found under the root in a single pass
    private CardStackScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3],
                (CardStackView) bindings[2]
                );

        // Slot 0 must hold a NestedScrollView: another class throws ClassCastException, and an
        // empty slot throws NullPointerException at setTag.
        final NestedScrollView mboundView0 = (NestedScrollView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);

        // Moves dirtyFlags from -1 to 1 and schedules executeBindings, which sets it to 0.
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
