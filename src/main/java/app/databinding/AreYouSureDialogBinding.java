/*
 * Abstract data-binding base for a confirmation dialog, holding the action button, two message
 * texts, the cancel text, a divider and the container, which a concrete subclass fills from its
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AreYouSureDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView areYouSureText;

  @NonNull
  public final AppCompatTextView areYouSureText2;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  public AreYouSureDialogBinding(Object _bindingComponent, View _root,
      AppCompatButton actionButton, AppCompatTextView areYouSureText,
      AppCompatTextView areYouSureText2, AppCompatTextView cancelText, View divider,
      ConstraintLayout container) {
    // The 0 is the local field count, so this binding observes no fields for changes.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.areYouSureText = areYouSureText;
    this.areYouSureText2 = areYouSureText2;
    this.cancelText = cancelText;
    this.divider = divider;
    this.container = container;
  }
}
