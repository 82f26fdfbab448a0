/*
 * Holds the remove sheet's root and its one text; nothing inflates or looks up views here, the
 * constructor stores the two it is given and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The remove-from-playlist sheet (layout_remove_from_playlist): its one Remove row.
 */
public final class LayoutRemoveFromPlaylistBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView actvRemove;

  public LayoutRemoveFromPlaylistBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView actvRemove) {
    this.root = root;
    this.actvRemove = actvRemove;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
