/*
 * Holds one tune row from an album item binding and caches its root layout, menu icon, name,
 * subtitle, duration and tone-code texts and its price button, so the adapter can fill them
 * directly. Each view is null-checked once at construction, so a layout missing any of them fails
 * when the holder is created.
 */
package adapters;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;

import tunebinding.AlbumItemBinding;

public final class TuneRowViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout root;

    public final AppCompatImageView menuIcon;
    public final AppCompatTextView nameText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView durationText;
    public final MaterialButton priceButton;

    public final AppCompatTextView toneCodeText;

    public TuneRowViewHolder(AlbumItemBinding binding) {
        super(binding.getRoot());
        // The binding's root layout must be a ConstraintLayout; any other type throws
        // ClassCastException here.
        ConstraintLayout rl = (ConstraintLayout) binding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(rl, "rl");
        this.root = rl;

        AppCompatImageView acivMenuIcon = (AppCompatImageView) binding.menuIcon;
        Intrinsics.checkNotNullExpressionValue(acivMenuIcon, "acivMenuIcon");
        this.menuIcon = acivMenuIcon;

        AppCompatTextView actvName = (AppCompatTextView) binding.nameText;
        Intrinsics.checkNotNullExpressionValue(actvName, "actvName");
        this.nameText = actvName;

        AppCompatTextView actvSubTitle = (AppCompatTextView) binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(actvSubTitle, "actvSubTitle");
        this.subtitleText = actvSubTitle;

        AppCompatTextView actvDuration = (AppCompatTextView) binding.durationText;
        Intrinsics.checkNotNullExpressionValue(actvDuration, "actvDuration");
        this.durationText = actvDuration;

        MaterialButton actvPrice = (MaterialButton) binding.priceButton;
        // The labels passed to the checks are what a failure message shows, and they differ from
        // the binding field names; actvPrice, for example, refers to the price button.
        Intrinsics.checkNotNullExpressionValue(actvPrice, "actvPrice");
        this.priceButton = actvPrice;

        AppCompatTextView toneCodeText = (AppCompatTextView) binding.toneCodeText;
        Intrinsics.checkNotNullExpressionValue(toneCodeText, "tvToneCode");
        this.toneCodeText = toneCodeText;

    }
}
