/*
 * Binds the edit-name dialog. bind looks up the save button, the name field, cancel, the title and
 * a separator line through find, and hands them with the cast root to the constructor. Both
 * inflate forms end in bind, so every path checks all five ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for layout_dialog_edit_full_name: DialogEditFullName: title, the name field, a separator line, save and cancel. One field a view id.
 */
public final class LayoutDialogEditFullNameBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatButton acbSave;
    public final androidx.appcompat.widget.AppCompatEditText acetFullName;
    public final androidx.appcompat.widget.AppCompatTextView actvCancel;
    public final androidx.appcompat.widget.AppCompatTextView actvEditFullName;
    public final android.view.View line;

    public LayoutDialogEditFullNameBinding(androidx.constraintlayout.widget.ConstraintLayout root, androidx.appcompat.widget.AppCompatButton acbSave, androidx.appcompat.widget.AppCompatEditText acetFullName, androidx.appcompat.widget.AppCompatTextView actvCancel, androidx.appcompat.widget.AppCompatTextView actvEditFullName, android.view.View line) {
        this.root = root;
        this.acbSave = acbSave;
        this.acetFullName = acetFullName;
        this.actvCancel = actvCancel;
        this.actvEditFullName = actvEditFullName;
        this.line = line;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutDialogEditFullNameBinding bind(View view) {
        // Lookups run left to right after the root cast. The first missing id in the order
        // acbSave, acetFullName, actvCancel, actvEditFullName, line is the one reported.
        return new LayoutDialogEditFullNameBinding((androidx.constraintlayout.widget.ConstraintLayout) view,
                find(view, R.id.acbSave),
                find(view, R.id.acetFullName),
                find(view, R.id.actvCancel),
                find(view, R.id.actvEditFullName),
                find(view, R.id.line));
    }

    public static LayoutDialogEditFullNameBinding inflate(LayoutInflater inflater) {
        // With a null parent and false attach, nothing is added and the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static LayoutDialogEditFullNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root rather than the parent.
        View view = inflater.inflate(R.layout.layout_dialog_edit_full_name, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
