/*
 * Builds the language selection screen binding on top of AbstractActivationBinding. It fills it
 * with two parallel sets of views: one under the English-side layout and one whose ids end in
 * arabic. The constructor maps 16 ids into a 17-slot array, passes the 14 slots the base keeps,
 * and then flags a rebind. There are no variables or observed fields, so the dirty flag is the
 * only state, and a binding pass just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ps.ooredoo.danden.R;

public final class LanguageSelectionBindingImpl extends AbstractActivationBinding  {

/**
 * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root ScrollView,
 * so the indices start at 1.
 */
public static final android.util.SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.lyt_language_selection_english, 1);
    sViewsWithIds.put(R.id.ic_holding_world, 2);
    sViewsWithIds.put(R.id.text_title_language, 3);
    sViewsWithIds.put(R.id.text_subtitle_language, 4);
    sViewsWithIds.put(R.id.button_English, 5);
    sViewsWithIds.put(R.id.button_Arabic, 6);
    sViewsWithIds.put(R.id.button_Francais, 7);
    sViewsWithIds.put(R.id.button_confirm_language, 8);
    sViewsWithIds.put(R.id.lyt_language_selection_arabic, 9);
    sViewsWithIds.put(R.id.ic_holding_world_arabic, 10);
    sViewsWithIds.put(R.id.text_title_language_arabic, 11);
    sViewsWithIds.put(R.id.text_subtitle_language_arabic, 12);
    sViewsWithIds.put(R.id.button_English_arabic, 13);
    sViewsWithIds.put(R.id.button_Arabic_arabic, 14);
    sViewsWithIds.put(R.id.button_Francais_arabic, 15);
    sViewsWithIds.put(R.id.button_confirm_language_arabic, 16);
}

    public LanguageSelectionBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The array has 17 slots because the highest index in sViewsWithIds is 16, plus the root
        // at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private LanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 6,
        // button_Arabic, is passed first and slot 5, button_English, fifth, so the two lists must
        // be kept matched by hand.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // views with IDs that the base binding does not keep; only their types are checked
        androidx.appcompat.widget.AppCompatButton buttonFrancaisArabic = (androidx.appcompat.widget.AppCompatButton) bindings[15];
        androidx.appcompat.widget.AppCompatImageView icHoldingWorld = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        androidx.appcompat.widget.AppCompatImageView icHoldingWorldArabic = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Records this binding on the root view, after the root's plain tag has been cleared on
        // the line above.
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
            // Any nonzero flag means a pass is due. The constructor leaves it at 1, so this
            // returns true until executeBindings runs.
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
