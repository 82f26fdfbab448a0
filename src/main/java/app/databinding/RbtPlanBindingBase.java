/*
 * Keeps the plan screen's button and three text views in final fields, assigned once by the
 * subclass. ViewDataBinding gets zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RbtPlanBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public RbtPlanBindingBase(Object _bindingComponent, View _root, AppCompatButton actionButton, AppCompatTextView firstText, AppCompatTextView secondText,AppCompatTextView thirdText) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.firstText=firstText;
        this.secondText=secondText;
        this.thirdText=thirdText;
    }

}
