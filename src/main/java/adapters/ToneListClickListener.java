/*
 * Reacts to clicks on a tone in the CombinedAdapter's tone list, and reads the tone at the stored
 * position from the adapter's combined data at click time. Mode 0 builds a new ToneBO from the
 * listed tone's fields and passes it to the adapter's options callback. Any other mode collects
 * the non-null tones, sends them with the matching position to the player screen in a Bundle, and
 * chooses the navigation action from the current destination. Because the list is read on click, a
 * position that no longer fits it throws IndexOutOfBoundsException.
 */
package adapters;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.navigation.Navigation;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.AllTunesListBO;
import ps.ooredoo.danden.models.CombinedAll;
import ps.ooredoo.danden.models.PriceBundleBO;
import ps.ooredoo.danden.models.ToneBO;

public final class ToneListClickListener implements View.OnClickListener {

    // 0 opens the options for a copy of the tone, any other value opens the player
    public final int mode;
    public final CombinedAdapter owner;
    public final int position;

    public ToneListClickListener(CombinedAdapter combinedAdapter, int position, int mode) {
        this.mode = mode;
        this.owner = combinedAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CombinedAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int index = this.position;

                AllTunesListBO allTunesListBO = new AllTunesListBO();

                ToneBO tone = new ToneBO();
                CombinedAll data = adapter.combined;

                ArrayList<ToneBO> toneList = data.getToneList();
                // A null tone list or a null entry at the position fails this check, so the
                // null-guarded reads below run only for a tone that is present.
                Intrinsics.checkNotNull(toneList != null ? toneList.get(index) : null);
                // Price bundles are copied here and again further down from the same entry, so the
                // new tone ends up with the same list either way.
                tone.setPriceBundles(toneList.get(index).getPriceBundles());

                ArrayList<ToneBO> toneList2 = data.getToneList();
                // A missing description becomes the empty string. A missing subtitle or tone code
                // below becomes the text "null" through String.valueOf.
                String toneDescription = (toneList2 == null || (toneList2.get(index)) == null) ? "" : toneList2.get(index).getToneDescription();
                if (toneDescription == null) {
                    toneDescription = "";
                }
                tone.setDescription(toneDescription);

                ArrayList<ToneBO> toneList3 = data.getToneList();
                String buyableSubtitle = (toneList3 == null || (toneList3.get(index)) == null) ? null : toneList3.get(index).getBuyableSubtitle();
                // The listed tone's buyable subtitle is stored as the new tone's artist name.
                tone.setArtistName(String.valueOf(buyableSubtitle));

                ArrayList<ToneBO> toneList4 = data.getToneList();
                String toneImage = (toneList4 == null || (toneList4.get(index)) == null) ? null : toneList4.get(index).getToneImage();
                tone.setImageUrl(toneImage);

                ArrayList<ToneBO> toneList5 = data.getToneList();
                String toneCode = (toneList5 == null || (toneList5.get(index)) == null) ? null : toneList5.get(index).getToneCode();
                tone.setToneCode(String.valueOf(toneCode));

                ArrayList<ToneBO> toneList6 = data.getToneList();
                ArrayList<PriceBundleBO> priceBundles = (toneList6 == null || (toneList6.get(index)) == null) ? null : toneList6.get(index).getPriceBundles();
                Intrinsics.checkNotNull(priceBundles);
                tone.setPriceBundles(priceBundles);

                ArrayList<ToneBO> toneList7 = data.getToneList();
                String toneId = (toneList7 == null || (toneList7.get(index)) == null) ? null : toneList7.get(index).getToneId();
                tone.setToneId(String.valueOf(toneId));

                ArrayList<ToneBO> toneList8 = data.getToneList();
                String ringToneUrl = (toneList8 == null || (toneList8.get(index)) == null) ? null : toneList8.get(index).getRingToneUrl();
                tone.setRingToneUrl(ringToneUrl);

                allTunesListBO.setTone(tone);
                // The callback receives the new tone, and the album slot is null because this is a
                // tone.
                adapter.onOptionsClick.accept(tone, null, index);
                return;
            default:
                CombinedAdapter adapter2 = this.owner;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                int index2 = this.position;

                // Only non-null tones go to the player, so this list can be shorter than the
                // adapter's. position is moved to the same tone in this shorter list.
                ArrayList arrayList = new ArrayList();
                ArrayList<ToneBO> toneList9 = adapter2.combined.getToneList();
                if (toneList9 != null) {
                    int seen = 0;
                    for (Object item : toneList9) {
                        // Example: for tones [A, null, B] and position 2, A and the null have been
                        // seen when B is reached and the new list holds only A, so the player
                        // position becomes 1. If position points at a null entry, it becomes the
                        // index of the next non-null tone, or the list size if none follows. A
                        // null tone list leaves the position unchanged and the list empty.
                        if (seen++ == this.position) {
                            index2 = arrayList.size();
                        }
                        if (((ToneBO) item) != null) {
                            arrayList.add(item);
                        }
                    }
                }

                Bundle bundle = new Bundle();
                // The filtered list, the remapped position and a false isFromMyTunes flag are the
                // arguments sent with whichever navigation action is chosen below.
                bundle.putSerializable("toneListName", arrayList);
                bundle.putInt("position", index2);
                bundle.putBoolean("isFromMyTunes", false);

                Intrinsics.checkNotNull(view);
                NavController navController = Navigation.findNavController(view);
                NavDestination currentDestination = navController.getCurrentDestination();
                Integer destinationId = currentDestination != null ? Integer.valueOf(currentDestination.getId()) : null;
                // fragmentViewAll, fragmentSubCategoryViewAll and fragmentSubCategoryTones each
                // have their own action to the player. From any other destination, or when there
                // is no current destination, the click does nothing.
                if (destinationId == null || destinationId.intValue() != R.id.fragmentViewAll) {
                    if (destinationId == null || destinationId.intValue() != R.id.fragmentSubCategoryViewAll) {
                        if (destinationId != null && destinationId.intValue() == R.id.fragmentSubCategoryTones) {
                            Navigation.findNavController(view).navigate(R.id.action_fragmentSubCategoryTones_to_fragmentPlayer3, bundle);
                            return;
                        }
                        return;
                    } else {
                        Navigation.findNavController(view).navigate(R.id.action_fragmentSubCategoryViewAll_to_fragmentPlayer3, bundle);
                        return;
                    }
                }
                Navigation.findNavController(view).navigate(R.id.action_fragmentViewAll_to_fragmentPlayer, bundle);
                return;
        }
    }
}
