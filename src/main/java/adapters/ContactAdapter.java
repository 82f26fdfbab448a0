/*
 * Shows contacts as rows of name and number and passes the tapped contact to a callback. Item
 * counts and binds use filteredList, which is public and reassignable. It starts as the same list
 * object as originalList, which keeps the full set.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import app.filter.MultiTypeFilter;
import app.databinding.ItemContactBinding;
import kotlin.jvm.internal.Intrinsics;
import ps.ooredoo.danden.models.ContactBO;

public final class ContactAdapter extends RecyclerView.Adapter implements Filterable {

    public final ArrayList originalList;
    public List filteredList;
    /**
     * Invoked with the ContactBO of the tapped row.
     */
    public final Function1 listener;

    public ContactAdapter(ArrayList arrayList, Function1 consumerFunction) {
        this.originalList = arrayList;
        this.listener = consumerFunction;
        this.filteredList = arrayList;
    }

    @Override
    public final int getItemCount() {
        return filteredList.size();
    }

    @Override
    public final Filter getFilter() {
        // Every call builds a new filter object and gives it this adapter.
        return new MultiTypeFilter(5, this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ContactItemHolder holder = (ContactItemHolder) viewHolder;
        ContactBO contact = (ContactBO) filteredList.get(i);
        String name = contact.getName();
        holder.nameText.setText(name);
        String msisdn = contact.getMsisdn();
        holder.numberText.setText(msisdn);
        // The selection marker is set to GONE on every bind, so a recycled row does not carry it
        // over.
        holder.selectedIcon.setVisibility(View.GONE);
        // The lambda captures the contact itself, not the position, so it reports the bound
        // contact even if rows shift later.
        holder.itemView.setOnClickListener(v -> listener.invoke(contact));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        ContactItemHolder holder = new ContactItemHolder(ItemContactBinding.inflate(from, recyclerView, false));
        return holder;
    }
}
