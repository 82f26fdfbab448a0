/*
 * Opens the player screen for one tone when a row is tapped. Each listener holds a tone wrapper
 * and a selector, and onClick uses the selector to choose which navigation action to take from
 * which screen. Every case builds the same kind of Bundle: a one-element tone list under
 * "toneListName", position 0 into that list, and an isFromMyTunes flag. If the wrapper holds no
 * tone, the tap does nothing. GiftsAdapter uses selector 2.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.AllTunesListBO;
import ps.ooredoo.danden.models.ToneBO;

public final class ToneClickListener implements View.OnClickListener {
    // Selects the screen from which the player is opened
    public final int switching_field;
    /**
     * Only the tone inside this wrapper is used, and it is read at tap time, so a tone set on the
     * wrapper after construction is the one that is sent.
     */
    public final AllTunesListBO toneBO;

    public ToneClickListener(final AllTunesListBO allTunesListBO, final int switching_field) {
        this.switching_field = switching_field;
        this.toneBO = allTunesListBO;
    }

    /**
     * Finds the NavController from the tapped view, so the view must sit inside a navigation host;
     * checkNotNull on view throws if onClick receives null.
     */
    @Override
    public final void onClick(View view) {
        AllTunesListBO allTunesListBO = this.toneBO;
        switch (this.switching_field) {
            // Selector 0 navigates from the my-tunes screen with isFromMyTunes set to true.
            case 0: {
                Intrinsics.checkNotNullParameter(allTunesListBO, "$toneBO");
                final ArrayList<ToneBO> list = new ArrayList<>();
                if (allTunesListBO.getTone() != null) {
                    final ToneBO tone = allTunesListBO.getTone();
                    Intrinsics.checkNotNull(tone);
                    list.add(tone);
                    // With one tone in the list, position 0 points at that tone.
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("toneListName", list);
                    bundle.putInt("position", 0);
                    bundle.putBoolean("isFromMyTunes", true);
                    Intrinsics.checkNotNull(view);
                    androidx.navigation.Navigation.findNavController(view)
                            .navigate(R.id.action_fragmentMyTunes_to_fragmentPlayer, bundle);
                }
                return;
            }
            // Selector 1 sends the same bundle as selector 0, but through the action that leaves
            // fragmentCopiedRBT.
            case 1: {
                Intrinsics.checkNotNullParameter(allTunesListBO, "$toneBO");
                if (allTunesListBO.getTone() != null) {
                    final ArrayList<ToneBO> list = new ArrayList<>();
                    final ToneBO tone = allTunesListBO.getTone();
                    Intrinsics.checkNotNull(tone);
                    list.add(tone);
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("toneListName", list);
                    bundle.putInt("position", 0);
                    bundle.putBoolean("isFromMyTunes", true);
                    Intrinsics.checkNotNull(view);
                    androidx.navigation.Navigation.findNavController(view)
                            .navigate(R.id.action_fragmentCopiedRBT_to_fragmentPlayer, bundle);
                }
                return;
            }
            // Selector 2 is used by the gift rows. It sets isFromMyTunes to false and navigates
            // only while fragmentGifts is the current destination. An action belongs to one source
            // destination, and NavController.navigate throws when the current destination doesn't
            // know the action, for example when a second tap arrives after the first has already
            // moved to the player. The check turns such taps into no-ops.
            case 2: {
                Intrinsics.checkNotNullParameter(allTunesListBO, "$toneBO");
                final ArrayList<ToneBO> list = new ArrayList<>();
                if (allTunesListBO.getTone() != null) {
                    final ToneBO tone = allTunesListBO.getTone();
                    Intrinsics.checkNotNull(tone);
                    list.add(tone);
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("toneListName", list);
                    bundle.putInt("position", 0);
                    bundle.putBoolean("isFromMyTunes", false);
                    Intrinsics.checkNotNull(view);
                    androidx.navigation.NavDestination destination = androidx.navigation.Navigation.findNavController(view).getCurrentDestination();
                    if (destination != null && destination.getId() == R.id.fragmentGifts) {
                        androidx.navigation.Navigation.findNavController(view)
                                .navigate(R.id.action_fragmentGifts_to_fragmentPlayer, bundle);
                    }
                }
                return;
            }
            // Selector 3 works like selector 2, but only while fragmentMySubscription is current.
            case 3: {
                Intrinsics.checkNotNullParameter(allTunesListBO, "$toneBO");
                if (allTunesListBO.getTone() != null) {
                    final ArrayList<ToneBO> list = new ArrayList<>();
                    final ToneBO tone = allTunesListBO.getTone();
                    Intrinsics.checkNotNull(tone);
                    list.add(tone);
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("toneListName", list);
                    bundle.putInt("position", 0);
                    bundle.putBoolean("isFromMyTunes", false);
                    Intrinsics.checkNotNull(view);
                    androidx.navigation.NavDestination destination = androidx.navigation.Navigation.findNavController(view).getCurrentDestination();
                    if (destination != null && destination.getId() == R.id.fragmentMySubscription) {
                        androidx.navigation.Navigation.findNavController(view)
                                .navigate(R.id.action_fragmentMySubscription_to_fragmentPlayer, bundle);
                    }
                }
                return;
            }
            // Selector 4 works like selector 2, but only while fragmentWishList is current.
            case 4: {
                Intrinsics.checkNotNullParameter(allTunesListBO, "$toneBO");
                if (allTunesListBO.getTone() != null) {
                    final ArrayList<ToneBO> list = new ArrayList<>();
                    final ToneBO tone = allTunesListBO.getTone();
                    Intrinsics.checkNotNull(tone);
                    list.add(tone);
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("toneListName", list);
                    bundle.putInt("position", 0);
                    bundle.putBoolean("isFromMyTunes", false);
                    Intrinsics.checkNotNull(view);
                    androidx.navigation.NavDestination destination = androidx.navigation.Navigation.findNavController(view).getCurrentDestination();
                    if (destination != null && destination.getId() == R.id.fragmentWishList) {
                        androidx.navigation.Navigation.findNavController(view)
                                .navigate(R.id.action_fragmentWishList_to_fragmentPlayer, bundle);
                    }
                }
                return;
            }
            // Any other selector sends the same bundle through the fragmentWishList action without
            // first checking the current destination.
            default: {
                Intrinsics.checkNotNullParameter(allTunesListBO, "$toneBO");
                if (allTunesListBO.getTone() != null) {
                    final ArrayList<ToneBO> list = new ArrayList<>();
                    final ToneBO tone = allTunesListBO.getTone();
                    Intrinsics.checkNotNull(tone);
                    list.add(tone);
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("toneListName", list);
                    bundle.putInt("position", 0);
                    bundle.putBoolean("isFromMyTunes", false);
                    Intrinsics.checkNotNull(view);
                    androidx.navigation.Navigation.findNavController(view)
                            .navigate(R.id.action_fragmentWishList_to_fragmentPlayer, bundle);
                }
                return;
            }
        }
    }
}
