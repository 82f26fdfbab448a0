/*
 * Gives typed access to the wishlist options sheet's buy and remove actions. inflate creates the
 * layout and hands it to bind, which resolves both required views through find and passes them to
 * the public constructor. The one-argument inflate is a shortcut with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_dialog_wish_list_more_options: DialogWishListMoreOptions: buy and remove-from-wishlist options. One field a view id.
 */
public final class FragmentDialogWishListMoreOptionsBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatTextView actvBuyTune;
    public final androidx.appcompat.widget.AppCompatTextView actvRemoveFromWishList;

    public FragmentDialogWishListMoreOptionsBinding(androidx.constraintlayout.widget.ConstraintLayout root, androidx.appcompat.widget.AppCompatTextView actvBuyTune, androidx.appcompat.widget.AppCompatTextView actvRemoveFromWishList) {
        this.root = root;
        this.actvBuyTune = actvBuyTune;
        this.actvRemoveFromWishList = actvRemoveFromWishList;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentDialogWishListMoreOptionsBinding bind(View view) {
        // Arguments are evaluated left to right: the ConstraintLayout cast runs first, then
        // actvBuyTune is looked up before actvRemoveFromWishList, so the exception names the first
        // one absent.
        return new FragmentDialogWishListMoreOptionsBinding((androidx.constraintlayout.widget.ConstraintLayout) view,
                find(view, R.id.actvBuyTune),
                find(view, R.id.actvRemoveFromWishList));
    }

    public static FragmentDialogWishListMoreOptionsBinding inflate(LayoutInflater inflater) {
        // With no parent the inflater has no container to take layout params from, and the view is
        // never attached.
        return inflate(inflater, null, false);
    }

    public static FragmentDialogWishListMoreOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_wish_list_more_options, parent, false);
        // The view is attached only when the caller asks and a parent is supplied; otherwise it is
        // returned detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // Only the root's descendants are searched; a null result becomes an exception naming the
        // id.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
