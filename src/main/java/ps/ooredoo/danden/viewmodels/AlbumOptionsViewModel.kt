/*
 * Wraps five album requests (album info, wishlist add and remove, adding the album to a playlist,
 * and unsubscribing) as LiveData that each emit the repository's single ApiResponse. The
 * JsonObject is passed on unchanged. The ViewModel keeps no state, so each call builds a new
 * LiveData and a new request.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResponse
import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.MySubscriptionRepository
import ps.ooredoo.danden.repositories.MyTunesRepository
import ps.ooredoo.danden.repositories.WishlistRepository

class AlbumOptionsViewModel : ViewModel() {

    fun getAlbumInfo(jsonObject: JsonObject): LiveData<ApiResponse> {
        // The liveData block runs only after the returned LiveData gains an active observer, and
        // it emits once. Calling any of these methods again repeats the request rather than
        // reusing the earlier result.
        return liveData {
            val response = MyTunesRepository.getAlbumInfo(jsonObject)
            emit(response)
        }
    }

    fun addToWishlistLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = WishlistRepository.addToWishlist(jsonObject)
            emit(response)
        }
    }

    fun addAlbumToPlaylistResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.addAlbumToPlaylist(jsonObject)
            emit(response)
        }
    }

    fun removeFromWishList(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = WishlistRepository.removeFromWishList(jsonObject)
            emit(response)
        }
    }

    fun albumUnsubscribeResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = MySubscriptionRepository.albumUnsubscribe(jsonObject)
            emit(response)
        }
    }

}
