package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ps.ooredoo.danden.R;

/**
 * Binding of a row whose layout is a single text view (layouts layout_days_recycler_3 and
 * layout_recycler_status_template_name); root and textView are the same view.
 */
public final class OptionsPanel implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView textView;

    public OptionsPanel(TextView root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }
}
