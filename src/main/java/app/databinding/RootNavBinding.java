package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Declares a binding whose only typed field is the root CoordinatorLayout. RootNavBindingImpl
 * finds that view and passes it through this constructor with no observed local fields.
 */
public abstract class RootNavBinding extends ViewDataBinding 
  {
  public static final int NO_FLAG=0;

  public RootNavBinding(final Object _bindingComponent,final View _root,
      final CoordinatorLayout rootLayout) {
    super(_bindingComponent,_root, 0);
    this.rootLayout=rootLayout;
  }

  public final CoordinatorLayout rootLayout;
  }
