package adapters;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ps.ooredoo.danden.customviews.RoundedCornerImageView;
import viewbinding.ConfirmationGenericBinding;

/**
 * Holder for a row built from ConfirmationGenericBinding. It keeps the menu icon, name, subtitle,
 * image and date views.
 */
public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView menuIcon;
    public final AppCompatTextView nameText;
    public final AppCompatTextView subtitleText;
    public final RoundedCornerImageView imageView;
    public final AppCompatTextView dateText;

    public MenuViewHolder(ConfirmationGenericBinding cgb) {
        // The binding's root becomes the holder's item view.
        super(cgb.getRoot());
        // topLayout goes through the same call as the stored views but is kept in no field.
        FrameLayout topLayout = (FrameLayout) cgb.topLayout;
        com.google.android.material.datepicker.c_2.i("topLayout", topLayout);
        AppCompatImageView menuIcon = (AppCompatImageView) cgb.menuIcon;
        com.google.android.material.datepicker.c_2.i("acivMenuIcon", menuIcon);
        this.menuIcon = menuIcon;
        AppCompatTextView nameText = (AppCompatTextView) cgb.nameText;
        com.google.android.material.datepicker.c_2.i("actvName", nameText);
        this.nameText = nameText;
        AppCompatTextView subtitleText = (AppCompatTextView) cgb.subtitleText;
        com.google.android.material.datepicker.c_2.i("actvSubTitle", subtitleText);
        this.subtitleText = subtitleText;
        RoundedCornerImageView image = (RoundedCornerImageView) cgb.image;
        com.google.android.material.datepicker.c_2.i("image", image);
        this.imageView = image;
        AppCompatTextView dateText = (AppCompatTextView) cgb.dateText;
        com.google.android.material.datepicker.c_2.i("actvDate", dateText);
        this.dateText = dateText;
        FrameLayout topLayoutAgain = (FrameLayout) cgb.topLayout;
        com.google.android.material.datepicker.c_2.i("topLayout", topLayoutAgain);
    }
}
