package mc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ps.ooredoo.danden.R;

/**
 * View binding of the success bottom sheet (layout dialog_subscription_successfull): a header
 * image over two lines of text.
 */
public final class AlbumItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivHeader;
    public final TextView tvBody;
    public final TextView tvBody2;

    /** kind: the layout's number in the shrunk build, kept by callers that build it by hand. */
    public AlbumItemBinding(ConstraintLayout root, ImageView ivHeader, TextView tvBody, TextView tvBody2, int kind) {
        this.root = root;
        this.ivHeader = ivHeader;
        this.tvBody = tvBody;
        this.tvBody2 = tvBody2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates the sheet's layout for container without attaching it (the caller returns the root). */
    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_subscription_successfull, container, false);
        return new AlbumItemBinding((ConstraintLayout) view, view.findViewById(R.id.iv_header),
                view.findViewById(R.id.tvBody), view.findViewById(R.id.tvBody2), 0);
    }
}
