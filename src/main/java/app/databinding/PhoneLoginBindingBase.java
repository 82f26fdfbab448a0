/*
 * Holds the login layout's edit text and button in final fields, set once by the subclass
 * constructor. ViewDataBinding is told there are no observable fields, so these views are only
 * reachable, never bound to data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneLoginBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatButton actionButton;

    public PhoneLoginBindingBase(Object _bindingComponent, View _root, AppCompatEditText editText, AppCompatButton actionButton) {
        super(_bindingComponent, _root, 0);
        this.editText = editText;
        this.actionButton = actionButton;
    }
}
