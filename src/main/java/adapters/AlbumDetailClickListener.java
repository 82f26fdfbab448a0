package adapters;

import android.os.Bundle;
import android.view.View;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.AlbumDetailsBO;

/**
 * Mode 0 opens the album player from a view-all screen; any other mode opens it from the music
 * detail screen.
 */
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
      switch (mode) {
         case 0: {
            Bundle bundle = new Bundle();
            // Mode 0 calls getAlbumId with no null check, so a null album throws
            // NullPointerException here. The other mode falls back to an empty id.
            bundle.putString("albumId", album.getAlbumId());
            com.google.android.material.datepicker.c_2.g(view);
            androidx.navigation.x_2 destination = com.facebook.imagepipeline.nativecode.b_2.B(view).g();
            com.google.android.material.datepicker.c_2.g(destination);
            if (ps.ooredoo.danden.R == R.id.fragmentViewAll) {
               com.facebook.imagepipeline.nativecode.b_2.B(view)
                     .m(R.id.action_fragmentViewAll_to_album_player_nav_graph, bundle);
            } else {
               androidx.navigation.x_2 currentDestination = com.facebook.imagepipeline.nativecode.b_2.B(view).g();
               com.google.android.material.datepicker.c_2.g(currentDestination);
               if (ps.ooredoo.danden.R == R.id.fragmentSubCategoryViewAll) {
                  com.facebook.imagepipeline.nativecode.b_2.B(view)
                        .m(R.id.action_fragmentSubCategoryViewAll_to_album_player_nav_graph, bundle);
               }
            }
            // When neither branch matches, the click navigates nowhere.
            return;
         }
         default: {
            Bundle bundle = new Bundle();
            String albumId;
            // A null album and a null id both give an empty string.
            if (album == null || (albumId = album.getAlbumId()) == null) {
               albumId = "";
            }
            bundle.putString("albumId", albumId);
            com.google.android.material.datepicker.c_2.g(view);
            com.facebook.imagepipeline.nativecode.b_2.B(view)
                  .m(R.id.action_fragmentMusicDetail_to_fragmentAlbumPlayer, bundle);
            return;
         }
      }
   }
}
