package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import ps.ooredoo.danden.R;

/**
 * Holder for the payment methods screen, built by inflate; inflate throws unless all fourteen
 * looked-up views exist.
 */
public final class PaymentMethodsBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton acbSubscribe;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvPrice;

  @NonNull
  public final AppCompatTextView actvValidity;

  public PaymentMethodsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton acbSubscribe ,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatImageView acivSwipe,
      @NonNull AppCompatTextView actvName,
      @NonNull AppCompatTextView actvNumberTones,
      @NonNull AppCompatTextView actvPrice, @NonNull AppCompatTextView actvValidity,
      @NonNull RecyclerView rvDays ) {
    this.rootView = rootView;
    this.acbSubscribe = acbSubscribe;
    this.actvName = actvName;
    this.actvPrice = actvPrice;
    this.actvValidity = actvValidity;
  }

  @NonNull
  public static PaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller adds the returned root to a parent.
    View rootView = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    int id;
    // Each step sets id before its lookup, so a null result breaks out with the id that failed.
    missingId: {
      id = R.id.acbSubscribe;
      AppCompatButton acbSubscribe = (AppCompatButton) c_2.c(id, rootView);
      if (acbSubscribe == null) {
        break missingId;
      }

      id = R.id.acivIcon;
      AppCompatImageView acivIcon = (AppCompatImageView) c_2.c(id, rootView);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.acivSwipe;
      AppCompatImageView acivSwipe = (AppCompatImageView) c_2.c(id, rootView);
      if (acivSwipe == null) {
        break missingId;
      }

      // This view and the following ones through llDailyPlan that are not passed on are checked
      // for presence only; a layout without one of them still makes inflate throw.
      id = R.id.actGiftBoxPinkeshRed;
      ImageView actGiftBoxPinkeshRed = (ImageView) c_2.c(id, rootView);
      if (actGiftBoxPinkeshRed == null) {
        break missingId;
      }

      id = R.id.acttextStatus;
      AppCompatTextView acttStatus = (AppCompatTextView) c_2.c(id, rootView);
      if (acttStatus == null) {
        break missingId;
      }

      id = R.id.actvGiftPlan;
      AppCompatTextView actvGiftPlan = (AppCompatTextView) c_2.c(id, rootView);
      if (actvGiftPlan == null) {
        break missingId;
      }

      id = R.id.actvName;
      AppCompatTextView actvName = (AppCompatTextView) c_2.c(id, rootView);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actvNumberTones;
      AppCompatTextView actvNumberTones = (AppCompatTextView) c_2.c(id, rootView);
      if (actvNumberTones == null) {
        break missingId;
      }

      id = R.id.actvPrice;
      AppCompatTextView actvPrice = (AppCompatTextView) c_2.c(id, rootView);
      if (actvPrice == null) {
        break missingId;
      }

      id = R.id.actvValidity;
      AppCompatTextView actvValidity = (AppCompatTextView) c_2.c(id, rootView);
      if (actvValidity == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) c_2.c(id, rootView);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) c_2.c(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llDailyPlan;
      ConstraintLayout llDailyPlan = (ConstraintLayout) c_2.c(id, rootView);
      if (llDailyPlan == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = (RecyclerView) c_2.c(id, rootView);
      if (rvDays == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView or this cast fails.
      return new PaymentMethodsBinding((NestedScrollView) rootView, acbSubscribe, acivIcon,
          acivSwipe,actvName, actvNumberTones, actvPrice, actvValidity, rvDays);
    }
    // getResourceName gives the full name, ending in id/rvDays for example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
