/*
 * Exposes the home screen's requests as LiveData. Each method wraps one repository call in a
 * liveData builder, which starts the request once the returned LiveData gets an active observer
 * and emits its ApiResponse, possibly null, as the only value. Each call makes a new LiveData and
 * so sends a new request.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResponse
import com.google.gson.JsonObject
import ps.ooredoo.danden.models.HomeScreenBO
import ps.ooredoo.danden.models.ToneListsBO
import ps.ooredoo.danden.repositories.HomeRepository
import ps.ooredoo.danden.repositories.MoreRepository
import ps.ooredoo.danden.repositories.WishlistRepository

class HomeViewModel : ViewModel() {

    /**
     * Mutable screen state that lives as long as the ViewModel, so it survives configuration
     * changes; callers assign it, because nothing in this class does.
     */
    var homeScreenBO: HomeScreenBO = HomeScreenBO()
    var tonesList = arrayListOf<ToneListsBO>()

    private val homeRepository = HomeRepository()

    fun homeScreenResponseLiveData(): LiveData<ApiResponse?> {
        return liveData {
            emit(homeRepository.getHomeScreenData())
        }
    }

    fun homeScreenResponseLiveDataV2(): LiveData<ApiResponse?> {
        return liveData {
            emit(homeRepository.getHomeScreenDatav2())
        }
    }

    fun removeFromWishList(jsonObject: JsonObject): LiveData<ApiResponse?> {
        return liveData {
            emit(WishlistRepository.removeFromWishList(jsonObject))
        }
    }

    fun addToWishlistLiveData(jsonObject: JsonObject): LiveData<ApiResponse?> {
        return liveData {
            emit(WishlistRepository.addToWishlist(jsonObject))
        }
    }

    fun changeLanguageResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse?> {
        return liveData {
            emit(MoreRepository.changeFullName(jsonObject))
        }
    }
}
