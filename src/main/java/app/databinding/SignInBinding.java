/*
 * Declares typed fields for a sign-in form: name, phone and password inputs, a terms check box,
 * and sign-in and register buttons. Each field is final and assigned once in the constructor.
 * SignInBindingImpl calls that constructor with views taken from its mapped slots. The 0 passed to
 * ViewDataBinding means no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class SignInBinding extends ViewDataBinding 
  {
  public SignInBinding(final Object _bindingComponent,final View _root,
      final AppCompatButton signInButton,final AppCompatEditText nameInput,
      final AppCompatEditText phoneInput,final AppCompatButton registerButton,
      final MaterialCheckBox termsCheckBox,final EditText passwordInput) {
    super(_bindingComponent,_root, 0);
    this.signInButton=signInButton;
    this.nameInput=nameInput;
    this.phoneInput=phoneInput;
    this.registerButton=registerButton;
    this.termsCheckBox=termsCheckBox;
    this.passwordInput=passwordInput;
  }

  public final AppCompatButton signInButton;

  public final AppCompatEditText nameInput;

  public final AppCompatEditText phoneInput;

  public final AppCompatButton registerButton;

  public final MaterialCheckBox termsCheckBox;

  public final EditText passwordInput;
  }
