/*
 * Binds the wish list screen in one step. inflate creates the layout and then resolves the three
 * children itself. There is no separate bind method, so the class cannot wrap a view inflated by
 * other code.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_wishlist: the back arrow, the wish list and the empty-list layout. One
 * field a view id.
 */
public final class FragmentWishlistBinding {
    /**
     * Set by casting the inflated view, so the layout root must be a ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final LinearLayout lytNoWishList;
    public final RecyclerView rvWishList;

    public FragmentWishlistBinding(ConstraintLayout root, ImageView ivBack, LinearLayout lytNoWishList,
            RecyclerView rvWishList) {
        this.root = root;
        this.ivBack = ivBack;
        this.lytNoWishList = lytNoWishList;
        this.rvWishList = rvWishList;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentWishlistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root. When asked, it is
        // added to the parent before the lookups, so a failed lookup leaves the view attached.
        View view = inflater.inflate(R.layout.fragment_wishlist, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Each lookup runs only if the previous one found its view. id moves forward just before
        // each one, so the throw names the first that is missing.
        int id = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.lytNoWishList;
            LinearLayout lytNoWishList = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (lytNoWishList != null) {
                id = R.id.rvWishList;
                RecyclerView rvWishList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvWishList != null) {
                    return new FragmentWishlistBinding((ConstraintLayout) view, ivBack, lytNoWishList, rvWishList);
                }
            }
        }
        // Reached when any lookup returns null. For example, with the back arrow present but no
        // empty-list layout, id is lytNoWishList and the list is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
