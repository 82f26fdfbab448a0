/*
 * Inflates or wraps the single-range schedule sheet and exposes thirteen views below its
 * LinearLayout root. inflate creates the tree detached and passes it to bind, which fetches the
 * views one id at a time in the order the constructor takes them and throws on the first that is
 * missing; only a full set yields a binding. This class does not link the all-day switch to the
 * overlay, it only holds both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The schedule bottom sheet (layout_schedule_dialogue): the tone header, the contacts count, the all-day switch and the date, time and day pickers under an overlay shown while all day is on.
 */
public final class LayoutScheduleDialogueBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView civUserImage;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvSubTitle;

  @NonNull
  public final AppCompatTextView actvDate;

  @NonNull
  public final LinearLayout allDaylyt;

  /**
   * A SwitchCompat; its checked state is read and set by the caller, not kept in this class.
   */
  @NonNull
  public final SwitchCompat switchAllDay;

  @NonNull
  public final AppCompatTextView actvStartDate;

  @NonNull
  public final AppCompatTextView actvEndDate;

  @NonNull
  public final AppCompatTextView actvStartTime;

  @NonNull
  public final AppCompatTextView actvEndTime;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final FrameLayout lytOverlayIfDisabled;

  @NonNull
  public final AppCompatTextView actvSave;

  /**
   * The argument order must match the call in bind; swapping two AppCompatTextView arguments still
   * compiles but puts, say, the end date text into actvStartDate.
   */
  public LayoutScheduleDialogueBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView civUserImage, @NonNull AppCompatTextView actvName, @NonNull AppCompatTextView actvSubTitle, @NonNull AppCompatTextView actvDate, @NonNull LinearLayout allDaylyt, @NonNull SwitchCompat switchAllDay, @NonNull AppCompatTextView actvStartDate, @NonNull AppCompatTextView actvEndDate, @NonNull AppCompatTextView actvStartTime, @NonNull AppCompatTextView actvEndTime, @NonNull RecyclerView rvDays, @NonNull FrameLayout lytOverlayIfDisabled, @NonNull AppCompatTextView actvSave) {
    this.root = root;
    this.civUserImage = civUserImage;
    this.actvName = actvName;
    this.actvSubTitle = actvSubTitle;
    this.actvDate = actvDate;
    this.allDaylyt = allDaylyt;
    this.switchAllDay = switchAllDay;
    this.actvStartDate = actvStartDate;
    this.actvEndDate = actvEndDate;
    this.actvStartTime = actvStartTime;
    this.actvEndTime = actvEndTime;
    this.rvDays = rvDays;
    this.lytOverlayIfDisabled = lytOverlayIfDisabled;
    this.actvSave = actvSave;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutScheduleDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation takes layout params from the parent; attachToParent true then adds the
    // sheet itself and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_schedule_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleDialogueBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it naming the missing view, and views
    // after the first missing one are never searched. For example, with no switchAllDay in the
    // layout the five lookups before it succeed, the sixth breaks and the message ends in
    // id/switchAllDay.
    missingId: {
      id = R.id.civUserImage;
      // findChildViewById looks only among the root's descendants and returns the first match in
      // child order, so a duplicated id resolves to the earlier branch.
      AppCompatImageView civUserImage = ViewBindings.findChildViewById(rootView, id);
      if (civUserImage == null) {
        break missingId;
      }

      id = R.id.actvName;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actvSubTitle;
      AppCompatTextView actvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvSubTitle == null) {
        break missingId;
      }

      id = R.id.actvDate;
      AppCompatTextView actvDate = ViewBindings.findChildViewById(rootView, id);
      if (actvDate == null) {
        break missingId;
      }

      id = R.id.allDaylyt;
      LinearLayout allDaylyt = ViewBindings.findChildViewById(rootView, id);
      if (allDaylyt == null) {
        break missingId;
      }

      id = R.id.switchAllDay;
      SwitchCompat switchAllDay = ViewBindings.findChildViewById(rootView, id);
      if (switchAllDay == null) {
        break missingId;
      }

      id = R.id.actvStartDate;
      AppCompatTextView actvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (actvStartDate == null) {
        break missingId;
      }

      id = R.id.actvEndDate;
      AppCompatTextView actvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (actvEndDate == null) {
        break missingId;
      }

      id = R.id.actvStartTime;
      AppCompatTextView actvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (actvStartTime == null) {
        break missingId;
      }

      id = R.id.actvEndTime;
      AppCompatTextView actvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (actvEndTime == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.lytOverlayIfDisabled;
      FrameLayout lytOverlayIfDisabled = ViewBindings.findChildViewById(rootView, id);
      if (lytOverlayIfDisabled == null) {
        break missingId;
      }

      id = R.id.actvSave;
      AppCompatTextView actvSave = ViewBindings.findChildViewById(rootView, id);
      if (actvSave == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the sheet's top view is some other
      // type.
      return new LayoutScheduleDialogueBinding((LinearLayout) rootView, civUserImage, actvName, actvSubTitle, actvDate, allDaylyt, switchAllDay, actvStartDate, actvEndDate, actvStartTime, actvEndTime, rvDays, lytOverlayIfDisabled, actvSave);
    }
    // Reached only through a break; getResourceName expands the int id into its full
    // package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
