package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of one home section row (layout_artist_recycler_item): no-data text, title and the
 * section's nested list. HomeSectionAdapter looks the views up itself and builds it; one field a
 * view.
 */
public final class LayoutArtistRecyclerItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView actvNoData;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final RecyclerView rvData;

  /** kind: the layout's number in the shrunk build, kept by the caller that builds it by hand. */
  public LayoutArtistRecyclerItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView actvNoData,
      @NonNull AppCompatTextView actvTitle, @NonNull RecyclerView rvData, int kind) {
    this.root = root;
    this.actvNoData = actvNoData;
    this.actvTitle = actvTitle;
    this.rvData = rvData;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
