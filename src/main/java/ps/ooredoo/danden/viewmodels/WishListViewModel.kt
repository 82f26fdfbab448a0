/*
 * Wraps the wishlist add, remove and fetch requests as LiveData. Each call builds a fresh liveData
 * block, so calling a function again repeats the request rather than reusing an earlier result.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.WishlistRepository

class WishListViewModel : ViewModel() {

    fun addToWishlistLiveData(jsonObject: JsonObject) = liveData {
        emit(WishlistRepository.addToWishlist(jsonObject))
    }

    fun removeFromWishList(jsonObject: JsonObject) = liveData {
        emit(WishlistRepository.removeFromWishList(jsonObject))
    }

    fun wishlistResponseLiveData() = liveData{
        emit(WishlistRepository.getWishList())
    }
}
