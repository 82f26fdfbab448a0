package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one ConstraintLayout root reference, set once at construction and never changed.
 */
public final class RootLayoutHolder 
  {
  public final ConstraintLayout rootLayout;

  public RootLayoutHolder(final ConstraintLayout rootLayout) {
    this.rootLayout=rootLayout;
  }
  }
