/*
 * Fills a host ViewGroup with the trimmer's views and finds four of them by id. Because the layout
 * is a merge, its children go straight into the parent, so the binding's root is that parent and
 * bind searches from it. inflate must run before bind, or bind throws for the first id it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.RangeSlider;
import ps.ooredoo.danden.R;

/**
 * The video trimmer (trim_view, a merge layout inflated into TrimView): loading bar, frame strip,
 * trim slider and the disabled seek slider over it.
 */
public final class TrimViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final LinearProgressIndicator lpiFramesLoading;

  @NonNull
  public final RangeSlider rsTrim;

  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final RangeSlider rsSeek;

  public TrimViewBinding(@NonNull ViewGroup root, @NonNull LinearProgressIndicator lpiFramesLoading, @NonNull RangeSlider rsTrim, @NonNull RecyclerView rvFrames, @NonNull RangeSlider rsSeek) {
    this.root = root;
    this.lpiFramesLoading = lpiFramesLoading;
    this.rsTrim = rsTrim;
    this.rvFrames = rvFrames;
    this.rsSeek = rsSeek;
  }

  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static TrimViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into an existing parent with attaching on, which this
    // two-argument call does, so the views become direct children of parent.
    inflater.inflate(R.layout.trim_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TrimViewBinding bind(@NonNull ViewGroup rootView) {
    int id;
    // Each lookup sets id first and breaks out on a miss, so the throw below names the first
    // absent view.
    missingId: {
      id = R.id.lpi_frames_loading;
      LinearProgressIndicator lpiFramesLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpiFramesLoading == null) {
        break missingId;
      }

      id = R.id.rs_trim;
      RangeSlider rsTrim = ViewBindings.findChildViewById(rootView, id);
      if (rsTrim == null) {
        break missingId;
      }

      id = R.id.rv_frames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      id = R.id.rs_seek;
      RangeSlider rsSeek = ViewBindings.findChildViewById(rootView, id);
      if (rsSeek == null) {
        break missingId;
      }

      // rootView is stored as root unchanged, so getRoot returns the host that was passed in.
      return new TrimViewBinding(rootView, lpiFramesLoading, rsTrim, rvFrames, rsSeek);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
