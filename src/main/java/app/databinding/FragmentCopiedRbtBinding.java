/*
 * Binds the copied tunes screen to its back icon, empty state, copy buttons, swipe refresh and
 * list. inflate builds the layout and calls bind, which runs the private constructor. Each field
 * is resolved by find in declaration order, and the first missing view aborts construction with
 * its resource name. The root stays a plain View, so no root type is required.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_copied_rbt (FragmentCopiedRBT): back, the empty state with its copy button, the list and the copy button over it. One field a view id.
 */
public final class FragmentCopiedRbtBinding {
    public final View root;
    public final AppCompatImageView ivBack;
    public final LinearLayout lytNoCopiedRBT;
    public final AppCompatButton acbCopiedRbt;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView rvCopiedRBT;
    public final FloatingActionButton fabCopyTunes;

    /**
     * Private, so every binding comes through bind and has all six fields resolved; a missing view
     * throws before the object is returned.
     */
    private FragmentCopiedRbtBinding(View root) {
        this.root = root;
        this.ivBack = find(root, R.id.ivBack);
        this.lytNoCopiedRBT = find(root, R.id.lytNoCopiedRBT);
        this.acbCopiedRbt = find(root, R.id.acb_copied_rbt);
        this.swipeLayout = find(root, R.id.swipeLayout);
        this.rvCopiedRBT = find(root, R.id.rvCopiedRBT);
        this.fabCopyTunes = find(root, R.id.fabCopyTunes);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentCopiedRbtBinding bind(View view) {
        return new FragmentCopiedRbtBinding(view);
    }

    public static FragmentCopiedRbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching after inflation keeps the returned view as the layout root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_copied_rbt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view cast by inference to the field's type; a null lookup throws
     * NullPointerException with the id's resource name, and a wrong view type throws
     * ClassCastException at the assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
