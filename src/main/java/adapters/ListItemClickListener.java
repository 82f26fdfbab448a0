package adapters;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.AlbumDetailsBO;
import ps.ooredoo.danden.models.AlbumTuneCombinedObject;
import ps.ooredoo.danden.models.PromotionListBO;
import ps.ooredoo.danden.models.SearchTabCategoriesNewBO;
import ps.ooredoo.danden.models.SubCategoryBO;

/**
 * Opens the screen of a tapped list item; kind tells the item's class and from where: 8 a search
 * category (to its inner categories), 9 a promotion's album row (to the album player), 12 a
 * sub-category (to its tones), 14 a promotion's play button (to its promotional tunes). It navigates only while the screen the action belongs to is shown,
 * so a second tap after navigation has started does nothing.
 */
public final class ListItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;

    public ListItemClickListener(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = Navigation.findNavController(view);
        NavDestination current = navController.getCurrentDestination();
        Bundle bundle = new Bundle();
        switch (kind) {
            case 8: {
                SearchTabCategoriesNewBO category = (SearchTabCategoriesNewBO) item;
                bundle.putInt("categoryId", category.getCategoryId());
                bundle.putString("categoryName", category.getCatName());
                if (current != null && current.getId() == R.id.fragmentSearch) {
                    navController.navigate(R.id.action_fragmentSearch_to_fragmentSearchInnerCategories, bundle);
                }
                return;
            }
            case 9: {
                AlbumDetailsBO album = ((AlbumTuneCombinedObject) item).getAlbum();
                bundle.putString("albumId", album != null ? album.getAlbumId() : null);
                if (current != null && current.getId() == R.id.fragmentPromotionalTunes) {
                    navController.navigate(R.id.action_fragmentPromotionalTunes_to_fragmentAlbumPlayer, bundle);
                }
                return;
            }
            case 12: {
                SubCategoryBO subCategory = (SubCategoryBO) item;
                bundle.putInt("subCategoryId", subCategory.getSubCategoryId());
                bundle.putString("subCatName", subCategory.getSubCategoryTitle());
                if (current != null && current.getId() == R.id.fragmentSearchSubCategories) {
                    navController.navigate(R.id.action_fragmentSearchSubCategories_to_fragmentSubCategoryTones, bundle);
                }
                return;
            }
            case 14: {
                PromotionListBO promotion = (PromotionListBO) item;
                bundle.putInt("PROMOTIONAL_LIST_ID", promotion.getId());
                bundle.putString("PROMOTIONAL_LIST_IMAGE", promotion.getPromoRuleImageUrl());
                if (current != null && current.getId() == R.id.homeFragment) {
                    navController.navigate(R.id.action_homeFragment_to_fragmentPromotionalTunes, bundle);
                }
                return;
            }
        }
    }
}
