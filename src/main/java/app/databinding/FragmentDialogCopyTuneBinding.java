/*
 * Gives typed access to the copy-tune dialog's phone field, contact-picker icon, check action and
 * cancel action. inflate creates the layout and passes its root to bind, which runs the private
 * constructor. The constructor resolves each view through find and fails on the first id that is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_dialog_copy_tune (DialogCopyTune): the number, the contact picker, check and cancel. One field a view id.
 */
public final class FragmentDialogCopyTuneBinding {
    public final View root;
    public final AppCompatEditText acetPhoneCopyTune;
    public final AppCompatImageView acivAddContactCopyTune;
    public final AppCompatTextView actvCheckTune;
    public final AppCompatTextView actvCancelCopy;

    /**
     * The four lookups run in field order, so the exception names the first missing view starting
     * from the phone field.
     */
    private FragmentDialogCopyTuneBinding(View root) {
        this.root = root;
        this.acetPhoneCopyTune = find(root, R.id.acetPhoneCopyTune);
        this.acivAddContactCopyTune = find(root, R.id.acivAddContactCopyTune);
        this.actvCheckTune = find(root, R.id.actvCheckTune);
        this.actvCancelCopy = find(root, R.id.actvCancelCopy);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentDialogCopyTuneBinding bind(View view) {
        return new FragmentDialogCopyTuneBinding(view);
    }

    public static FragmentDialogCopyTuneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false the inflater uses parent only for layout params and returns the inflated
        // root, which bind then searches.
        View root = inflater.inflate(R.layout.fragment_dialog_copy_tune, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only the root's descendants by id; a null result becomes an exception carrying the
     * id's resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
