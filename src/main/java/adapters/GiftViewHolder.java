/*
 * Holds the views of one gift row, read once from a LayoutRecyclerGiftsBinding so GiftsAdapter can
 * refill recycled rows directly. The adapter shows either the pending button or the received icons
 * depending on list mode, fills the name, subtitle and from/to texts, and loads the tone image;
 * the root layout takes the row click.
 */
package adapters;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

import app.databinding.LayoutRecyclerGiftsBinding;

public final class GiftViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout layout;
    /**
     * Serves both as the subscribe action and as a sent gift's status display, so only the binds
     * that show it set its background, colour and text.
     */
    public final AppCompatButton pendingButton;
    /**
     * Has two children, accept first and reject second, which GiftsAdapter wires by child index.
     */
    public final LinearLayout receivedIcons;
    public final AppCompatTextView nameView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView fromView;
    public final RoundedCornerImageView imageView;
    /**
     * Reads each view from the binding and checks it non-null, throwing a NullPointerException
     * that names the field if the layout lacks it; the root is both the item view and the row
     * click target.
     */
    public GiftViewHolder(final LayoutRecyclerGiftsBinding assignedItemBinding) {
        super(assignedItemBinding.getRoot());
        this.layout = assignedItemBinding.getRoot();
        final LinearLayout receivedIcons = (LinearLayout)assignedItemBinding.lytReceivedIcons;
        Intrinsics.checkNotNullExpressionValue(receivedIcons, "lytReceivedIcons");
        this.receivedIcons = receivedIcons;
        final AppCompatButton pendingButton = (AppCompatButton)assignedItemBinding.acbPending;
        Intrinsics.checkNotNullExpressionValue(pendingButton, "acbPending");
        this.pendingButton = pendingButton;
        final AppCompatTextView nameView = (AppCompatTextView)assignedItemBinding.actvName;
        Intrinsics.checkNotNullExpressionValue(nameView, "actvName");
        this.nameView = nameView;
        final AppCompatTextView subtitleView = (AppCompatTextView)assignedItemBinding.actvSubTitle;
        Intrinsics.checkNotNullExpressionValue(subtitleView, "actvSubTitle");
        this.subtitleView = subtitleView;
        final AppCompatTextView fromView = (AppCompatTextView)assignedItemBinding.actvFrom;
        Intrinsics.checkNotNullExpressionValue(fromView, "actvFrom");
        this.fromView = fromView;
        final FrameLayout frameLayout = (FrameLayout)assignedItemBinding.topLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "topLayout");
        final RoundedCornerImageView imageView = (RoundedCornerImageView)assignedItemBinding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "image");
        this.imageView = imageView;
    }
}
