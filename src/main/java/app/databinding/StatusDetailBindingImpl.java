/*
 * Creates a StatusDetailBinding from an inflated LinearLayout. mapBindings fills 14 slots, the
 * root at 0 and thirteen ids at 1 to 13, but only the tv_status text at slot 3 becomes a field.
 * Every other slot is only cast to its expected type. Construction ends by replacing the root tag
 * with this binding and calling invalidateAll. pendingFlags, guarded by synchronized blocks, tells
 * hasPendingBindings whether executeBindings has run since then.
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

public final class StatusDetailBindingImpl extends StatusDetailBinding 
  {
  /**
   * The initial -1L counts as pending. The constructor then sets it to 1 via invalidateAll, and
   * executeBindings later sets it to 0.
   */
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
    views.put(R.id.tv_assign_to,7);
    views.put(R.id.tv_copy_to_my_status,8);
    views.put(R.id.tv_set_as_default_status,9);
    views.put(R.id.tv_schedule,10);
    views.put(R.id.tv_share_status,11);
    views.put(R.id.tv_edit_status,12);
    views.put(R.id.tv_delete_status,13);
    viewIndexMap=views;
    }

  public StatusDetailBindingImpl(final View _root,final DataBindingComponent bindingComponent) {
    // 14 is the root plus 13 mapped ids; each index in viewIndexMap must be less than this count.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 14, null,viewIndexMap));
  }

  private StatusDetailBindingImpl(final DataBindingComponent bindingComponent,
      final View _root,final Object[] bindings) {
    // The cast fails with ClassCastException if tv_status is not an AppCompatTextView.
    super(bindingComponent, _root,(AppCompatTextView)bindings[3]);
    // type checks for the mapped views that are not kept as fields
    final AppCompatButton retryButton = (AppCompatButton)bindings[5];
    final LinearLayout optionsContainer = (LinearLayout)bindings[6];
    final RoundedCornerImageView toneImage = (RoundedCornerImageView)bindings[2];
    final ProgressBar loadingBar = (ProgressBar)bindings[4];
    final AppCompatTextView assignText = (AppCompatTextView)bindings[7];
    final AppCompatTextView copyText = (AppCompatTextView)bindings[8];
    final AppCompatTextView deleteText = (AppCompatTextView)bindings[13];
    final AppCompatTextView editText = (AppCompatTextView)bindings[12];
    final AppCompatTextView scheduleText = (AppCompatTextView)bindings[10];
    final AppCompatTextView setDefaultText = (AppCompatTextView)bindings[9];
    final AppCompatTextView shareText = (AppCompatTextView)bindings[11];
    final AppCompatTextView dateText = (AppCompatTextView)bindings[1];
    final LinearLayout view = (LinearLayout)bindings[0];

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
        // Any non-zero flag means work is pending. For example, the flag is 1 after construction,
        // so this returns true until executeBindings runs.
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
