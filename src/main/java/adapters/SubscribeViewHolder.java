/*
 * Caches the price, name, subscribe text and subscribe button of a subscription row from its
 * binding, so binding code can fill them without further lookups. Each view is null-checked once
 * at construction, so a layout missing one of them fails when the holder is created.
 */
package adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import app.databinding.GenericBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeViewHolder extends RecyclerView.ViewHolder {

    public final TextView priceText;
    public final AppCompatButton subscribeButton;
    public final TextView nameText;
    public final TextView subscribeText;

    public SubscribeViewHolder(GenericBinding binding) {
        super(binding.getRoot());
        TextView actvPrice = (TextView) binding.actvPrice;
        Intrinsics.checkNotNullExpressionValue(actvPrice, "actvPrice");
        this.priceText = actvPrice;

        AppCompatButton acbSubscribe = (AppCompatButton) binding.acbSubscribe;
        Intrinsics.checkNotNullExpressionValue(acbSubscribe, "acbSubscribe");
        this.subscribeButton = acbSubscribe;

        TextView actvName = (TextView) binding.actvName;
        Intrinsics.checkNotNullExpressionValue(actvName, "actvName");
        this.nameText = actvName;

        TextView actvSubscribeText = (TextView) binding.actvSubscribeText;
        Intrinsics.checkNotNullExpressionValue(actvSubscribeText, "actvSubscribeText");
        this.subscribeText = actvSubscribeText;

        // The icon is checked but not kept in a field, yet a layout without it still fails
        // construction here.
        Intrinsics.checkNotNullExpressionValue((ImageView) binding.acivIcon, "acivIcon");

    }
}
