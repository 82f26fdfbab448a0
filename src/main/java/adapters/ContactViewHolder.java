/*
 * Binds a contact row's name label, number label and selection icon from an ItemContactBinding,
 * whose root serves as itemView. Every view is null-checked once in the constructor. A binding
 * missing one of them therefore fails at creation, and the binding code can use these fields
 * without further checks.
 */
package adapters;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import app.databinding.ItemContactBinding;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView nameText;
    public final AppCompatTextView numberText;
    public final ImageView selectedIcon;

    public ContactViewHolder(ItemContactBinding binding) {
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
