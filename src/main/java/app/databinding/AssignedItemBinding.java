/*
 * Binds a card of the all-tunes list so its image, texts and action icon can be filled through
 * fields. inflate creates the card and hands it to bind, which looks up the seven children in a
 * fixed order and passes the root card in as both root and card. Binding either returns a complete
 * object or throws a NullPointerException naming the first id it failed to find; there is no
 * partial result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Binding of a card in the all-tunes list (layout layout_recycler_all_tunes_item): image, title,
 * subtitle, reverse label, validity and the action icon in its frame; the root is the card.
 */
public final class AssignedItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final FrameLayout actionFrame;
    @NonNull
    public final RoundedCornerImageView image;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView reverseText;
    @NonNull
    public final AppCompatTextView validityText;
    @NonNull
    public final AppCompatImageView actionIcon;

    public AssignedItemBinding(MaterialCardView root, MaterialCardView card, FrameLayout actionFrame, RoundedCornerImageView image, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView reverseText, AppCompatTextView validityText, AppCompatImageView actionIcon) {
        this.root = root;
        this.card = card;
        this.actionFrame = actionFrame;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.reverseText = reverseText;
        this.validityText = validityText;
        this.actionIcon = actionIcon;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static AssignedItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Never attaches, so the returned card has layout parameters generated from parent but is
        // not yet its child; a null parent yields a view without them.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static AssignedItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_recycler_all_tunes_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view by its id; a missing one throws, naming the id. */
    @NonNull
    public static AssignedItemBinding bind(@NonNull View view) {
        // Lookups run from actionFrame to actionIcon, and id is updated before each one; if, say,
        // titleText is absent, the break leaves id at R.id.titleText and the message names that
        // view, while subtitleText and later views are never looked up.
        int id = R.id.actionFrame;
        missing: {
            FrameLayout actionFrame = ViewBindings.findChildViewById(view, id);
            if (actionFrame == null) {
                break missing;
            }
            id = R.id.image;
            RoundedCornerImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missing;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missing;
            }
            id = R.id.reverseText;
            AppCompatTextView reverseText = ViewBindings.findChildViewById(view, id);
            if (reverseText == null) {
                break missing;
            }
            id = R.id.validityText;
            AppCompatTextView validityText = ViewBindings.findChildViewById(view, id);
            if (validityText == null) {
                break missing;
            }
            id = R.id.actionIcon;
            AppCompatImageView actionIcon = ViewBindings.findChildViewById(view, id);
            if (actionIcon == null) {
                break missing;
            }
            // Casting the root to MaterialCardView throws ClassCastException if the layout's top
            // view changes type; root and card are the same instance.
            return new AssignedItemBinding((MaterialCardView) view, (MaterialCardView) view, actionFrame, image, titleText, subtitleText, reverseText, validityText, actionIcon);
        }
        // Reached only through a break, so id is the failed lookup's; getResourceName turns it
        // into the readable package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
