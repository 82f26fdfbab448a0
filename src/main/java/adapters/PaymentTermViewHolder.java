/*
 * Holds one payment-term row whose root is itself the text view, and exposes that view as daysText
 * so the adapter can fill it and mark it selected.
 */
package adapters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.LayoutDaysBinding;

public final class PaymentTermViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView daysText;

    public PaymentTermViewHolder(LayoutDaysBinding binding) {
        super((AppCompatTextView) binding.root);
        // When SelectionListAdapter builds the binding, the root and daysText are the same view,
        // so both casts see one AppCompatTextView.
        AppCompatTextView actvDays = (AppCompatTextView) binding.daysText;
        Intrinsics.checkNotNullExpressionValue(actvDays, "actvDays");
        this.daysText = actvDays;

    }
}
