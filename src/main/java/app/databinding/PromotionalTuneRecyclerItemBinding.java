/*
 * Holds the already found views of one tune or album row, so a caller reaches them by field
 * instead of looking each one up again. It has no inflate or bind of its own. Whoever builds it
 * passes every view to the constructor, and its only behaviour is getRoot handing back the top
 * ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Binding of a promotion's tune or album row (layout promotional_tune_recycler_item);
 * PromotionalTuneAdapter looks the views up and builds it. One field per view id; the root is
 * also the song item.
 */
public final class PromotionalTuneRecyclerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView acivMenuIcon;
    @NonNull
    public final RoundedCornerImageView acivPlayIcon;
    @NonNull
    public final AppCompatTextView actvAlbum;
    @NonNull
    public final AppCompatTextView actvDuration;
    @NonNull
    public final AppCompatTextView actvName;
    @NonNull
    public final AppCompatTextView actvPrice;
    @NonNull
    public final AppCompatTextView actvSubTitle;
    @NonNull
    public final ConstraintLayout songItem;
    @NonNull
    public final View separator;
    @NonNull
    public final AppCompatTextView tvCode;

    public PromotionalTuneRecyclerItemBinding(ConstraintLayout root, AppCompatImageView acivMenuIcon,
            RoundedCornerImageView acivPlayIcon, AppCompatTextView actvAlbum, AppCompatTextView actvDuration,
            AppCompatTextView actvName, AppCompatTextView actvPrice, AppCompatTextView actvSubTitle,
            ConstraintLayout songItem, View separator, AppCompatTextView tvCode) {
        this.root = root;
        this.acivMenuIcon = acivMenuIcon;
        this.acivPlayIcon = acivPlayIcon;
        this.actvAlbum = actvAlbum;
        this.actvDuration = actvDuration;
        this.actvName = actvName;
        this.actvPrice = actvPrice;
        this.actvSubTitle = actvSubTitle;
        this.songItem = songItem;
        this.separator = separator;
        this.tvCode = tvCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
