/*
 * Declares typed fields for a plan card layout: a coin image, texts for title, subtitle, price,
 * plan subtitle and validity, a subscribe button, and top and bottom rows. inflate creates the
 * card from layout_monthly_plan through DataBindingUtil, which returns the binding object for that
 * layout. The constructor is how the implementing class hands in the views it found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlanCardBinding extends ViewDataBinding 
  {
  public static final int NO_FLAG=0;

  public PlanCardBinding(final Object _bindingComponent,final View _root,
      final AppCompatImageView coinsImage,final AppCompatTextView planValidityText,
      final AppCompatTextView planSubtitleText,final AppCompatTextView priceText,
      final AppCompatTextView subTitleText,final AppCompatButton subscribeButton,
      final AppCompatTextView titleText,final LinearLayout bottomLayout,
      final LinearLayout topLayout) {
    // Passes 0 observed local fields, so no field changes are tracked for this layout.
    super(_bindingComponent,_root, 0);
    this.coinsImage=coinsImage;
    this.planValidityText=planValidityText;
    this.planSubtitleText=planSubtitleText;
    this.priceText=priceText;
    this.subTitleText=subTitleText;
    this.subscribeButton=subscribeButton;
    this.titleText=titleText;
    this.bottomLayout=bottomLayout;
    this.topLayout=topLayout;
  }

  public final AppCompatImageView coinsImage;

  public final AppCompatTextView planValidityText;

  public final AppCompatTextView planSubtitleText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView subTitleText;

  public final AppCompatButton subscribeButton;

  public final AppCompatTextView titleText;

  public final LinearLayout bottomLayout;

  public final LinearLayout topLayout;

  /**
   * With attachToRoot false, root only supplies layout params and the new view is not added to it;
   * with true, the view is added to root.
   */
  public static PlanCardBinding inflate(final android.view.LayoutInflater inflater,
      final android.view.ViewGroup root,final boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.ooredoo.danden.R.layout.layout_monthly_plan, root, attachToRoot);
  }
}
