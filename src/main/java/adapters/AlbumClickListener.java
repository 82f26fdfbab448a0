/*
 * Handles a tap on an album row by reading the album at a fixed position in the owning adapter's
 * list. It then either toggles that album's wishlist state through the adapter's WishListManager
 * or opens the album player. The mode set at construction picks the action, so one class can back
 * two different tap targets in the same row. The list is read at click time rather than copied
 * when the listener is made.
 */
package adapters;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import listeners.WishListManager;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.AlbumDetailsBO;

public final class AlbumClickListener implements View.OnClickListener {
    /**
     * 0 toggles the wishlist; every other value navigates to the album player.
     */
    public final int mode;
    public final AlbumListAdapter owner;
    /**
     * Index into owner.getList() at the moment of the tap, so it must still be in range for the
     * list as it is then.
     */
    public final int position;

    public AlbumClickListener(AlbumListAdapter albumListAdapter, int position, int mode) {
        this.mode = mode;
        this.owner = albumListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        AlbumListAdapter albumListAdapter = this.owner;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(albumListAdapter, "this$0");
                ArrayList albums = albumListAdapter.getList();
                boolean wishListed = ((AlbumDetailsBO) albums.get(position)).isWishListed();
                Object object = albumListAdapter.getListener();
                if (!wishListed) {
                    ((WishListManager) object).addToWishlist(true, Integer.parseInt(((AlbumDetailsBO) albums.get(position)).getAlbumId()), position);
                    return;
                }
                WishListManager wishListManager = (WishListManager) object;
                int albumId = Integer.parseInt(((AlbumDetailsBO) albums.get(position)).getAlbumId());
                Integer wishListId = ((AlbumDetailsBO) albums.get(position)).getWishListId();
                // A wishlisted album must carry a wishlist id, because removal needs it;
                // checkNotNull throws if it is null.
                Intrinsics.checkNotNull(wishListId);
                wishListManager.removeFromWishlist(albumId, wishListId, position, true);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(albumListAdapter, "this$0");
                Bundle bundle = new Bundle();
                // The player receives the id as the original string under the key albumId, without
                // parsing.
                bundle.putString("albumId", ((AlbumDetailsBO) (albumListAdapter.getList()).get(position)).getAlbumId());
                Intrinsics.checkNotNull(view);
                Navigation.findNavController(view)
                        .navigate(R.id.action_homeFragment_to_fragmentAlbumPlayer, bundle);
                return;
            }
        }
    }
}
