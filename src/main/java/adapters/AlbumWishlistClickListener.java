/*
 * Handles clicks on an album in the combined list through callbacks held by the CombinedAdapter,
 * either toggling the album's wishlist state or opening its options. The constructor used decides
 * which: the (album, adapter, position) form sets mode 0 and the (adapter, album, position) form
 * sets mode 1.
 */
package adapters;

import android.view.View;

import ps.ooredoo.danden.models.AlbumDetailsBO;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumWishlistClickListener implements View.OnClickListener {

    public final int mode;
    public final AlbumDetailsBO album;
    public final CombinedAdapter owner;
    public final int position;

    public AlbumWishlistClickListener(AlbumDetailsBO albumDetailsBO, CombinedAdapter combinedAdapter, int position) {
        this.mode = 0;
        this.album = albumDetailsBO;
        this.owner = combinedAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CombinedAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                AlbumDetailsBO album = this.album;
                int index = this.position;
                // A wishlisted album is removed by its numeric album id and its wishlist id;
                // otherwise it is added. The true flag marks the item as an album.
                // Integer.parseInt throws if the album id is not a decimal integer, and a
                // wishlisted album with a null wishlist id fails the null check before any
                // callback runs.
                if (album.isWishListed()) {
                    int parseInt = Integer.parseInt(album.getAlbumId());
                    Integer wishListId = album.getWishListId();
                    Intrinsics.checkNotNull(wishListId);
                    adapter.onItemClick.removeFromWishlist(parseInt, wishListId, index, true);
                    return;
                }
                adapter.onItemClick.addToWishlist(true, Integer.parseInt(album.getAlbumId()), index);
                return;
            default:
                CombinedAdapter adapter2 = this.owner;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                AlbumDetailsBO album2 = this.album;
                int index2 = this.position;
                // The tone slot is null because this row holds an album.
                adapter2.onOptionsClick.accept(null, album2, index2);
                return;
        }
    }

    public AlbumWishlistClickListener(CombinedAdapter combinedAdapter, AlbumDetailsBO albumDetailsBO, int position) {
        this.mode = 1;
        this.owner = combinedAdapter;
        this.album = albumDetailsBO;
        this.position = position;
    }
}
