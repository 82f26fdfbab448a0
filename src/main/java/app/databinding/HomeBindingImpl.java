/*
 * Builds a HomeBinding from an inflated root view. viewIndexMap tells ViewDataBinding.mapBindings
 * which array slot each id fills, and the private constructor casts those slots into the typed
 * fields before marking the binding dirty. pendingFlags, guarded by the object's monitor, is the
 * only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ps.ooredoo.danden.R;

public final class HomeBindingImpl extends HomeBinding 
  {
  /**
   * Starts at -1 (all bits set), so the binding reads as pending even before the constructor's
   * invalidateAll sets it to 1.
   */
  public long pendingFlags=-1L;

  public static final SparseIntArray viewIndexMap;static
    {
    SparseIntArray views = new SparseIntArray();

    // Slot 0 is kept for the root view and the ids take slots 1 and 2, which is why mapBindings is
    // asked for 3 slots.
    views.put(R.id.home_nav_host_fragment,1);
    views.put(R.id.navigation,2);
    viewIndexMap=views;
    }

  public HomeBindingImpl(final View _root,final DataBindingComponent bindingComponent) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3, null,viewIndexMap));
  }

  private HomeBindingImpl(final DataBindingComponent bindingComponent,final View _root,
      final Object[] bindings) {
    super(bindingComponent, _root,(ConstraintLayout)bindings[0],(FragmentContainerView)bindings[1],
        (BottomNavigationView)bindings[2]);
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      pendingFlags=1L;
      }
      requestRebind();
    }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if(pendingFlags!=0) {
        return true;
        }
      return false;
      }
    }

  @Override
  public final boolean setVariable(final int variableId,final Object variable) {
    boolean variableSet=true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There are no variables or expressions to apply, so clearing the flag is all it takes for
      // hasPendingBindings to turn false.
      pendingFlags=0L;
      }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId,final Object object,final int fieldId) {
    return false;
    }
  }
