/*
 * Toggles the wishlist state of an album or a tone in an album-and-tunes list through the
 * AlbumTuneAdapter's WishListManager. Mode 0 acts on the item's album and any other mode acts on
 * its tone. Each click reads the current wishlisted flag to decide whether to add or remove. The
 * stored position is passed through unchanged with every call.
 */
package adapters;

import android.view.View;

import listeners.WishListManager;
import ps.ooredoo.danden.models.AlbumDetailsBO;
import ps.ooredoo.danden.models.AlbumTuneCombinedObject;
import ps.ooredoo.danden.models.ToneBO;

import kotlin.jvm.internal.Intrinsics;

public final class TuneWishlistClickListener implements View.OnClickListener {

    public final int mode;
    public final AlbumTuneCombinedObject item;
    public final AlbumTuneAdapter owner;
    public final int position;

    public TuneWishlistClickListener(AlbumTuneCombinedObject albumTuneCombinedObject, AlbumTuneAdapter albumTuneAdapter, int position, int mode) {
        this.mode = mode;
        this.item = albumTuneCombinedObject;
        this.owner = albumTuneAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AlbumTuneCombinedObject item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                AlbumTuneAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int index = this.position;
                AlbumDetailsBO album = item.getAlbum();
                Intrinsics.checkNotNull(album);
                // Mode 0 requires the item to carry an album, and a null album fails this check.
                // An album not yet wishlisted is added with the true album flag and its numeric
                // id.
                if (!album.isWishListed()) {
                    AlbumDetailsBO album2 = item.getAlbum();
                    Intrinsics.checkNotNull(album2);
                    int parseInt = Integer.parseInt(album2.getAlbumId());
                    WishListManager mListener = adapter.clickListener;
                    mListener.addToWishlist(true, parseInt, index);
                    return;
                }
                AlbumDetailsBO album3 = item.getAlbum();
                Intrinsics.checkNotNull(album3);
                // Removal needs both the numeric album id and the wishlist id. parseInt throws for
                // a non-numeric id, and a null wishlist id fails the check before the manager is
                // called.
                int parseInt2 = Integer.parseInt(album3.getAlbumId());
                AlbumDetailsBO album4 = item.getAlbum();
                Intrinsics.checkNotNull(album4);
                Integer wishListId = album4.getWishListId();
                Intrinsics.checkNotNull(wishListId);
                adapter.clickListener.removeFromWishlist(parseInt2, wishListId, index, true);
                return;
            default:
                AlbumTuneCombinedObject item2 = this.item;
                Intrinsics.checkNotNullParameter(item2, "$item");
                AlbumTuneAdapter adapter2 = this.owner;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                int index2 = this.position;
                ToneBO tone = item2.getTone();
                Intrinsics.checkNotNull(tone);
                // Other modes require the item to carry a tone. The false flag in both calls marks
                // it as a tone rather than an album.
                if (!tone.isWishListed()) {
                    ToneBO tone2 = item2.getTone();
                    Intrinsics.checkNotNull(tone2);
                    int parseInt3 = Integer.parseInt(tone2.getToneId());
                    WishListManager mListener2 = adapter2.clickListener;
                    mListener2.addToWishlist(false, parseInt3, index2);
                    return;
                }
                ToneBO tone3 = item2.getTone();
                Intrinsics.checkNotNull(tone3);
                int parseInt4 = Integer.parseInt(tone3.getToneId());
                ToneBO tone4 = item2.getTone();
                Intrinsics.checkNotNull(tone4);
                Integer wishListId2 = tone4.getWishListId();
                Intrinsics.checkNotNull(wishListId2);
                adapter2.clickListener.removeFromWishlist(parseInt4, wishListId2, index2, false);
                return;
        }
    }
}
