package adapters;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.material.datepicker.c_2;

import java.util.LinkedHashMap;

import listeners.WishListManager;
import listbinding.AlbumItemBinding;

/**
 * Keeps the row binding, the wish-list listener and the adapter map for later binding. The
 * binding's root must be a LinearLayout.
 */
public final class CategoryViewHolder extends androidx.recyclerview.widget.p1_2 {
    public final AlbumItemBinding binding;
    public final LinkedHashMap adapterMap;
    public final WishListManager listener;


    public CategoryViewHolder( AlbumItemBinding b, Context mContext, WishListManager onClickListener,  LinkedHashMap adapter) {
        super((LinearLayout) b.root);

        c_2.j("onClickListener", onClickListener);
        c_2.j("adapter", adapter);
        this.binding=b;
        this.listener=onClickListener;
        this.adapterMap=adapter;

    }

}
