/*
 * Inflates or wraps a tone card and collects its ten inner views by id, with the MaterialCardView
 * as root, so an adapter can fill a card through fields. inflate always creates the tree
 * unattached and passes it to bind. bind checks each id in a fixed order inside one labelled block
 * and, on the first miss, jumps out to a single throw that names the id still held in id. getRoot
 * returns the card to meet the ViewBinding interface.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Binding of a tone card (layout tone_item): image, name, subtitle, album, tone code, price, like and
 * more icons and a loading bar inside the card. One field a view id.
 */
public final class ToneItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final ConstraintLayout toneItem;
    @NonNull
    public final RoundedCornerImageView image;
    @NonNull
    public final AppCompatTextView actvName;
    @NonNull
    public final AppCompatTextView actvSubTitle;
    @NonNull
    public final AppCompatTextView actvAlbum;
    @NonNull
    public final AppCompatTextView tvToneCode;
    @NonNull
    public final AppCompatTextView actvPrice;
    @NonNull
    public final AppCompatImageView acivLikeDislike;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final ProgressBar pbLoading;

    public ToneItemBinding(MaterialCardView root, ConstraintLayout toneItem, RoundedCornerImageView image, AppCompatTextView actvName, AppCompatTextView actvSubTitle, AppCompatTextView actvAlbum, AppCompatTextView tvToneCode, AppCompatTextView actvPrice, AppCompatImageView acivLikeDislike, AppCompatImageView ivMore, ProgressBar pbLoading) {
        this.root = root;
        this.toneItem = toneItem;
        this.image = image;
        this.actvName = actvName;
        this.actvSubTitle = actvSubTitle;
        this.actvAlbum = actvAlbum;
        this.tvToneCode = tvToneCode;
        this.actvPrice = actvPrice;
        this.acivLikeDislike = acivLikeDislike;
        this.ivMore = ivMore;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static ToneItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ToneItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. It happens below only when asked, and a null
        // parent with attachToParent true would fail at addView.
        View view = inflater.inflate(R.layout.tone_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view by its id; a missing one throws, naming the id. */
    @NonNull
    public static ToneItemBinding bind(@NonNull View view) {
        // id starts at the first id and is updated before each lookup, so whichever lookup breaks
        // out leaves id pointing at the view that was not found.
        int id = R.id.toneItem;
        missing: {
            ConstraintLayout toneItem = ViewBindings.findChildViewById(view, id);
            if (toneItem == null) {
                // break leaves the labelled block, skipping every later lookup and the
                // constructor, and lands on the throw.
                break missing;
            }
            id = R.id.image;
            RoundedCornerImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missing;
            }
            id = R.id.actvName;
            AppCompatTextView actvName = ViewBindings.findChildViewById(view, id);
            if (actvName == null) {
                break missing;
            }
            id = R.id.actvSubTitle;
            AppCompatTextView actvSubTitle = ViewBindings.findChildViewById(view, id);
            if (actvSubTitle == null) {
                break missing;
            }
            id = R.id.actvAlbum;
            AppCompatTextView actvAlbum = ViewBindings.findChildViewById(view, id);
            if (actvAlbum == null) {
                break missing;
            }
            id = R.id.tvToneCode;
            AppCompatTextView tvToneCode = ViewBindings.findChildViewById(view, id);
            if (tvToneCode == null) {
                break missing;
            }
            id = R.id.actvPrice;
            AppCompatTextView actvPrice = ViewBindings.findChildViewById(view, id);
            if (actvPrice == null) {
                break missing;
            }
            id = R.id.acivLikeDislike;
            AppCompatImageView acivLikeDislike = ViewBindings.findChildViewById(view, id);
            if (acivLikeDislike == null) {
                break missing;
            }
            id = R.id.ivMore;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(view, id);
            if (ivMore == null) {
                break missing;
            }
            // The loading bar is looked up last, so any earlier missing view is reported first
            // even if this one is missing too.
            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(view, id);
            if (pbLoading == null) {
                break missing;
            }
            // Reached only when all ten lookups found a view. The root must be a MaterialCardView,
            // or this cast throws ClassCastException.
            return new ToneItemBinding((MaterialCardView) view, toneItem, image, actvName, actvSubTitle, actvAlbum, tvToneCode, actvPrice, acivLikeDislike, ivMore, pbLoading);
        }
        // The message appends the id's full resource name, so a missing loading bar, for example,
        // is reported under its pbLoading name rather than as a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
