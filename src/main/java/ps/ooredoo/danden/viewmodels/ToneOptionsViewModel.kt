/*
 * Exposes tone actions (info, default and reverse tune, deletion, playlist, unsubscribe and
 * wishlist changes) to the UI as LiveData. Each method wraps one repository call in a new liveData
 * block that emits that single result, possibly null, and then finishes.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import app.network.ApiResponse
import ps.ooredoo.danden.repositories.DefaultTuneRepository
import ps.ooredoo.danden.repositories.MySubscriptionRepository
import ps.ooredoo.danden.repositories.MyTunesRepository
import ps.ooredoo.danden.repositories.ReverseTuneRepository
import ps.ooredoo.danden.repositories.WishlistRepository

/**
 * Holds no fields, so each method call builds a separate LiveData, and each one that gets observed
 * runs its own repository call.
 */
class ToneOptionsViewModel : ViewModel() {

    /**
     * The block starts only when an observer makes the LiveData active, so nothing is requested
     * until the caller observes it.
     */
    fun getToneInfo(jsonObject: JsonObject): LiveData<ApiResponse?> = liveData {
        emit(MyTunesRepository.getToneInfo(jsonObject))
    }

    fun setDefaultTuneResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse?> = liveData {
        emit(DefaultTuneRepository.defaultTune(jsonObject))
    }

    fun reverseTuneResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse?> = liveData {
        emit(ReverseTuneRepository.reverseTune(jsonObject))
    }

    /**
     * Takes a bare id string instead of a JSON body and passes it to the repository unchanged.
     */
    fun deleteVideo(id: String): LiveData<ApiResponse?> = liveData {
        emit(MyTunesRepository.deleteTone(id))
    }

    fun addTuneToPlaylistResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse?> = liveData {
        emit(MyTunesRepository.addTunesToPlaylist(jsonObject))
    }

    fun removeFromPlaylist(jsonObject: JsonObject): LiveData<ApiResponse?> = liveData {
        emit(MyTunesRepository.removeFromPlaylist(jsonObject))
    }

    fun tuneUnsubscribeLiveData(jsonObject: JsonObject): LiveData<ApiResponse?> = liveData {
        emit(MySubscriptionRepository.tuneUnsubscribe(jsonObject))
    }

    fun removeFromWishList(jsonObject: JsonObject): LiveData<ApiResponse?> = liveData {
        emit(WishlistRepository.removeFromWishList(jsonObject))
    }

    fun addToWishlistLiveData(jsonObject: JsonObject): LiveData<ApiResponse?> = liveData {
        emit(WishlistRepository.addToWishlist(jsonObject))
    }
}
