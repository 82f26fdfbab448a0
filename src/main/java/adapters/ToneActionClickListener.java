/*
 * Handles clicks on a tone in the combined list through the CombinedAdapter's callbacks, either
 * opening the tone's options or toggling its wishlist state. The constructor used decides which:
 * (adapter, tone, position) sets mode 0 for options and (tone, adapter, position) sets mode 1 for
 * the wishlist. This is the reverse of how argument order maps to action in
 * AlbumWishlistClickListener.
 */
package adapters;

import android.view.View;

import ps.ooredoo.danden.models.ToneBO;

import kotlin.jvm.internal.Intrinsics;

public final class ToneActionClickListener implements View.OnClickListener {

    public final int mode;
    public final ToneBO tone;
    public final CombinedAdapter owner;
    public final int position;

    public ToneActionClickListener(CombinedAdapter combinedAdapter, ToneBO toneBO, int position) {
        this.mode = 0;
        this.owner = combinedAdapter;
        this.tone = toneBO;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CombinedAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ToneBO tone = this.tone;
                int index = this.position;

                // The album slot is null because this row holds a tone.
                adapter.onOptionsClick.accept(tone, null, index);
                return;
            default:
                CombinedAdapter adapter2 = this.owner;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                ToneBO tone2 = this.tone;
                int index2 = this.position;

                // The false flag marks the item as a tone. A wishlisted tone is removed by its
                // numeric tone id and its wishlist id; otherwise it is added. parseInt throws for
                // a non-numeric tone id, and a wishlisted tone without a wishlist id fails the
                // null check.
                if (tone2.isWishListed()) {
                    int parseInt = Integer.parseInt(tone2.getToneId());
                    Integer wishListId = tone2.getWishListId();
                    Intrinsics.checkNotNull(wishListId);
                    adapter2.onItemClick.removeFromWishlist(parseInt, wishListId, index2, false);
                    return;
                }
                adapter2.onItemClick.addToWishlist(false, Integer.parseInt(tone2.getToneId()), index2);
                return;
        }
    }

    public ToneActionClickListener(ToneBO toneBO, CombinedAdapter combinedAdapter, int position) {
        this.mode = 1;
        this.tone = toneBO;
        this.owner = combinedAdapter;
        this.position = position;
    }
}
