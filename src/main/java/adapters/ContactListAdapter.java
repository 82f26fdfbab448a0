/*
 * Shows contacts in a filterable RecyclerView list and reports taps on them. The constructor keeps
 * the given list and shows that same list at first. It also copies the contacts already marked
 * selected into selectedContacts. Item count and binding read only filteredContacts, so whatever
 * list is stored there decides what is shown and what each position means.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import app.databinding.ItemContactBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.filter.MultiTypeFilter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.ContactBO;

public final class ContactListAdapter extends RecyclerView.Adapter implements Filterable {
    public final ArrayList contacts;
    public final ArrayList selectedContacts;
    /**
     * Starts as the very object passed in as contacts, not a copy; it is not final, so it can be
     * swapped for a narrowed list.
     */
    public List filteredContacts;
    private final Function1 consumerFunction;

    public ContactListAdapter(ArrayList arrayList, Function1 consumerFunction) {
        this.contacts = arrayList;
        this.selectedContacts = new ArrayList();
        this.consumerFunction = consumerFunction;
        this.filteredContacts = arrayList;
        // Gathers the contacts whose selected flag is set at construction time; nothing in this
        // class updates selectedContacts afterwards.
        ArrayList arrayList2 = this.contacts;
        Collection<ContactBO> contactBOs = new ArrayList<>();
        for (Object next : arrayList2) {
            if (((ContactBO) next).isSelected()) {
                contactBOs.add((ContactBO) next);
            }
        }
        selectedContacts.addAll(contactBOs);
    }

    @Override
    public final int getItemCount() {
        return filteredContacts.size();
    }

    @Override
    public final Filter getFilter() {
        // A new MultiTypeFilter is built on each call, given mode 4 and this adapter.
        return new MultiTypeFilter(4, this);
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder, int i) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        ContactBO contactBO = (ContactBO) this.filteredContacts.get(i);
        String name = contactBO.getName();
        AppCompatTextView appCompatTextView = contactViewHolder.nameText;
        appCompatTextView.setText(name);
        String msisdn = contactBO.getMsisdn();
        AppCompatTextView appCompatTextView2 = contactViewHolder.numberText;
        appCompatTextView2.setText(msisdn);
        ImageView imageView = contactViewHolder.selectedIcon;
        // The icon is made visible on every bind because recycled holders keep their previous
        // row's state; the drawable then follows the selected flag.
        imageView.setVisibility(View.VISIBLE);
        if (contactBO.isSelected()) {
            imageView.setImageResource(R.drawable.ic_tap_selected_icon);
        } else {
            imageView.setImageResource(R.drawable.ic_tap_invalid_icon);
        }
        ClickDispatcher clickListener = new ClickDispatcher(contactBO, this, i, 3);
        // The dispatcher always handles the tap first, and the consumer runs after it only when
        // one was supplied.
        contactViewHolder.itemView.setOnClickListener(v -> {
            clickListener.onClick(v);
            if (consumerFunction != null) {
                consumerFunction.invoke(contactBO);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        ItemContactBinding binding = ItemContactBinding.inflate(from, recyclerView, false);
        return new ContactViewHolder(binding);
    }
}
