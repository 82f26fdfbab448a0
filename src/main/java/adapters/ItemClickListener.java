package adapters;

import android.view.View;

import com.google.android.material.datepicker.c_2;

import ps.ooredoo.danden.models.AlbumTuneCombinedObject;

/**
 * Forwards a tapped item to the owning adapter's listener.
 */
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
        // Every mode value does the same thing and invokes the listener with the item captured at
        // construction.
        switch (mode){
            case 0:
                c_2.j("this$0", this.owner);
                c_2.j("$item", this.item);
                this.owner.listener.invoke(this.item);
                return;

            default:
                c_2.j("this$0", this.owner);
                c_2.j("$item", this.item);
                this.owner.listener.invoke(this.item);
        }
    }
}
