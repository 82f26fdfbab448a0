package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the all-plans sheet (layout dialog_all_plans): a close icon, a title and the
 * list of available plans. The caller finds the views.
 */
public final class DialogAllPlansBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivClose;
    public final ConstraintLayout lytAllPlansDialog;
    public final RecyclerView rvAvailablePlans;
    public final TextView tvAllPlansTitle;

    /** kind: the layout's number in the shrunk build, kept by callers that build it by hand. */
    public DialogAllPlansBinding(ConstraintLayout root, ImageView ivClose, ConstraintLayout lytAllPlansDialog,
            RecyclerView rvAvailablePlans, TextView tvAllPlansTitle, int kind) {
        this.root = root;
        this.ivClose = ivClose;
        this.lytAllPlansDialog = lytAllPlansDialog;
        this.rvAvailablePlans = rvAvailablePlans;
        this.tvAllPlansTitle = tvAllPlansTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
