/*
 * Handles a click on a row of an AllTunesAdapter, whose items are combined album-or-tone objects.
 * Mode 0 opens the album player for the album at the stored position, passing the album's id. Any
 * other mode collects every tone in the adapter and works out where the clicked row falls among
 * them. It then opens the player on that list when the current screen is fragmentMyTunes.
 */
package adapters;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.ArrayList;
import java.util.List;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.AlbumDetailsBO;
import ps.ooredoo.danden.models.AlbumTuneCombinedObject;
import ps.ooredoo.danden.models.ToneBO;

public final class TuneClickListener implements View.OnClickListener {

    public final int mode;
    public final AllTunesAdapter adapter;
    public final int position;

    public TuneClickListener(AllTunesAdapter adapter, int position, int type) {
        this.mode = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final AllTunesAdapter adapter = this.adapter;
        final int position = this.position;

        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                final Bundle bundle = new Bundle();
                // The position is the one captured when the listener was built. The item there
                // must hold an album with a non-null id, or the null check throws.
                final AlbumTuneCombinedObject album2 = (AlbumTuneCombinedObject) adapter.items.get(this.position);

                final AlbumDetailsBO album3 = album2.getAlbum();
                final String albumId = album3 != null ? album3.getAlbumId() : null;
                Intrinsics.checkNotNull(albumId);
                bundle.putString("albumId", albumId);

                Intrinsics.checkNotNull(view);
                final NavController navController = androidx.navigation.Navigation.findNavController(view);
                navController.navigate(R.id.action_fragmentMyTunes_to_fragmentAlbumPlayer, bundle);
                break;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                final ArrayList<ToneBO> list = new ArrayList<ToneBO>();

                // Tones keep their adapter order, so the player list simply drops the album rows
                // without reordering anything.
                for (final AlbumTuneCombinedObject o : (List<AlbumTuneCombinedObject>) adapter.items) {
                    if (o.getTone() != null) {

                        final ToneBO tone = o.getTone();
                        Intrinsics.checkNotNull(tone);
                        list.add(tone);
                    }
                }

                // Converts an adapter position into an index in the tone list by counting the tone
                // rows before it. For items album, tone, album, tone and position 3, one tone
                // comes before it, so tonePosition is 1, which points at that same tone in list.
                int tonePosition = 0;
                for (int i = 0; i < this.position; i++) {
                    if (((AlbumTuneCombinedObject) adapter.items.get(i)).getTone() != null) {
                        tonePosition++;
                    }
                }

                final Bundle bundle2 = new Bundle();
                bundle2.putSerializable("toneListName", list);
                bundle2.putInt("position", tonePosition);
                bundle2.putBoolean("isFromMyTunes", true);

                Intrinsics.checkNotNull(view);
                final NavController navController2 = androidx.navigation.Navigation.findNavController(view);
                final NavDestination currentDestination = navController2.getCurrentDestination();

                int n;
                // Navigation starts only from fragmentMyTunes. From any other destination, or when
                // there is none, the click builds the bundle and does nothing else.
                if (currentDestination != null && currentDestination.getId() == R.id.fragmentMyTunes) {
                    n = 1;
                } else {
                    n = 0;
                }

                if (n != 0) {
                    androidx.navigation.Navigation.findNavController(view).navigate(R.id.action_fragmentMyTunes_to_fragmentPlayer, bundle2);
                    break;
                }
                break;
        }
    }
}
