package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Declares one typed field, the status text view. StatusDetailBindingImpl passes it in from slot 3
 * of its mapped views, with no observed local fields.
 */
public abstract class StatusDetailBinding extends ViewDataBinding 
  {
  public StatusDetailBinding(final Object _bindingComponent,final View _root,
      final AppCompatTextView statusText) {
    super(_bindingComponent,_root, 0);
    this.statusText=statusText;
  }

  public final AppCompatTextView statusText;
  }
