/*
 * Caches the three views of a contact row from an ItemContactBinding whose root becomes itemView:
 * name text, number text and selection icon. Each view is null-checked once in the constructor. A
 * layout lacking one of these ids therefore throws there, not later during binding.
 */
package adapters;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import app.databinding.ItemContactBinding;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ContactItemHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView nameText;
    public final AppCompatTextView numberText;
    public final ImageView selectedIcon;

    public ContactItemHolder(ItemContactBinding binding) {
        super(binding.getRoot());
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.actvContacts;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "actvContacts");
        this.nameText = appCompatTextView;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) binding.actvContactNumber;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "actvContactNumber");
        this.numberText = appCompatTextView2;
        ImageView imageView = (ImageView) binding.ivSelected;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivSelected");
        this.selectedIcon = imageView;
    }
}
