/*
 * Abstract data-binding base for a player editor screen, keeping a title, a subtitle, three more
 * text views and a divider. The 0 passed to the superclass means it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerEditorBinding  extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final View divider;

  public PlayerEditorBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, TextView firstText, TextView secondText,
      TextView thirdText,  View divider) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
  }
}
