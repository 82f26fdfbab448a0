/*
 * Creates a RootNavBinding from an inflated root. mapBindings fills two slots, the
 * CoordinatorLayout root at 0 and nav_host_fragment at 1, and the constructor keeps only the root
 * as a field. Construction then clears the root's tag, stores this binding with setRootTag and
 * calls invalidateAll. pendingFlags, locked on this object, records whether a rebind is still
 * outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ps.ooredoo.danden.R;

public final class RootNavBindingImpl extends RootNavBinding 
  {
  public long pendingFlags=-1L;

  public static final SparseIntArray viewIndexMap;static
    {
    SparseIntArray views = new SparseIntArray();

    views.put(R.id.nav_host_fragment,1);
    viewIndexMap=views;
    }

  public RootNavBindingImpl(final View _root,final DataBindingComponent bindingComponent) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 2, null,viewIndexMap));
  }

  private RootNavBindingImpl(final DataBindingComponent bindingComponent,final View _root,
      final Object[] bindings) {
    // bindings[0] must be a CoordinatorLayout, or the cast throws ClassCastException before any
    // field is set.
    super(bindingComponent, _root,(CoordinatorLayout)bindings[0]);
    // type check for the mapped view that is not kept as a field
    final FragmentContainerView navHostFragment = (FragmentContainerView)bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      pendingFlags=1L;
      }
      // requestRebind runs after the lock is released; only the flag write is guarded.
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
      pendingFlags=0L;
      }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId,final Object object,final int fieldId) {
    return false;
    }
  }
