/*
 * Wraps album-detail, album-info and wishlist add/remove repository calls as LiveData for the UI:
 * each method builds a new liveData whose coroutine passes the JSON body to a repository and emits
 * one ApiResponse, so callers must observe the returned instance.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.google.gson.JsonObject

import app.network.ApiResponse

import ps.ooredoo.danden.repositories.AlbumDetailsRepository
import ps.ooredoo.danden.repositories.MyTunesRepository
import ps.ooredoo.danden.repositories.WishlistRepository

class AlbumDetailViewModel: ViewModel() {
    /**
     * Stored in the ViewModel so the strings outlive configuration changes; adding an existing
     * string leaves the set unchanged.
     */
    val incrementedToneList = hashSetOf<String>()

    /**
     * The block starts only once the LiveData gets an active observer.
     */
    fun albumDetailsResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> = liveData{
        val result = AlbumDetailsRepository.getAlbumDetails(jsonObject)
        emit(result)
    }

    fun getAlbumInfo(jsonObject: JsonObject): LiveData<ApiResponse> = liveData{
        val result = MyTunesRepository.getAlbumInfo(jsonObject)
        emit(result)
    }

    fun addToWishlistLiveData(jsonObject: JsonObject): LiveData<ApiResponse> = liveData{
        val result = WishlistRepository.addToWishlist(jsonObject)
        emit(result)
    }

    fun removeFromWishListResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> = liveData{
        val result = WishlistRepository.removeFromWishList(jsonObject)
        emit(result)
    }

}
