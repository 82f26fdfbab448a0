package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ps.ooredoo.danden.R;

/**
 * Binding of a titled list section (layout layout_artist_recycler_item): title, nested list and its
 * no-data text.
 */
public final class FragmentTemplateStatusesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView actvNoData;
    @NonNull
    public final AppCompatTextView actvTitle;
    @NonNull
    public final RecyclerView rvData;

    /** kind: the layout's number in the shrunk build, still passed by callers that build it by hand. */
    public FragmentTemplateStatusesBinding(ConstraintLayout root, AppCompatTextView actvNoData, AppCompatTextView actvTitle, RecyclerView rvData, int kind) {
        this.root = root;
        this.actvNoData = actvNoData;
        this.actvTitle = actvTitle;
        this.rvData = rvData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTemplateStatusesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_artist_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view by its id; a missing one throws, naming the id. */
    @NonNull
    public static FragmentTemplateStatusesBinding bind(@NonNull View view) {
        int id = R.id.actvNoData;
        missing: {
            AppCompatTextView actvNoData = ViewBindings.findChildViewById(view, id);
            if (actvNoData == null) {
                break missing;
            }
            id = R.id.actvTitle;
            AppCompatTextView actvTitle = ViewBindings.findChildViewById(view, id);
            if (actvTitle == null) {
                break missing;
            }
            id = R.id.rvData;
            RecyclerView rvData = ViewBindings.findChildViewById(view, id);
            if (rvData == null) {
                break missing;
            }
            return new FragmentTemplateStatusesBinding((ConstraintLayout) view, actvNoData, actvTitle, rvData, 0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
