/*
 * Plain holder of a LinearLayout and two text views, filled once through its constructor. It has
 * no binding lifecycle and does no lookup, so callers must find the views themselves.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class LinearTextHolder {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public LinearTextHolder(LinearLayout rootLayout, AppCompatTextView firstText,AppCompatTextView secondText){
        this.rootLayout=rootLayout;
                this.firstText=firstText;
                this.secondText=secondText;
    }
}
