/*
 * Inflates or binds the option sheet layout and keeps its card root plus two panels. inflate
 * passes through to bind, which looks the panels up by id one at a time and throws naming the
 * first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ps.ooredoo.danden.R;

/**
 * The two-option bottom sheet (fragment_option_selection_bottom_sheet): left panel = choose from
 * library, right panel = choose from camera.
 */
public final class FragmentOptionSelectionBottomSheetBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  public FragmentOptionSelectionBottomSheetBinding(@NonNull MaterialCardView root, @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel) {
    this.root = root;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOptionSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the sheet comes back unattached and inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_option_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionSelectionBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the current lookup: if lyt_chose_from_camera is missing, the leftPanel lookup has
    // already passed and the error names that second id.
    int id;
    missingId: {
      id = R.id.lyt_choose_from_library;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.lyt_chose_from_camera;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, and the cast happens only after both panels
      // are found.
      return new FragmentOptionSelectionBottomSheetBinding((MaterialCardView) rootView, leftPanel, rightPanel);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
