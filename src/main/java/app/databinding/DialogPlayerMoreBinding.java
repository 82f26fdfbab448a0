/*
 * Gives the player's more dialog typed access to its three text options. Both inflate overloads
 * create the layout and hand it to bind, which only runs the private constructor. The constructor
 * resolves each field through find in declaration order, so the first missing view aborts the
 * binding with its resource name. The binding keeps no state beyond these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for dialog_player_more (DialogPlayerMore): add to playlist, share, delete. One field a view id.
 */
public final class DialogPlayerMoreBinding {
    public final View root;
    public final AppCompatTextView actvAddToPlaylist;
    public final AppCompatTextView actvShareTune;
    public final AppCompatTextView actvDeleteTune;

    private DialogPlayerMoreBinding(View root) {
        this.root = root;
        this.actvAddToPlaylist = find(root, R.id.actv_add_to_playlist);
        this.actvShareTune = find(root, R.id.actv_share_tune);
        this.actvDeleteTune = find(root, R.id.actv_delete_tune);
    }

    public View getRoot() {
        return root;
    }

    public static DialogPlayerMoreBinding bind(View view) {
        return new DialogPlayerMoreBinding(view);
    }

    public static DialogPlayerMoreBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DialogPlayerMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand means the value passed to
        // bind is the layout's own root, not parent.
        View view = inflater.inflate(R.layout.dialog_player_more, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent; with null this call throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    private static <T extends View> T find(View root, int id) {
        // The result is cast by inference to the field's type, so a view of another type under
        // this id fails with ClassCastException at the assignment in the constructor.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
