/*
 * Opens the album player for one album that the listener holds directly. The navigation action
 * comes from the mode and, in mode 0, from the screen currently shown. Because the album object is
 * captured, later changes to a list do not affect which album opens.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.AlbumDetailsBO;

public final class AlbumDetailClickListener implements View.OnClickListener {
   public final int mode;
   public final AlbumDetailsBO album;

   public AlbumDetailClickListener(AlbumDetailsBO albumDetailsBO, int mode) {
      this.mode = mode;
      this.album = albumDetailsBO;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      AlbumDetailsBO album = this.album;
      // Mode 0 serves the two view-all screens; any other mode assumes the music detail screen is
      // current.
      switch (mode) {
         case 0: {
            Bundle bundle = new Bundle();
            bundle.putString("albumId", album.getAlbumId());
            Intrinsics.checkNotNull(view);
            androidx.navigation.NavDestination destination = androidx.navigation.Navigation.findNavController(view).getCurrentDestination();
            Intrinsics.checkNotNull(destination);
            // Only these two destinations have an action to the album player graph, so from any
            // other destination the tap does nothing. A null current destination already fails the
            // checkNotNull above.
            if (destination.getId() == R.id.fragmentViewAll) {
               androidx.navigation.Navigation.findNavController(view)
                     .navigate(R.id.action_fragmentViewAll_to_album_player_nav_graph, bundle);
            } else {
               androidx.navigation.NavDestination currentDestination = androidx.navigation.Navigation.findNavController(view).getCurrentDestination();
               Intrinsics.checkNotNull(currentDestination);
               if (currentDestination.getId() == R.id.fragmentSubCategoryViewAll) {
                  androidx.navigation.Navigation.findNavController(view)
                        .navigate(R.id.action_fragmentSubCategoryViewAll_to_album_player_nav_graph, bundle);
               }
            }
            return;
         }
         default: {
            Bundle bundle = new Bundle();
            String albumId;
            // In this mode a missing album or id does not throw; the bundle gets an empty string
            // instead.
            if (album == null || (albumId = album.getAlbumId()) == null) {
               albumId = "";
            }
            bundle.putString("albumId", albumId);
            Intrinsics.checkNotNull(view);
            androidx.navigation.Navigation.findNavController(view)
                  .navigate(R.id.action_fragmentMusicDetail_to_fragmentAlbumPlayer, bundle);
            return;
         }
      }
   }
}
