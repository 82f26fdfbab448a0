/*
 * Declares typed fields for a status options layout: texts for assign, delete, edit, schedule, set
 * default and the status itself. The constructor stores each view once.
 * RbtStatusOptionsBindingImpl supplies the views from its mapped slots and passes 0 observed local
 * fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RbtStatusOptionsBinding extends ViewDataBinding 
  {
  public RbtStatusOptionsBinding(final Object _bindingComponent,final View _root,
      final AppCompatTextView assignText,final AppCompatTextView deleteText,
      final AppCompatTextView editText,final AppCompatTextView scheduleText,
      final AppCompatTextView setDefaultText,final AppCompatTextView statusText) {
    super(_bindingComponent,_root, 0);
    this.assignText=assignText;
    this.deleteText=deleteText;
    this.editText=editText;
    this.scheduleText=scheduleText;
    this.setDefaultText=setDefaultText;
    this.statusText=statusText;
  }

  public final AppCompatTextView assignText;

  public final AppCompatTextView deleteText;

  public final AppCompatTextView editText;

  public final AppCompatTextView scheduleText;

  public final AppCompatTextView setDefaultText;

  public final AppCompatTextView statusText;
  }
