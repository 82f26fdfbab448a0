/*
 * Binds an onboarding layout to OnboardingBinding. Five ids take slots 4 to 8, the pager comes
 * from slot 1 and the root NestedScrollView from slot 0. Tags are cleared from the pager and the
 * root, the binding is registered on the root, and a rebind is requested; executeBindings only
 * clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ps.ooredoo.danden.R;

public final class ViewPagerSelectorBinding extends OnboardingBinding  {

    /**
     * Ids start at slot 4. Slots 1 to 3 get no id entry, so any view there comes from the layout's
     * binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg, 4);
        sViewsWithIds.put(R.id.selector_first, 5);
        sViewsWithIds.put(R.id.selector_second, 6);
        sViewsWithIds.put(R.id.lyt_buttons, 7);
        sViewsWithIds.put(R.id.acbSignInFrag, 8);
    }

    public ViewPagerSelectorBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The array size 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ViewPagerSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the sign-in button (8), the two selectors (5, 6) and the pager (1). rg (4) and
        // lyt_buttons (7) are looked up but not kept.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView)bindings[6]
                , (ps.ooredoo.danden.customviews.CustomViewPager) bindings[1]
        );

        // Clears the pager's layout tag, as is done for the root just below.
        this.pager.setTag(null);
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
        // Any id counts as set; no variable is stored.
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
