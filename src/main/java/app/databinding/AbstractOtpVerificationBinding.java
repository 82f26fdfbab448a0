/*
 * Exposes the views of an OTP verification screen: a logo, four text views and the code-entry
 * widget. Instances are created by inflating the verification fragment layout through the
 * data-binding library.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class AbstractOtpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final OtpView otpInput;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView hintText;



  /**
   * Each view is stored in the field of the same name. The 0 passed up means no observable fields
   * are tracked.
   */
  public AbstractOtpVerificationBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView footerText,
      @NonNull OtpView otpInput) {
    super(_bindingComponent, _root, 0);
        this.logoImage=logoImage;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
        this.hintText=hintText;
    this.footerText = footerText;
    this.otpInput = otpInput;
  }


  public static final int NO_ID = 0;

  @NonNull
  public static AbstractOtpVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // DataBindingUtil returns the concrete binding registered for this layout. With a null parent
    // and attachToParent false, the root comes back unattached, and its layout_ attributes are not
    // turned into LayoutParams.
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.ooredoo.danden.R.layout.fragment_verification, null, false);
  }
}
