/*
 * Inflates or wraps the time-frames schedule sheet and exposes eight views below its LinearLayout
 * root. inflate builds the tree detached and hands it to bind, which looks up the views in
 * constructor order and throws on the first absent one; the constructor only stores them. Unlike
 * the single-range sheet, no date or time pickers are fields here: rvTimeFrames holds the frames
 * as list rows.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * The time-frames schedule bottom sheet (layout_schedule_dialogue_new): the tone header, the contacts count, the all-day switch, the time frames list and its add and save actions.
 */
public final class LayoutScheduleDialogueNewBinding {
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
  public final SwitchCompat switchSuspendSubscription;

  @NonNull
  public final RecyclerView rvTimeFrames;

  @NonNull
  public final AppCompatTextView tvAddTimeFrame;

  @NonNull
  public final AppCompatTextView actvSave;

  public LayoutScheduleDialogueNewBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView civUserImage, @NonNull AppCompatTextView actvName, @NonNull AppCompatTextView actvSubTitle, @NonNull AppCompatTextView actvDate, @NonNull SwitchCompat switchSuspendSubscription, @NonNull RecyclerView rvTimeFrames, @NonNull AppCompatTextView tvAddTimeFrame, @NonNull AppCompatTextView actvSave) {
    this.root = root;
    this.civUserImage = civUserImage;
    this.actvName = actvName;
    this.actvSubTitle = actvSubTitle;
    this.actvDate = actvDate;
    this.switchSuspendSubscription = switchSuspendSubscription;
    this.rvTimeFrames = rvTimeFrames;
    this.tvAddTimeFrame = tvAddTimeFrame;
    this.actvSave = actvSave;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutScheduleDialogueNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only lends layout params; attachToParent true then adds it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_schedule_dialogue_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleDialogueNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves id on the view that was not found; for example,
    // if tv_add_time_frame is missing, the six earlier lookups pass, the seventh breaks and the
    // message ends in id/tv_add_time_frame, with actvSave never searched.
    missingId: {
      id = R.id.civUserImage;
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

      id = R.id.switchSuspendSubscription;
      SwitchCompat switchSuspendSubscription = ViewBindings.findChildViewById(rootView, id);
      if (switchSuspendSubscription == null) {
        break missingId;
      }

      id = R.id.rvTimeFrames;
      RecyclerView rvTimeFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeFrames == null) {
        break missingId;
      }

      // This id is snake case while the field is tvAddTimeFrame; renaming the id in the layout
      // needs this line changed too.
      id = R.id.tv_add_time_frame;
      AppCompatTextView tvAddTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTimeFrame == null) {
        break missingId;
      }

      id = R.id.actvSave;
      AppCompatTextView actvSave = ViewBindings.findChildViewById(rootView, id);
      if (actvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutScheduleDialogueNewBinding((LinearLayout) rootView, civUserImage, actvName, actvSubTitle, actvDate, switchSuspendSubscription, rvTimeFrames, tvAddTimeFrame, actvSave);
    }
    // Only a break reaches here; the message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
