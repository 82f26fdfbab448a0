/*
 * Plain holder for an action panel's root ConstraintLayout, its button, and its title and subtitle
 * text views. Unlike the other bindings here it does not extend ViewDataBinding and has no inflate
 * or lookup, so the caller must find the views and pass them in.
 */
package app.databinding;

import androidx.annotation.NonNull;

public final class ActionPanelBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActionPanelBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @NonNull androidx.appcompat.widget.AppCompatButton actionButton, @NonNull android.widget.TextView titleText,
            @NonNull android.widget.TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
