/*
 * Holds direct references to views of one layout so callers can reach them without lookups. The
 * constructor receives the layout's views, from the root ConstraintLayout through buttons, images,
 * progress bars, a seek bar, switches and text views to three frame layouts. It keeps the header
 * view, the footer view and the caption text as public final fields. Nothing here finds or
 * inflates views, so whoever builds the object must pass views that already belong to the same
 * inflated hierarchy.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ps.ooredoo.danden.customviews.RoundedCornerImageView;

public final class AccountDetailBinding 
  {
  /**
   * Typed as a plain View, so any view subclass can be passed; a caller that needs a specific type
   * must cast it.
   */
  public final View headerView;

  public final View footerView;

  public final AppCompatTextView captionText;

  /**
   * The constructor only assigns and does no null or type checks, so a null argument is stored as
   * is and fails only when a caller dereferences the field.
   */
  public AccountDetailBinding(final ConstraintLayout rootLayout,final View headerView,
      final View footerView,final LinearLayout ctaLayout,final AppCompatButton ctaButton,
      final AppCompatImageView topImage,final AppCompatImageView moreImage,
      final AppCompatImageView backImage,final AppCompatImageView rateImage,
      final AppCompatImageView favoriteImage,final ImageView headerImage,
      final RoundedCornerImageView bandImage,final LinearLayout footerContainer,
      final LinearLayout statusContainer,final ProgressBar statusLoading,
      final ProgressBar footerLoading,final AppCompatSeekBar seekBar,
      final SwitchCompat headerSwitch,final SwitchCompat footerSwitch,
      final AppCompatTextView headerLabel,final AppCompatTextView footerLabel,
      final AppCompatTextView statusValue,final AppCompatTextView footerValue,
      final AppCompatTextView durationLabel,final AppCompatTextView currentTime,
      final AppCompatTextView totalTime,final AppCompatTextView ctaText,
      final AppCompatTextView infoText,final AppCompatTextView labelText,
      final AppCompatTextView valueText,
      final AppCompatTextView captionText,final AppCompatTextView footerText,
      final ImageView footerImage,final AppCompatTextView footerTitle,
      final AppCompatTextView footerSubtitle,final AppCompatTextView footerIcon,
      final FrameLayout leftCornerFrame,final FrameLayout centerFrame,
      final FrameLayout rightCornerFrame) {
    this.headerView=headerView;
    this.footerView=footerView;
    this.captionText=captionText;
  }
  }
