/*
 * Gives typed access to the text ring-back screen's ten child views and its ConstraintLayout root.
 * inflate creates the layout and passes it to bind. bind looks up each child in a fixed order
 * inside a labeled block. It returns a full binding only when every lookup succeeds. Otherwise it
 * breaks out to one throw that names the id that failed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The text ring-back screen (fragment_text_rbt): back icon, the prayer and plan texts, the validity time and date rows and a separator (id sep_2).
 */
public final class FragmentTextRbtBinding {
  /**
   * Set by casting the view passed to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView actvPrayRbt;

  @NonNull
  public final AppCompatTextView actvRBTPlan;

  @NonNull
  public final AppCompatTextView actvValidationTime;

  @NonNull
  public final AppCompatTextView actvValidityDate;

  @NonNull
  public final AppCompatTextView actvValidityText;

  /**
   * Declared as a plain ImageView, so any ImageView subclass with this id passes the lookup.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout lytValidationDate;

  @NonNull
  public final ConstraintLayout lytValidationDateRBTText;

  /**
   * Typed as View, so any widget with the separator id satisfies the lookup and no cast can fail
   * for it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout topLayoutTextRbt;

  public FragmentTextRbtBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView actvPrayRbt, @NonNull AppCompatTextView actvRBTPlan, @NonNull AppCompatTextView actvValidationTime, @NonNull AppCompatTextView actvValidityDate, @NonNull AppCompatTextView actvValidityText, @NonNull ImageView ivBack, @NonNull ConstraintLayout lytValidationDate, @NonNull ConstraintLayout lytValidationDateRBTText, @NonNull View separator, @NonNull ConstraintLayout topLayoutTextRbt) {
    this.root = root;
    this.actvPrayRbt = actvPrayRbt;
    this.actvRBTPlan = actvRBTPlan;
    this.actvValidationTime = actvValidationTime;
    this.actvValidityDate = actvValidityDate;
    this.actvValidityText = actvValidityText;
    this.ivBack = ivBack;
    this.lytValidationDate = lytValidationDate;
    this.lytValidationDateRBTText = lytValidationDateRBTText;
    this.separator = separator;
    this.topLayoutTextRbt = topLayoutTextRbt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTextRbtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the layout root for bind. It is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_text_rbt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextRbtBinding bind(@NonNull View rootView) {
    // Left unassigned. Every path to the throw sets it first, so it always names the lookup in
    // progress when one fails.
    int id;
    // A break leaves this block and lands on the throw after it, skipping the later lookups.
    missingId: {
      id = R.id.actvPrayRbt;
      AppCompatTextView actvPrayRbt = ViewBindings.findChildViewById(rootView, id);
      if (actvPrayRbt == null) {
        break missingId;
      }

      id = R.id.actvRBTPlan;
      AppCompatTextView actvRBTPlan = ViewBindings.findChildViewById(rootView, id);
      if (actvRBTPlan == null) {
        break missingId;
      }

      id = R.id.actvValidationTime;
      AppCompatTextView actvValidationTime = ViewBindings.findChildViewById(rootView, id);
      if (actvValidationTime == null) {
        break missingId;
      }

      id = R.id.actvValidityDate;
      AppCompatTextView actvValidityDate = ViewBindings.findChildViewById(rootView, id);
      if (actvValidityDate == null) {
        break missingId;
      }

      id = R.id.actvValidityText;
      AppCompatTextView actvValidityText = ViewBindings.findChildViewById(rootView, id);
      if (actvValidityText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lytValidationDate;
      ConstraintLayout lytValidationDate = ViewBindings.findChildViewById(rootView, id);
      if (lytValidationDate == null) {
        break missingId;
      }

      id = R.id.lytValidationDateRBTText;
      ConstraintLayout lytValidationDateRBTText = ViewBindings.findChildViewById(rootView, id);
      if (lytValidationDateRBTText == null) {
        break missingId;
      }

      // This is the only lookup whose id does not match its field name. Searching the code for
      // separator will not find the layout id.
      id = R.id.sep_2;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.topLayoutTextRbt;
      ConstraintLayout topLayoutTextRbt = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutTextRbt == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentTextRbtBinding((ConstraintLayout) rootView, actvPrayRbt, actvRBTPlan, actvValidationTime, actvValidityDate, actvValidityText, ivBack, lytValidationDate, lytValidationDateRBTText, separator, topLayoutTextRbt);
    }
    // For example, if the validity date row exists but its text view does not, id is
    // actvValidityDate, and the four lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
