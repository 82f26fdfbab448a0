/*
 * Holds the views of an rbt plan picker as final fields of a ViewDataBinding. The screen offers
 * three options, plan, pray and text, each with an option view, an image, a duration label and a
 * price label, plus a ConstraintLayout group per option. The plan and pray options also carry a
 * subscribed label and a round check image. A music image, a title, a description, skip text and
 * an activate button complete the set. RbtPlanBindingImpl looks the views up by slot index and
 * passes them all to the constructor in one call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRbtPlanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton activateButton;

  @NonNull
  public final ImageView musicImage;

  @NonNull
  public final AppCompatTextView rbtPlanDescription;

  @NonNull
  public final AppCompatTextView rbtPlanDurationText;

  @NonNull
  public final ImageView rbtPlanImage;

  /**
   * Typed as plain View rather than a concrete widget, so only View methods are available without
   * a cast. The same holds for rbtPrayOption and rbtTextOption.
   */
  @NonNull
  public final View rbtPlanOption;

  @NonNull
  public final AppCompatTextView rbtPlanPriceText;

  @NonNull
  public final AppCompatTextView rbtPlanSubscribedText;

  @NonNull
  public final AppCompatTextView rbtPlanText;

  @NonNull
  public final AppCompatTextView rbtPrayDurationText;

  @NonNull
  public final ImageView rbtPrayImage;

  @NonNull
  public final View rbtPrayOption;

  @NonNull
  public final AppCompatTextView rbtPrayPriceText;

  @NonNull
  public final AppCompatTextView rbtPraySubscribedText;

  @NonNull
  public final AppCompatTextView rbtTextDurationText;

  @NonNull
  public final ImageView rbtTextImage;

  @NonNull
  public final View rbtTextOption;

  @NonNull
  public final AppCompatTextView rbtTextPriceText;

  /**
   * RbtPlanBindingImpl fills lytRbtDefault, lytRbtPray and lytRbtStatus from the lyt_rbt_default,
   * lyt_rbt_pray and lyt_rbt_status ids in its map.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytRbtDefault;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytRbtPray;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytRbtStatus;

  /**
   * Check images exist only for the plan and pray options; the text option has neither a check
   * image nor a subscribed label field.
   */
  @NonNull
  public final ImageView roundCheckRbtPlan;

  @NonNull
  public final ImageView roundCheckRbtPray;

  @NonNull
  public final AppCompatTextView skipText;

  /**
   * Parameter order differs from field order: the three layout groups follow the button, and
   * skipText comes last. Callers must pass views in exactly this order. Many parameters share
   * AppCompatTextView or ImageView, so a swapped argument compiles and silently wires the wrong
   * view.
   */
  public AbstractRbtPlanBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      @NonNull AppCompatButton activateButton, androidx.constraintlayout.widget.ConstraintLayout lytRbtDefault,
      androidx.constraintlayout.widget.ConstraintLayout lytRbtPray,
      androidx.constraintlayout.widget.ConstraintLayout lytRbtStatus, @NonNull ImageView musicImage,
      @NonNull AppCompatTextView rbtPlanDescription, @NonNull AppCompatTextView rbtPlanDurationText,
      @NonNull ImageView rbtPlanImage, @NonNull View rbtPlanOption, @NonNull AppCompatTextView rbtPlanPriceText,
      @NonNull AppCompatTextView rbtPlanSubscribedText, @NonNull AppCompatTextView rbtPlanText,
      @NonNull AppCompatTextView rbtPrayDurationText, @NonNull ImageView rbtPrayImage, @NonNull View rbtPrayOption,
      @NonNull AppCompatTextView rbtPrayPriceText, @NonNull AppCompatTextView rbtPraySubscribedText,
      @NonNull AppCompatTextView rbtTextDurationText, @NonNull ImageView rbtTextImage, @NonNull View rbtTextOption,
      @NonNull AppCompatTextView rbtTextPriceText, @NonNull ImageView roundCheckRbtPlan,
      @NonNull ImageView roundCheckRbtPray, @NonNull AppCompatTextView skipText) {
    // The 0 means no observable local fields, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.activateButton = activateButton;
    this.musicImage = musicImage;
    this.rbtPlanDescription = rbtPlanDescription;
    this.rbtPlanDurationText = rbtPlanDurationText;
    this.rbtPlanImage = rbtPlanImage;
    this.rbtPlanOption = rbtPlanOption;
    this.rbtPlanPriceText = rbtPlanPriceText;
    this.rbtPlanSubscribedText = rbtPlanSubscribedText;
    this.rbtPlanText = rbtPlanText;
    this.rbtPrayDurationText = rbtPrayDurationText;
    this.rbtPrayImage = rbtPrayImage;
    this.rbtPrayOption = rbtPrayOption;
    this.rbtPrayPriceText = rbtPrayPriceText;
    this.rbtPraySubscribedText = rbtPraySubscribedText;
    this.rbtTextDurationText = rbtTextDurationText;
    this.rbtTextImage = rbtTextImage;
    this.rbtTextOption = rbtTextOption;
    this.rbtTextPriceText = rbtTextPriceText;
    this.lytRbtDefault = lytRbtDefault;
    this.lytRbtPray = lytRbtPray;
    this.lytRbtStatus = lytRbtStatus;
    this.roundCheckRbtPlan = roundCheckRbtPlan;
    this.roundCheckRbtPray = roundCheckRbtPray;
    this.skipText = skipText;
  }
}
