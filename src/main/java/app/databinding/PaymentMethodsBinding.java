/*
 * Inflates the payment-methods layout, checks that fourteen views exist under its scroll-view
 * root, and keeps the subscribe button and the name, price and validity texts. inflate is the
 * entry point. It looks up each ID in order and stops at the first miss, throwing with that view's
 * resource name. Only when all fourteen are found does it call the constructor.
 */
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

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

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

  /**
   * Stores five of its nine arguments; acivIcon, acivSwipe, actvNumberTones and rvDays are
   * accepted but not kept.
   */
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
    // false leaves the root detached. parent may be null and, when given, only shapes the layout
    // parameters.
    View rootView = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    // id lives outside the labeled block so that after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.acbSubscribe;
      // Each lookup casts its view, so a view with the right ID but another class throws
      // ClassCastException instead of reaching the missing-ID path.
      AppCompatButton acbSubscribe = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acbSubscribe == null) {
        break missingId;
      }

      id = R.id.acivIcon;
      AppCompatImageView acivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.acivSwipe;
      AppCompatImageView acivSwipe = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (acivSwipe == null) {
        break missingId;
      }

      // The gift box, status, gift plan, constraintLayout, linearLayout and llDailyPlan lookups
      // only check presence: none of them reaches the constructor, yet a miss still throws.
      id = R.id.actGiftBoxPinkeshRed;
      ImageView actGiftBoxPinkeshRed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actGiftBoxPinkeshRed == null) {
        break missingId;
      }

      id = R.id.acttextStatus;
      AppCompatTextView acttStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (acttStatus == null) {
        break missingId;
      }

      id = R.id.actvGiftPlan;
      AppCompatTextView actvGiftPlan = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvGiftPlan == null) {
        break missingId;
      }

      id = R.id.actvName;
      AppCompatTextView actvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actvNumberTones;
      AppCompatTextView actvNumberTones = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvNumberTones == null) {
        break missingId;
      }

      id = R.id.actvPrice;
      AppCompatTextView actvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvPrice == null) {
        break missingId;
      }

      id = R.id.actvValidity;
      AppCompatTextView actvValidity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvValidity == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llDailyPlan;
      ConstraintLayout llDailyPlan = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDailyPlan == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a layout with another root class throws
      // ClassCastException here.
      return new PaymentMethodsBinding((NestedScrollView) rootView, acbSubscribe, acivIcon,
          acivSwipe,actvName, actvNumberTones, actvPrice, actvValidity, rvDays);
    }
    // getResourceName gives the full name, including type and entry. If every view but llDailyPlan
    // is found, for example, id still holds R.id.llDailyPlan and the message ends with
    // id/llDailyPlan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
