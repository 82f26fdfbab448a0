package adapters;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.ArtistListBO;
import ps.ooredoo.danden.models.ListBO;

/**
 * Opens the artist details screen for a tapped artist row of CombinedAdapter (the search's
 * sub-category "view all" of artists). That screen reads the artist from the "artistList"
 * argument: its id for the request and its image for the header. It navigates only while the
 * view-all screen is shown, so a second tap after navigation has started does nothing.
 */
public final class ArtistClickListener implements View.OnClickListener {
    public final ArtistListBO artist;

    public ArtistClickListener(ArtistListBO artist) {
        this.artist = artist;
    }

    @Override
    public final void onClick(View view) {
        ListBO listBO = new ListBO();
        listBO.setArtistId(artist.getArtistId());
        listBO.setArtistName(artist.getArtistName() != null ? artist.getArtistName() : "");
        listBO.setArtistNameArabic(artist.getArtistNameArabic() != null ? artist.getArtistNameArabic() : "");
        listBO.setImageUrl(artist.getImageUrl());
        Bundle bundle = new Bundle();
        bundle.putParcelable("artistList", listBO);
        NavController navController = Navigation.findNavController(view);
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() == R.id.fragmentSubCategoryViewAll) {
            navController.navigate(R.id.action_fragmentSubCategoryViewAll_to_fragmentArtistDetails, bundle);
        }
    }
}
