/*
 * Row click handler for a promotional tune list. It opens the host adapter's fragment menu for
 * either the album or the tone held by one combined item, and the int given at construction
 * decides which.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.models.AlbumDetailsBO;
import ps.ooredoo.danden.models.AlbumTuneCombinedObject;
import ps.ooredoo.danden.models.ToneBO;

public final class AlbumTuneClickListener2 implements View.OnClickListener {
    public final int type;
    public final PromotionalTuneAdapter host;
    /**
     * Row data. It must hold an album for type 0 and a tone for any other type.
     */
    public final AlbumTuneCombinedObject item;

    public AlbumTuneClickListener2(PromotionalTuneAdapter promotionalTuneAdapter, AlbumTuneCombinedObject albumTuneCombinedObject, int i) {
        this.type = i;
        this.host = promotionalTuneAdapter;
        this.item = albumTuneCombinedObject;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        AlbumTuneCombinedObject albumTuneCombinedObject = this.item;
        PromotionalTuneAdapter promotionalTuneAdapter = this.host;
        // Type 0 opens the album menu and any other value opens the tone menu. Each branch throws
        // a NullPointerException if the item holds no object of the chosen kind, so no menu opens
        // for nothing.
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(promotionalTuneAdapter, "this$0");
                Intrinsics.checkNotNullParameter(albumTuneCombinedObject, "$item");
                AlbumDetailsBO album = albumTuneCombinedObject.getAlbum();
                Intrinsics.checkNotNull(album);
                promotionalTuneAdapter.tunesFragment.openMenuOptions(album);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(promotionalTuneAdapter, "this$0");
                Intrinsics.checkNotNullParameter(albumTuneCombinedObject, "$item");
                ToneBO tone = albumTuneCombinedObject.getTone();
                Intrinsics.checkNotNull(tone);
                promotionalTuneAdapter.tunesFragment.openMenuOptions(tone);
                return;
            }
        }
    }
}
