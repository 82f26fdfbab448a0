/*
 * Serves search, category, sub-category, tone, artist and wishlist requests to the UI as LiveData.
 * Each method wraps one repository call in a liveData block that emits its single response once
 * the call returns. Wishlist calls go straight to WishlistRepository, while the rest use the
 * searchRepository instance this view model holds. A string set kept here lasts as long as the
 * view model.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.SearchRepository
import ps.ooredoo.danden.repositories.WishlistRepository

class SearchViewModel : ViewModel() {
    private var searchRepository = SearchRepository()

    /**
     * Handed out by reference through getIncrementedToneList, so callers change this set itself,
     * and a duplicate string is stored only once.
     */
    private val incrementedToneList = hashSetOf<String>()

    /**
     * Each call builds a new LiveData, and its block runs once that LiveData gets an active
     * observer.
     */
    fun categoriesResponseLiveData() = liveData {
        val response = searchRepository.getCategories()
        emit(response)
    }

    fun subCategoriesResponseLiveData() = liveData {
        val response = searchRepository.getSubCategories()
        emit(response)
    }

    fun searchResponseLiveData(jsonObject: JsonObject) = liveData {
        val response = searchRepository.search(jsonObject)
        emit(response)
    }

    fun subCategoryTonesResponseLiveData(jsonObject: JsonObject) = liveData {
        val response = searchRepository.getSubCategoryTones(jsonObject)
        emit(response)
    }

    fun addToWishlistLiveData(jsonObject: JsonObject) = liveData {
        val response = WishlistRepository.addToWishlist(jsonObject)
        emit(response)
    }

    fun subCategoryResponseLiveData(jsonObject: JsonObject) = liveData {
        val response = searchRepository.getSubCategory(jsonObject)
        emit(response)
    }

    fun categoryResponseLiveData(categoryId: String, pageSize: String, pageNumber: String) = liveData {
        val response = searchRepository.getCategory(categoryId, pageSize, pageNumber)
        emit(response)
    }

    fun artistDetailsResponseLiveData(artistId: Int) = liveData {
        val response = searchRepository.getArtistDetails(artistId)
        emit(response)
    }

    fun removeFromWishList(jsonObject: JsonObject) = liveData {
        val response = WishlistRepository.removeFromWishList(jsonObject)
        emit(response)
    }

    fun getIncrementedToneList() = incrementedToneList

}
