/*
 * Keeps the status screen's button, input, back image and title in final fields, set once by the
 * subclass. ViewDataBinding gets zero observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class StatusEditBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final EditText inputText;

    public final ImageView imageView;

    public final TextView statusText;

    public StatusEditBindingBase(Object _bindingComponent, View _root, AppCompatButton actionButton, EditText inputText, ImageView imageView, TextView statusText) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.inputText = inputText;
        this.imageView = imageView;
        this.statusText = statusText;
    }

}
