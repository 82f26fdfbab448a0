/*
 * Base type for the root-only binding; it stores no views and tells ViewDataBinding there are no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBindingBase extends ViewDataBinding {

    public ConstraintRootBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
