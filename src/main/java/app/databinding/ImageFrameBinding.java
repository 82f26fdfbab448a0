/*
 * Declares the binding for the frame layout: a Fresco drawee view and a plain view, both held as
 * final fields that the constructor sets once. The static inflate builds an instance through
 * DataBindingUtil, which picks the concrete binding for the frame_layout resource.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ImageFrameBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView sdFrame;

  @NonNull
  public final android.view.View viewFrame;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ImageFrameBinding(Object _bindingComponent, View _root,
      com.facebook.drawee.view.SimpleDraweeView sdFrame, android.view.View viewFrame) {
    // The 0 passed up is the count of observed local fields, the same value as LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.sdFrame = sdFrame;
    this.viewFrame = viewFrame;
  }

  @androidx.annotation.NonNull
  public static ImageFrameBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.ooredoo.danden.R.layout.frame_layout, root, attachToRoot);
  }
}
