/*
 * Gives the album player screen typed access to its nine child views. inflate creates the layout
 * and calls bind, which only runs the private constructor. The constructor resolves every field
 * through find in declaration order, so the first missing view aborts the whole binding with its
 * resource name. The root is kept as a plain View, so no root type is required.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ps.ooredoo.danden.R;

/**
 * Binding for fragment_album_player (FragmentAlbumPlayer): back, heart, menu, cover, tune count, price, downloads, play all and the tone list. One field a view id.
 */
public final class FragmentAlbumPlayerBinding {
    public final View root;
    public final AppCompatImageView acivBackIcon;
    public final AppCompatImageView heartIcon;
    public final AppCompatImageView acivMenuIcon;
    public final AppCompatImageView acivTopImage;
    public final AppCompatTextView actvTunes;
    public final AppCompatTextView actvPrice;
    public final AppCompatTextView actvDownloads;
    /**
     * This field is held as AppCompatTextView. find assigns to this type, so the view with id
     * acivPlay must be one, or construction throws ClassCastException.
     */
    public final AppCompatTextView acivPlay;
    public final RecyclerView rvPlayList;

    private FragmentAlbumPlayerBinding(View root) {
        this.root = root;
        this.acivBackIcon = find(root, R.id.acivBackIcon);
        this.heartIcon = find(root, R.id.heartIcon);
        this.acivMenuIcon = find(root, R.id.acivMenuIcon);
        this.acivTopImage = find(root, R.id.acivTopImage);
        this.actvTunes = find(root, R.id.actvTunes);
        this.actvPrice = find(root, R.id.actvPrice);
        this.actvDownloads = find(root, R.id.actvDownloads);
        this.acivPlay = find(root, R.id.acivPlay);
        this.rvPlayList = find(root, R.id.rvPlayList);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentAlbumPlayerBinding bind(View view) {
        return new FragmentAlbumPlayerBinding(view);
    }

    public static FragmentAlbumPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view manually returns the layout root
        // itself, not parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_album_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Shared lookup for the constructor. It returns the view, cast by inference to the field's
     * type, or throws NullPointerException naming the id, so a layout that lacks a view fails at
     * bind rather than on first use.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
