package tunebinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Binding of one tone row of layout_recycler_album_playlist_item (AlbumPlaylistAdapter builds it
 * from the views it looks up; TuneRowViewHolder reads it). One field a view.
 */
public final class AlbumItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView menuIcon;
    public final RoundedCornerImageView playIcon;
    public final AppCompatTextView durationText;
    public final AppCompatTextView nameText;
    public final MaterialButton priceButton;
    public final AppCompatTextView subtitleText;
    public final View rootLayout;
    public final View separator;
    public final AppCompatTextView toneCodeText;

    /** kind: the layout's number in the shrunk build, kept by the caller that builds it by hand. */
    public AlbumItemBinding(ConstraintLayout root, AppCompatImageView menuIcon, RoundedCornerImageView playIcon,
            AppCompatTextView durationText, AppCompatTextView nameText, MaterialButton priceButton,
            AppCompatTextView subtitleText, View rootLayout, View separator, AppCompatTextView toneCodeText, int kind) {
        this.root = root;
        this.menuIcon = menuIcon;
        this.playIcon = playIcon;
        this.durationText = durationText;
        this.nameText = nameText;
        this.priceButton = priceButton;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.toneCodeText = toneCodeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
