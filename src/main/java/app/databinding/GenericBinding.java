/*
 * Gives typed access to the plan row described above. inflate creates the row and passes it to
 * bind, which can also wrap a row inflated elsewhere. bind resolves five children in order inside
 * a labeled block and returns a full binding only when all five exist. getRoot returns the
 * LinearLayout root to satisfy the ViewBinding interface.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * Binding of a plan row to subscribe to (layout layout_recycler_subscribe_plan): icon, name, price,
 * text and the subscribe button. One field a view id.
 */
public final class GenericBinding implements ViewBinding {
    /**
     * Set by casting the view given to bind, so the row's top element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatButton acbSubscribe;
    @NonNull
    public final ImageView acivIcon;
    /**
     * Declared as TextView, so any TextView subclass with this id passes the lookup. The same
     * holds for actvPrice and actvSubscribeText.
     */
    @NonNull
    public final TextView actvName;
    @NonNull
    public final TextView actvPrice;
    @NonNull
    public final TextView actvSubscribeText;

    public GenericBinding(LinearLayout root, AppCompatButton acbSubscribe, ImageView acivIcon, TextView actvName, TextView actvPrice, TextView actvSubscribeText) {
        this.root = root;
        this.acbSubscribe = acbSubscribe;
        this.acivIcon = acivIcon;
        this.actvName = actvName;
        this.actvPrice = actvPrice;
        this.actvSubscribeText = actvSubscribeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GenericBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the row's own root, which bind needs. The row is
        // added to the parent by hand only when asked.
        View view = inflater.inflate(R.layout.layout_recycler_subscribe_plan, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view by its id; a missing one throws, naming the id. */
    @NonNull
    public static GenericBinding bind(@NonNull View view) {
        // Set before the labeled block, so id is defined even when the first lookup fails and
        // breaks out.
        int id = R.id.acbSubscribe;
        missing: {
            // The view's type is inferred from this local, so a view of another class with this id
            // fails with a ClassCastException instead of reaching the throw.
            AppCompatButton acbSubscribe = ViewBindings.findChildViewById(view, id);
            if (acbSubscribe == null) {
                break missing;
            }
            id = R.id.acivIcon;
            ImageView acivIcon = ViewBindings.findChildViewById(view, id);
            if (acivIcon == null) {
                break missing;
            }
            id = R.id.actvName;
            TextView actvName = ViewBindings.findChildViewById(view, id);
            if (actvName == null) {
                break missing;
            }
            id = R.id.actvPrice;
            TextView actvPrice = ViewBindings.findChildViewById(view, id);
            if (actvPrice == null) {
                break missing;
            }
            id = R.id.actvSubscribeText;
            TextView actvSubscribeText = ViewBindings.findChildViewById(view, id);
            if (actvSubscribeText == null) {
                break missing;
            }
            // Reached only when all five lookups returned a view.
            return new GenericBinding((LinearLayout) view, acbSubscribe, acivIcon, actvName, actvPrice, actvSubscribeText);
        }
        // id holds the first lookup that returned null. For example, a row with a button and icon
        // but no name gives actvName, and the price and text are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
