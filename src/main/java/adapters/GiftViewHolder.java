package adapters;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.p1_2;

import ps.ooredoo.danden.customviews.RoundedCornerImageView;

import itembindings.AssignedItemBinding;

/**
 * Row holder for the gifts list. It keeps direct references to the views the adapter rewrites on
 * every bind.
 */
public final class GiftViewHolder extends p1_2 {
    public final ConstraintLayout layout;
    public final AppCompatButton pendingButton;
    public final LinearLayout receivedIcons;
    public final AppCompatTextView nameView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView fromView;
    public final RoundedCornerImageView imageView;
    /**
     * The root ConstraintLayout is both the item view and the click target that opens the player.
     */
    public GiftViewHolder(final AssignedItemBinding assignedItemBinding) {
        super(assignedItemBinding.getConstraintLayout());
        this.layout = assignedItemBinding.getConstraintLayout();
        final LinearLayout receivedIcons = (LinearLayout)assignedItemBinding.lytReceivedIcons;
        com.google.android.material.datepicker.c_2.i("lytReceivedIcons", receivedIcons);
        this.receivedIcons = receivedIcons;
        final AppCompatButton pendingButton = (AppCompatButton)assignedItemBinding.acbPending;
        com.google.android.material.datepicker.c_2.i("acbPending", pendingButton);
        this.pendingButton = pendingButton;
        final AppCompatTextView nameView = (AppCompatTextView)assignedItemBinding.actvName;
        com.google.android.material.datepicker.c_2.i("actvName", nameView);
        this.nameView = nameView;
        final AppCompatTextView subtitleView = (AppCompatTextView)assignedItemBinding.actvSubTitle;
        com.google.android.material.datepicker.c_2.i("actvSubTitle", subtitleView);
        this.subtitleView = subtitleView;
        final AppCompatTextView fromView = (AppCompatTextView)assignedItemBinding.actvFrom;
        com.google.android.material.datepicker.c_2.i("actvFrom", fromView);
        this.fromView = fromView;
        // topLayout is checked with the others but never stored. The adapter does not touch it
        // after binding.
        final FrameLayout frameLayout = (FrameLayout)assignedItemBinding.topLayout;
        com.google.android.material.datepicker.c_2.i("topLayout", frameLayout);
        final RoundedCornerImageView imageView = (RoundedCornerImageView)assignedItemBinding.image;
        com.google.android.material.datepicker.c_2.i("image", imageView);
        this.imageView = imageView;
    }
}
