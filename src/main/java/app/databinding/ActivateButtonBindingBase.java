/*
 * Holds five views of a layout (a button, two text views, a divider and an image) for a
 * ViewDataBinding subclass to fill in. The constructor stores them once and passes zero observable
 * fields to ViewDataBinding, so nothing here watches data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivateButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView imageView;

    public ActivateButtonBindingBase(Object _bindingComponent, View _root,
                                        AppCompatButton actionButton, AppCompatTextView firstText,
                                        AppCompatTextView secondText, View dividerView, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.dividerView = dividerView;
        this.imageView = imageView;
    }

}
