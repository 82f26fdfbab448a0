package adapters;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import listeners.WishListManager;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.AlbumDetailsBO;

/**
 * One listener for two actions on an album item. Mode 0 adds it to or removes it from the wish
 * list; any other mode opens the album player.
 */
public final class AlbumClickListener implements View.OnClickListener {
    public final int mode;
    public final com.google.android.exoplayer2.ui.w_2 owner;
    /**
     * The position is captured at bind time, but the album is read from the list at click time. A
     * list changed without rebinding yields whatever album now sits at that index.
     */
    public final int position;

    public AlbumClickListener(com.google.android.exoplayer2.ui.w_2 albumListAdapter, int position, int mode) {
        this.mode = mode;
        this.owner = albumListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        com.google.android.exoplayer2.ui.w_2 albumListAdapter = this.owner;
        switch (mode) {
            case 0: {
                com.google.android.material.datepicker.c_2.j("this$0", albumListAdapter);
                ArrayList albums = (ArrayList) albumListAdapter.P;
                boolean wishListed = ((AlbumDetailsBO) albums.get(position)).isWishListed();
                Object object = albumListAdapter.Q;
                // An item not wish-listed is added; otherwise it is removed by its wish list id.
                // Both calls pass the position back.
                if (!wishListed) {
                    ((WishListManager) object).addToWishList(true, Integer.parseInt(((AlbumDetailsBO) albums.get(position)).getAlbumId()), position);
                    return;
                }
                WishListManager wishListManager = (WishListManager) object;
                int albumId = Integer.parseInt(((AlbumDetailsBO) albums.get(position)).getAlbumId());
                Integer wishListId = ((AlbumDetailsBO) albums.get(position)).getWishListId();
                com.google.android.material.datepicker.c_2.g(wishListId);
                wishListManager.removeFromWishList(albumId, wishListId, position, true);
                return;
            }
            default: {
                com.google.android.material.datepicker.c_2.j("this$0", albumListAdapter);
                Bundle bundle = new Bundle();
                // The album id is passed to the destination as a string argument.
                bundle.putString("albumId", ((AlbumDetailsBO) ((ArrayList) albumListAdapter.P).get(position)).getAlbumId());
                com.google.android.material.datepicker.c_2.g(view);
                com.facebook.imagepipeline.nativecode.b_2.B(view)
                        .m(R.id.action_homeFragment_to_fragmentAlbumPlayer, bundle);
                return;
            }
        }
    }
}
