/*
 * Handles taps on a tone row of ToneAdapter, and the action code given at construction picks what
 * a tap does. Action 0 toggles the tapped tone's wish-list state through the adapter's listener.
 * Every other code opens the player with the adapter's whole tone list and the tapped position.
 * Owner, position and action are fixed for the life of each instance.
 */
package adapters;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.ToneBO;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final ToneAdapter owner;
    public final int position;

    public ClickHandler(ToneAdapter toneAdapter, int position, int action) {
        this.action = action;
        this.owner = toneAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        int pos = position;
        ToneAdapter toneAdapter = owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(toneAdapter, "this$0");
                ArrayList tones = toneAdapter.list;
                // Toggle the tone's wish-list state
                if (!((ToneBO) tones.get(pos)).isWishListed()) {
                    // Tone ids are stored as strings and parsed here, so a non-numeric id throws
                    // NumberFormatException before the listener is reached; the leading false and
                    // the position are passed through unchanged.
                    toneAdapter.listener.addToWishlist(false,
                            Integer.parseInt(((ToneBO) tones.get(pos)).getToneId()), pos);
                } else {
                    int parseInt = Integer.parseInt(((ToneBO) tones.get(pos)).getToneId());
                    Integer wishListId = ((ToneBO) tones.get(pos)).getWishListId();
                    // A wish-listed tone with no wish-list id still reaches the listener, with 0
                    // sent in place of the id.
                    toneAdapter.listener.removeFromWishlist(parseInt,
                            wishListId != null ? wishListId.intValue() : 0, pos, false);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(toneAdapter, "this$0");
                Bundle bundle = new Bundle();
                // The player gets the full list plus the tapped index rather than the single tone,
                // and the flag marks the call as not coming from the user's own tunes.
                bundle.putSerializable("toneListName", toneAdapter.list);
                bundle.putInt("position", pos);
                bundle.putBoolean("isFromMyTunes", false);
                Intrinsics.checkNotNull(view);
                // Open the player through the action that belongs to the current screen
                NavDestination currentDestination = Navigation.findNavController(view).getCurrentDestination();
                boolean isCurrent = false;
                if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                    isCurrent = true;
                }
                if (isCurrent) {
                    Navigation.findNavController(view).navigate(R.id.action_homeFragment_to_fragmentPlayer, bundle);
                } else {
                    // Only the home and inner-categories destinations have a player action here;
                    // from any other destination the tap does nothing.
                    NavDestination otherDestination = Navigation.findNavController(view).getCurrentDestination();
                    if (otherDestination != null && otherDestination.getId() == R.id.fragmentSearchInnerCategories) {
                        isCurrent = true;
                    }
                    if (isCurrent) {
                        Navigation.findNavController(view).navigate(R.id.action_fragmentSearchInnerCategories_to_fragmentPlayer3, bundle);
                    }
                }
        }
    }
}
