package adapters;

import android.view.View;

import com.google.android.material.datepicker.c_2;

import ps.ooredoo.danden.models.AlbumDetailsBO;
import ps.ooredoo.danden.models.AlbumTuneCombinedObject;
import ps.ooredoo.danden.models.ToneBO;

/**
 * One listener class serves two kinds of click on a promotional item. Type 0 hands the item's
 * album to the adapter's tunesFragment, and any other type hands over its tone.
 */
public final class AlbumTuneClickListener2 implements View.OnClickListener {
    public final int type;
    public final PromotionalTuneAdapter host;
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
        // The item must carry the part that matches the type: an album for 0, a tone otherwise.
        switch (i) {
            case 0: {
                c_2.j("this$0", promotionalTuneAdapter);
                c_2.j("$item", albumTuneCombinedObject);
                AlbumDetailsBO album = albumTuneCombinedObject.getAlbum();
                c_2.g(album);
                promotionalTuneAdapter.tunesFragment.onItemClicked(album);
                return;
            }
            default: {
                c_2.j("this$0", promotionalTuneAdapter);
                c_2.j("$item", albumTuneCombinedObject);
                ToneBO tone = albumTuneCombinedObject.getTone();
                c_2.g(tone);
                promotionalTuneAdapter.tunesFragment.onItemClicked(tone);
                return;
            }
        }
    }
}
