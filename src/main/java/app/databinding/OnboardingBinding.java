package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ps.ooredoo.danden.customviews.CustomViewPager;

/**
 * Onboarding binding with an action button, previous and next images, and a CustomViewPager, all
 * final and set once by the Impl.
 */
public abstract class OnboardingBinding extends ViewDataBinding 
  {
  public OnboardingBinding(final Object _bindingComponent,final View _root,
      final AppCompatButton actionButton,final AppCompatImageView previousImage,
      final AppCompatImageView nextImage,final CustomViewPager pager) {
    // No observable local fields are tracked.
    super(_bindingComponent,_root, 0);
    this.actionButton=actionButton;
    this.previousImage=previousImage;
    this.nextImage=nextImage;
    this.pager=pager;
  }

  public final AppCompatButton actionButton;

  public final AppCompatImageView previousImage;

  public final AppCompatImageView nextImage;

  public final CustomViewPager pager;
  }
