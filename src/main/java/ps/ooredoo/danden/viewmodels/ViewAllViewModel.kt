/*
 * Exposes wishlist changes and album or tone lookups to the UI as LiveData. Each function returns
 * a new liveData block that runs one repository request when first observed and emits its single
 * result.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.ViewAllRepository
import ps.ooredoo.danden.repositories.WishlistRepository

class ViewAllViewModel : ViewModel() {

    /**
     * One repository instance serves both album and tone lookups for this ViewModel's lifetime.
     */
    private val viewAllRepository = ViewAllRepository()

    fun addToWishlistLiveData(jsonObject: JsonObject) = liveData {
        emit(WishlistRepository.addToWishlist(jsonObject))
    }

    fun albumsOfResponseLiveData(jsonObject: JsonObject) = liveData {
        emit(viewAllRepository.getAlbumsOf(jsonObject))
    }


    fun removeFromWishlist(jsonObject: JsonObject) = liveData {
        emit(WishlistRepository.removeFromWishList(jsonObject))
    }

    fun tonesOfResponseLiveData(jsonObject: JsonObject) = liveData {
        emit(viewAllRepository.getTonesOf(jsonObject))
    }
}
