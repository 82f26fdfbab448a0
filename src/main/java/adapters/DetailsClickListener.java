/*
 * Forwards a click on a row's options to the owning AllTunesAdapter's listener. It passes either
 * the album or the my-tunes entry held by one combined item: mode 0 picks the album, and any other
 * value picks the my-tunes entry.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.models.AlbumDetailsBO;
import ps.ooredoo.danden.models.AlbumTuneCombinedObject;
import ps.ooredoo.danden.models.AllTunesListBO;

public final class DetailsClickListener implements View.OnClickListener {

    public final int mode;
    public final AllTunesAdapter adapter;
    public final AlbumTuneCombinedObject item;

    public DetailsClickListener(
            AllTunesAdapter adapter,
            AlbumTuneCombinedObject item,
            int type
    ) {
        this.mode = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");

                AlbumDetailsBO album =
                        item.getAlbum();

                // The chosen part must be present. A null album here, or a null my-tunes entry in
                // the other branch, throws a NullPointerException before the listener is called.
                Intrinsics.checkNotNull(album);

                adapter.listener.openMenuOptions(album);
                break;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");

                final AllTunesListBO myTunes = item.getMyTunes();
                Intrinsics.checkNotNull(myTunes);

                adapter.listener.openMenuOptions(myTunes);
                break;
        }
    }
}
