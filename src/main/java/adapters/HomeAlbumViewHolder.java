package adapters;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.datepicker.c_2;

import framebinding.FragmentTemplateStatusesBinding;
import ps.ooredoo.danden.customviews.RoundedCornerImageView;

/**
 * Caches the frame, name and image views once, so binding does not search the layout again. The
 * root must be a FrameLayout, and each view must have its cast type, or construction throws
 * ClassCastException.
 */
public final class HomeAlbumViewHolder extends androidx.recyclerview.widget.p1_2 {
    public final FrameLayout frameLayout;
    public final AppCompatTextView nameView;
    public final RoundedCornerImageView imageView;

    public HomeAlbumViewHolder(FragmentTemplateStatusesBinding binding) {
        super((FrameLayout) binding.root);

        FrameLayout frameLayout = (FrameLayout) binding.frameLayout;
        c_2.i("frameLayout", frameLayout);
        this.frameLayout = frameLayout;
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.nameText;
        c_2.i("actvName", appCompatTextView);
        this.nameView = appCompatTextView;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) binding.image;
        c_2.i("image", roundedCornerImageView);
        this.imageView = roundedCornerImageView;
    }
}
