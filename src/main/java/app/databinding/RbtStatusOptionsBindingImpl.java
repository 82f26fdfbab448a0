/*
 * Builds an RbtStatusOptionsBinding from an inflated LinearLayout. mapBindings fills 12 slots,
 * with the root at slot 0 and the ids from viewIndexMap at slots 1 to 11. The constructor keeps
 * six of these as base fields and only casts the rest. The binding then tags its root and marks
 * itself pending. pendingFlags, changed only inside synchronized blocks, tracks whether
 * executeBindings still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

public final class RbtStatusOptionsBindingImpl extends RbtStatusOptionsBinding 
  {
  public long pendingFlags=-1L;

  public static final SparseIntArray viewIndexMap;static
    {
    SparseIntArray views = new SparseIntArray();

    views.put(R.id.tv_status_date,1);
    views.put(R.id.iv_tone,2);
    views.put(R.id.tv_status,3);
    views.put(R.id.pb_loading,4);
    views.put(R.id.btn_retry,5);
    views.put(R.id.container_options,6);
    views.put(R.id.tv_assign_to_rbt,7);
    views.put(R.id.tv_set_as_default_status_rbt,8);
    views.put(R.id.tv_schedule_rbt,9);
    views.put(R.id.tv_edit_status_rbt,10);
    views.put(R.id.tv_delete_status_rbt,11);
    viewIndexMap=views;
    }

  public RbtStatusOptionsBindingImpl(final View _root,final DataBindingComponent bindingComponent) {
    // 12 is the slot count, one root plus 11 mapped ids; every index in viewIndexMap must be below
    // it.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 12, null,viewIndexMap));
  }

  private RbtStatusOptionsBindingImpl(final DataBindingComponent bindingComponent,
      final View _root,final Object[] bindings) {
    // Argument order follows the base constructor, not the slots: assignText comes from slot 7,
    // deleteText 11, editText 10, scheduleText 9, setDefaultText 8 and statusText 3 (tv_status).
    super(bindingComponent, _root,(AppCompatTextView)bindings[7],(AppCompatTextView)bindings[11],
        (AppCompatTextView)bindings[10],(AppCompatTextView)bindings[9],
        (AppCompatTextView)bindings[8],(AppCompatTextView)bindings[3]);
    // type checks for the mapped views that are not kept as fields
    final AppCompatButton retryButton = (AppCompatButton)bindings[5];
    final LinearLayout optionsContainer = (LinearLayout)bindings[6];
    final RoundedCornerImageView toneImage = (RoundedCornerImageView)bindings[2];
    final ProgressBar loadingBar = (ProgressBar)bindings[4];
    final AppCompatTextView dateText = (AppCompatTextView)bindings[1];
    final LinearLayout view = (LinearLayout)bindings[0];

    view.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any non-zero value means pending; this call from the constructor turns the initial -1 into
      // 1.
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
