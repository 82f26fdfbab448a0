/*
 * Exposes wishlist and subcategory requests to the UI as LiveData: each function passes its
 * JsonObject to a repository and emits the one response it gets back.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.google.gson.JsonObject

import ps.ooredoo.danden.repositories.CategoryRepository
import ps.ooredoo.danden.repositories.WishlistRepository

class CategoryViewModel : ViewModel() {
    /**
     * One repository instance per view model, shared by the three subcategory functions.
     */
    val categoryRepository: CategoryRepository = CategoryRepository()
    /**
     * Each call builds a new LiveData whose block runs once it gets an active observer, so calling
     * again sends another request.
     */
    fun addToWishListResponseLiveData(jsonObject: JsonObject) = liveData {
        val response = WishlistRepository.addToWishlist(jsonObject)
        emit(response)
    }

    fun removeFromWishListResponseLiveData(jsonObject: JsonObject) = liveData {
        val response = WishlistRepository.removeFromWishList(jsonObject)
        emit(response)
    }

    fun subCatAlbumsResponseLiveData(jsonObject: JsonObject) = liveData {
        val response = categoryRepository.subCategoryAlbums(jsonObject)
        emit(response)
    }

    fun subCatArtistsResponseLiveData(jsonObject: JsonObject) = liveData {
        val response = categoryRepository.subCategoryArtists(jsonObject)
        emit(response)
    }

    fun subCatTunesResponseLiveData(jsonObject: JsonObject) = liveData {
        val response = categoryRepository.subCategoryTunes(jsonObject)
        emit(response)
    }
}
