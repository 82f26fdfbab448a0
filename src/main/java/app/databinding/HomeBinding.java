/*
 * Declares the typed view fields of the home layout: the root ConstraintLayout, the fragment
 * container used for navigation and the bottom navigation bar. HomeBindingImpl supplies these
 * views through this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeBinding extends ViewDataBinding 
  {
  public HomeBinding(final Object _bindingComponent,final View _root,
      final ConstraintLayout rootLayout,final FragmentContainerView navHostFragment,
      final BottomNavigationView bottomNav) {
    // The 0 is the number of observed local fields; none are tracked, which fits onFieldChange in
    // HomeBindingImpl returning false.
    super(_bindingComponent,_root, 0);
    this.rootLayout=rootLayout;
    this.navHostFragment=navHostFragment;
    this.bottomNav=bottomNav;
  }

  public final ConstraintLayout rootLayout;

  public final FragmentContainerView navHostFragment;

  public final BottomNavigationView bottomNav;
  }
