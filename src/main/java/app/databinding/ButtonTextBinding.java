/*
 * Plain holder for a constraint-layout root and its action button, four text views and a divider.
 * All of them are set in one constructor call, with no lookup or checks of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonTextBinding {
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;
  public final AppCompatTextView fourthText;

  @NonNull
  public final View divider;

  // The trailing int is not used
  public ButtonTextBinding(@NonNull ConstraintLayout rootView,
                            @NonNull AppCompatButton actionButton,
                            @NonNull AppCompatTextView firstText,
                            @NonNull AppCompatTextView secondText,
                            @NonNull AppCompatTextView thirdText,
                            @NonNull AppCompatTextView fourthText,
                            @NonNull View divider,
                            int ignored) {
    // Every argument is stored as given. The root goes into the field root, which getRoot returns,
    // and the trailing int plays no part.
    this.root = rootView;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return root;
  }
}
