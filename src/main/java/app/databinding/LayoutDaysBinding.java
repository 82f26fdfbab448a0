package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import ps.ooredoo.danden.R;

/**
 * Binding of a payment-term row (layout layout_days_recycler), a single text view: root and daysText
 * are the same view.
 */
public final class LayoutDaysBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView root;
    @NonNull
    public final AppCompatTextView daysText;

    /** kind: the layout's number in the shrunk build, still passed by callers that build it by hand. */
    public LayoutDaysBinding(AppCompatTextView root, AppCompatTextView daysText, int kind) {
        this.root = root;
        this.daysText = daysText;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return root;
    }
}
