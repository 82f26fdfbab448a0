/*
 * Keeps the edit text and two text views of the overlay layout in final fields, set once by the
 * subclass constructor. Zero observable fields go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayEditBindingBase extends ViewDataBinding {
    @NonNull

    public final EditText editText;
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * The argument order is the edit text first, then the two text views.
     */
    public OverlayEditBindingBase(Object _bindingComponent, View _root, EditText editText, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.editText = editText;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
