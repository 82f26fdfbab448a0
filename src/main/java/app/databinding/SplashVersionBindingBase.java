/*
 * Base for the splash binding that keeps the version text. Its inflate method inflates
 * activity_splash through DataBindingUtil and returns whatever binding that layout maps to, typed
 * as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ps.ooredoo.danden.R;

public abstract class SplashVersionBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView versionText;

    public SplashVersionBindingBase(Object _bindingComponent, View _root, AppCompatTextView versionText) {
        super(_bindingComponent, _root, 0);
        this.versionText = versionText;
    }

    /**
     * A null parent with attachToRoot false leaves the view unattached, and the root's layout_
     * attributes have no parent to be resolved against.
     */
    @NonNull
    public static SplashVersionBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false);
    }

}
