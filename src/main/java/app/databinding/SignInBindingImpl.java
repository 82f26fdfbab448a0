/*
 * Builds a SignInBinding from an inflated ConstraintLayout. viewIndexMap gives eight ids the slots
 * 1 to 8, and mapBindings returns a 9-slot array with the root at 0. The private constructor casts
 * the slots into the six base fields and checks the types of the logo and the password layout. It
 * then swaps the root tag for this binding and marks it pending through pendingFlags, which is
 * read and written only under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import ps.ooredoo.danden.R;

public final class SignInBindingImpl extends SignInBinding 
  {
  public long pendingFlags=-1L;

  public static final SparseIntArray viewIndexMap;static
    {
    SparseIntArray views = new SparseIntArray();

    views.put(R.id.imageView2,1);
    views.put(R.id.acetName,2);
    views.put(R.id.acetPhoneNumber,3);
    views.put(R.id.acetPassword,4);
    views.put(R.id.et_password,5);
    views.put(R.id.checkbox,6);
    views.put(R.id.actvRegister,7);
    views.put(R.id.acbSignIn,8);
    viewIndexMap=views;
    }

  public SignInBindingImpl(final View _root,final DataBindingComponent bindingComponent) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 9, null,viewIndexMap));
  }

  private SignInBindingImpl(final DataBindingComponent bindingComponent,final View _root,
      final Object[] bindings) {
    // Trace: signInButton comes from slot 8 (acbSignIn), nameInput 2, phoneInput 3, registerButton
    // 7 (actvRegister, which must be an AppCompatButton), termsCheckBox 6 and passwordInput 5
    // (et_password). Slot 4, acetPassword, is a TextInputLayout, not the input.
    super(bindingComponent, _root,(AppCompatButton)bindings[8],(AppCompatEditText)bindings[2],
        (AppCompatEditText)bindings[3],(AppCompatButton)bindings[7],(MaterialCheckBox)bindings[6],
        (EditText)bindings[5]);
    // type checks for the mapped views that are not kept as fields
    final TextInputLayout passwordLayout = (TextInputLayout)bindings[4];
    final ImageView logoImage = (ImageView)bindings[1];
    final ConstraintLayout view = (ConstraintLayout)bindings[0];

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
      // There are no expressions to evaluate, so clearing the flag is all a rebind does.
      pendingFlags=0L;
      }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId,final Object object,final int fieldId) {
    return false;
    }
  }
