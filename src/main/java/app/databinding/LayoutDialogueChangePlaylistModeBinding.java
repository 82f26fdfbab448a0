/*
 * Holds the views of the play-mode sheet so a caller can wire the cancel and done texts and the
 * two radio rows without looking them up again. The class has no inflate or bind step of its own:
 * whoever creates it must find the eight views first and pass them in, and getRoot hands back the
 * sheet's top ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The playlist play-mode sheet (layout_dialogue_change_playlist_mode): cancel/done, and the
 * in-order and shuffle rows with their radio buttons.
 */
public final class LayoutDialogueChangePlaylistModeBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView actvCancel;

  @NonNull
  public final AppCompatTextView actvDone;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llInOrder;

  @NonNull
  public final LinearLayout llShuffle;

  @NonNull
  public final RadioButton rbInOrder;

  @NonNull
  public final RadioButton rbShuffle;

  public LayoutDialogueChangePlaylistModeBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView actvCancel, @NonNull AppCompatTextView actvDone, @NonNull View line, @NonNull LinearLayout llInOrder, @NonNull LinearLayout llShuffle, @NonNull RadioButton rbInOrder, @NonNull RadioButton rbShuffle) {
    this.root = root;
    this.actvCancel = actvCancel;
    this.actvDone = actvDone;
    this.line = line;
    this.llInOrder = llInOrder;
    this.llShuffle = llShuffle;
    this.rbInOrder = rbInOrder;
    this.rbShuffle = rbShuffle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
