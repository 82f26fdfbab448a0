/*
 * Turns an inflated plan card view into a PlanCardBinding. The static id map gives each id a slot,
 * mapBindings fills a 10-slot array from the root, and the private constructor casts those slots
 * into the base fields. The root tag is then cleared and replaced by this binding, and
 * invalidateAll marks the binding pending. pendingFlags is the only state, and it is read and
 * written under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.ooredoo.danden.R;

public final class PlanCardBindingImpl extends PlanCardBinding 
  {
  /**
   * -1L is non-zero, so hasPendingBindings returns true until executeBindings sets the flag to 0.
   */
  public long pendingFlags=-1L;

  public static final SparseIntArray viewIndexMap;static
    {
    SparseIntArray views = new SparseIntArray();

    views.put(R.id.llTop,1);
    views.put(R.id.llBottom,2);
    views.put(R.id.acivCoins,3);
    views.put(R.id.actvTitle,4);
    views.put(R.id.actvSubTitle,5);
    views.put(R.id.actvPrice,6);
    views.put(R.id.actvPlanTextSubtitle,7);
    views.put(R.id.actvPlanSubValidity,8);
    views.put(R.id.actvSubscribeNow,9);
    viewIndexMap=views;
    }

  public PlanCardBindingImpl(final View _root,final DataBindingComponent bindingComponent) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 10, null,viewIndexMap));
  }

  private PlanCardBindingImpl(final DataBindingComponent bindingComponent,final View _root,
      final Object[] bindings) {
    // Slot order differs from argument order. For example, coinsImage takes slot 3 (acivCoins),
    // planValidityText slot 8 (actvPlanSubValidity) and topLayout slot 1 (llTop). Changing the map
    // without updating these indexes puts views in the wrong fields or throws ClassCastException.
    super(bindingComponent, _root,(AppCompatImageView)bindings[3],(AppCompatTextView)bindings[8],(AppCompatTextView)bindings[7],(AppCompatTextView)bindings[6],
        (AppCompatTextView)bindings[5],(AppCompatButton)bindings[9],(AppCompatTextView)bindings[4],(LinearLayout)bindings[2],
        (LinearLayout)bindings[1]);
    final ConstraintLayout view = (ConstraintLayout)bindings[0];

    // Removes the tag on the root; setRootTag then records this binding on the root view.
    view.setTag(null);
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
      pendingFlags=0L;
      }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId,final Object object,final int fieldId) {
    return false;
    }
  }
