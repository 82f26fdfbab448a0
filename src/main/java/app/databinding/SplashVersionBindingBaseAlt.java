/*
 * Second base type holding only the splash version text in a final field, set once by its
 * subclass. It has no inflate helper and declares no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SplashVersionBindingBaseAlt extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView versionText;

    public SplashVersionBindingBaseAlt(Object bindingComponent, View _root, AppCompatTextView versionText) {
        super(bindingComponent, _root, 0);
        this.versionText = versionText;
    }
}
