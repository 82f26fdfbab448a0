/*
 * Forwards a click on an album-or-tune row to the owning adapter's fragment listener, which opens
 * the options menu for the row's item. The adapter and the item are fixed at construction and read
 * again on each click.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.models.AlbumTuneCombinedObject;

public final class AlbumTuneClickListener implements View.OnClickListener {

    public final int mode;
    public final AlbumTuneCombinedObject item;
    public final AlbumTuneAdapter owner;

    public AlbumTuneClickListener(AlbumTuneAdapter adapter, AlbumTuneCombinedObject albumTuneCombinedObject, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.item = albumTuneCombinedObject;
    }

    @Override
    public final void onClick(View view) {
        // Every mode value reaches the same call, so mode only picks a branch; each branch opens
        // the menu for the same stored item.
        switch (this.mode) {
            case 0:
                AlbumTuneAdapter adapter = this.owner;
                // If the listener was built without an adapter or an item, this null check throws
                // before any menu call.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                AlbumTuneCombinedObject item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.fragmentListener.openMenuOptions(item);
                return;
            default:
                AlbumTuneAdapter adapter2 = this.owner;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                AlbumTuneCombinedObject item2 = this.item;
                Intrinsics.checkNotNullParameter(item2, "$item");
                adapter2.fragmentListener.openMenuOptions(item2);
                return;
        }
    }
}
