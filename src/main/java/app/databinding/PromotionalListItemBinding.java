/*
 * Holds the views of one promotion row: a play button, an image, and title and subtitle texts
 * under a FrameLayout root. The constructor only copies its arguments into same-named fields, with
 * no lookup or null check, and the class has neither getRoot nor the ViewBinding interface, so
 * callers use root directly.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding for promotional_list_item, one promotion row: play button, image, description and
 * title. One field a view id.
 */
public final class PromotionalListItemBinding {
    public final FrameLayout root;
    public final AppCompatButton actvPlayButton;
    public final AppCompatImageView promotionalTunesImage;
    public final AppCompatTextView subtitlePromotionalTunesText;
    public final AppCompatTextView titlePromotionalTunesText;

    public PromotionalListItemBinding(FrameLayout root, AppCompatButton actvPlayButton,
            AppCompatImageView promotionalTunesImage, AppCompatTextView subtitlePromotionalTunesText,
            AppCompatTextView titlePromotionalTunesText) {
        this.root = root;
        this.actvPlayButton = actvPlayButton;
        this.promotionalTunesImage = promotionalTunesImage;
        this.subtitlePromotionalTunesText = subtitlePromotionalTunesText;
        this.titlePromotionalTunesText = titlePromotionalTunesText;
    }
}
