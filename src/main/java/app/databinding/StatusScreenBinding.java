/*
 * Declares the status screen binding's fields: two image views, three RecyclerViews and two text
 * views, all final and set once by the constructor. Subclasses supply the views, and the 0 passed
 * up is the count of observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class StatusScreenBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLeft;

  @NonNull
  public final android.widget.ImageView ivRight;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMyStatuses;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTemplateNames;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTemplateStatuses;

  @NonNull
  public final android.widget.TextView tvDefaultStatus;

  @NonNull
  public final android.widget.TextView tvTitle;

  public StatusScreenBinding(Object _bindingComponent, View _root,
      android.widget.ImageView ivAddStatusNew, android.widget.ImageView ivMore,
      androidx.recyclerview.widget.RecyclerView rvMyStatuses,
      androidx.recyclerview.widget.RecyclerView rvTemplateNames,
      androidx.recyclerview.widget.RecyclerView rvTemplateStatuses,
      android.widget.TextView tvDefaultStatus, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    // ivLeft and ivRight are filled from the parameters named ivAddStatusNew and ivMore.
    this.ivLeft = ivAddStatusNew;
    this.ivRight = ivMore;
    this.rvMyStatuses = rvMyStatuses;
    this.rvTemplateNames = rvTemplateNames;
    this.rvTemplateStatuses = rvTemplateStatuses;
    this.tvDefaultStatus = tvDefaultStatus;
    this.tvTitle = tvTitle;
  }
}
