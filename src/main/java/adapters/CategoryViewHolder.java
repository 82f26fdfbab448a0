/*
 * Holds one album row built from AlbumItemBinding, whose LinearLayout root becomes the item view,
 * plus a wish-list callback and a LinkedHashMap supplied by the caller. The callback and map are
 * null-checked on creation, and the Context argument is not kept.
 */
package adapters;

import android.content.Context;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import java.util.LinkedHashMap;

import listeners.WishListManager;
import albumbindings.AlbumItemBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final AlbumItemBinding binding;
    /**
     * Kept as the same map instance the caller passed in.
     */
    public final LinkedHashMap adapterMap;
    public final WishListManager listener;


    public CategoryViewHolder( AlbumItemBinding b, Context mContext, WishListManager onClickListener,  LinkedHashMap adapter) {
        super((LinearLayout) b.root);

        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.binding=b;
        this.listener=onClickListener;
        this.adapterMap=adapter;

    }

}
