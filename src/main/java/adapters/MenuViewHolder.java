/*
 * Holds the views of one row built from a ConfirmationGenericBinding, so an adapter can fill icon,
 * name, subtitle, image and date without looking them up again. Each view is read from the binding
 * and passed through an Intrinsics check. That check throws a NullPointerException naming the view
 * if the layout lacks it, so a bad layout fails when the holder is built.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ps.ooredoo.danden.customviews.RoundedCornerImageView;
import app.databinding.ConfirmationGenericBinding;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView menuIcon;
    public final AppCompatTextView nameText;
    public final AppCompatTextView subtitleText;
    public final RoundedCornerImageView imageView;
    public final AppCompatTextView dateText;

    /**
     * The binding's root becomes itemView; topLayout must also exist in the layout, though no
     * field keeps it.
     */
    public MenuViewHolder(ConfirmationGenericBinding cgb) {
        super(cgb.getRoot());
        FrameLayout topLayout = (FrameLayout) cgb.topLayout;
        Intrinsics.checkNotNullExpressionValue(topLayout, "topLayout");
        AppCompatImageView menuIcon = (AppCompatImageView) cgb.acivMenuIcon;
        Intrinsics.checkNotNullExpressionValue(menuIcon, "acivMenuIcon");
        this.menuIcon = menuIcon;
        AppCompatTextView nameText = (AppCompatTextView) cgb.actvName;
        Intrinsics.checkNotNullExpressionValue(nameText, "actvName");
        this.nameText = nameText;
        AppCompatTextView subtitleText = (AppCompatTextView) cgb.actvSubTitle;
        Intrinsics.checkNotNullExpressionValue(subtitleText, "actvSubTitle");
        this.subtitleText = subtitleText;
        RoundedCornerImageView image = (RoundedCornerImageView) cgb.image;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        this.imageView = image;
        AppCompatTextView dateText = (AppCompatTextView) cgb.actvDate;
        Intrinsics.checkNotNullExpressionValue(dateText, "actvDate");
        this.dateText = dateText;
        FrameLayout topLayoutAgain = (FrameLayout) cgb.topLayout;
        Intrinsics.checkNotNullExpressionValue(topLayoutAgain, "topLayout");
    }
}
