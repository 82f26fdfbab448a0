/*
 * Holds the loading layout's root and progress bar for view binding. bind searches the given
 * view's descendants for the bar and casts that same view to the FrameLayout root. Callers must
 * therefore pass the inflated layout's own root, not a parent or child of it.
 */
package widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding of the included loading view (layout layout_loading): its root and the progress bar.
 */
public final class OptionsPanel implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ProgressBar progressBar;

    private OptionsPanel(FrameLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /** A missing progress bar throws, naming its id. */
    @NonNull
    public static OptionsPanel bind(@NonNull View view) {
        // findChildViewById returns null when no descendant has this id; that case is reported
        // here, before the constructor runs, so both fields are never null.
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progressBar)));
        }
        return new OptionsPanel((FrameLayout) view, progressBar);
    }
}
