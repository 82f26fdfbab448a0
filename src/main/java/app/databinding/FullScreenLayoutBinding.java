/*
 * Abstract data-binding base that exposes only the full-screen RelativeLayout; the 0 passed up
 * means no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FullScreenLayoutBinding extends ViewDataBinding {

  @NonNull public final RelativeLayout fullScreenLayout;

  public FullScreenLayoutBinding(Object _bindingComponent, View _root, RelativeLayout fullScreenLayout ) {
    super(_bindingComponent, _root, 0);
    this.fullScreenLayout = fullScreenLayout;
  }
}
