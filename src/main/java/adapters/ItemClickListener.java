/*
 * Click listener that hands one tune-list item to its adapter: on click it invokes the owning
 * TuneListAdapter's listener with the stored AlbumTuneCombinedObject.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.models.AlbumTuneCombinedObject;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;

    public final TuneListAdapter owner;

    public final AlbumTuneCombinedObject item;

    public ItemClickListener(TuneListAdapter tuneListAdapter, AlbumTuneCombinedObject item, int mode) {
        this.mode = mode;
        this.owner = tuneListAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other mode run the same null checks and the same callback, so the
        // result never depends on mode.
        switch (mode){
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                this.owner.listener.invoke(this.item);
                return;

            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                this.owner.listener.invoke(this.item);
        }
    }
}
