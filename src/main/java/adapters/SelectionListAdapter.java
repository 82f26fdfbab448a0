/*
 * Shows a single-choice list of either payment terms or days, and the viewType given to the
 * constructor fixes which. onCreateViewHolder inflates the matching row layout. onBindViewHolder
 * casts each item to PaymentTermObject or DayBO, shows its text and selected state, and passes
 * clicks to a ContactClickHandler that gets this adapter and the item. The items list is shared by
 * reference with the caller, so its contents must match the chosen kind.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.databinding.ConstraintItemBinding;
import app.databinding.LayoutDaysBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.DayBO;
import ps.ooredoo.danden.models.PaymentTermObject;
import handlers.ContactClickHandler;

public final class SelectionListAdapter extends RecyclerView.Adapter {

    /**
     * 0 means payment terms and any other value means days. This value is used instead of the view
     * type that RecyclerView passes in, so all rows of one adapter share one layout.
     */
    public final int viewType;
    public final Function1 listener;

    public ArrayList items;

    /**
     * Both branches store the same list and listener. They differ only in the parameter name
     * reported when the list is null.
     */
    public <T> SelectionListAdapter(ArrayList<T> arrayList, Function1<? super T, Unit> listener, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                Intrinsics.checkNotNullParameter(arrayList, "daysList");
                this.items = arrayList;
                this.listener = listener;
                return;
            default:
                Intrinsics.checkNotNullParameter(arrayList, "list");
                this.items = arrayList;
                this.listener = listener;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items are cast according to the adapter's own viewType, so a list holding the other
        // model type throws ClassCastException when a row is bound.
        ArrayList arrayList = this.items;
        switch (this.viewType) {
            case 0:
                PaymentTermViewHolder paymentTermViewHolder = (PaymentTermViewHolder) holder;
                Object termItem = arrayList.get(position);
                Intrinsics.checkNotNullExpressionValue(termItem, "get(...)");
                PaymentTermObject termObject = (PaymentTermObject) termItem;

                AppCompatTextView appCompatTextView = paymentTermViewHolder.daysText;
                // Selected state is set on every bind because recycled rows would otherwise keep
                // the state of the item they showed before.
                appCompatTextView.setSelected(termObject.isSelected());
                appCompatTextView.setText(termObject.getTermName());

                appCompatTextView.setOnClickListener(new ContactClickHandler(7, this, termObject));
                return;

            default:
                Object dayItem = arrayList.get(position);
                Intrinsics.checkNotNullExpressionValue(dayItem, "get(...)");
                DayBO day = (DayBO) dayItem;
                ConstraintViewHolder holder2 = (ConstraintViewHolder) holder;
                // In this branch selection is shown on the whole row, whereas the payment-term
                // branch sets it only on the text view.
                holder2.itemView.setSelected(day.isSelected());

                TextView textView = (TextView) holder2.binding.daysText;
                textView.setText(day.getValue());

                // The click listener is replaced on each bind so that it refers to the item now
                // shown in this row.
                holder2.itemView.setOnClickListener(new ContactClickHandler(9, this, day));
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The payment-term layout's root is itself the text view, so the binding is built
                // with that single view as both root and text.
                View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_days_recycler, parent, false);
                if (rootView == null) {
                    throw new NullPointerException("rootView");
                }
                AppCompatTextView daysView = (AppCompatTextView) rootView;
                LayoutDaysBinding daysBinding = new LayoutDaysBinding(daysView, daysView, 0);
                return new PaymentTermViewHolder(daysBinding);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_days_new, parent, false);
                // A day layout without the actvDays child fails at once with the resource name in
                // the message, not later at bind time.
                TextView daysText = (TextView) ViewBindings.findChildViewById(inflated, R.id.actvDays);
                if (daysText == null) {
                    String message = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(R.id.actvDays));
                    throw new NullPointerException(message);
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) inflated;
                ConstraintItemBinding binding = new ConstraintItemBinding(constraintLayout, daysText);
                return new ConstraintViewHolder(binding);
        }
    }
}
