/*
 * Exposes user, account, bundle, album, tone and notification requests to the UI as LiveData. Each
 * method runs one repository call inside a liveData coroutine builder, which starts when the
 * returned LiveData gains an active observer, then emits the single ApiResponse. The methods share
 * no state, and each call returns a fresh LiveData that makes its own request.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import app.network.ApiResponse
import ps.ooredoo.danden.repositories.AlbumDetailsRepository
import ps.ooredoo.danden.repositories.BundleRepository
import ps.ooredoo.danden.repositories.MoreRepository
import ps.ooredoo.danden.repositories.MySubscriptionRepository
import ps.ooredoo.danden.repositories.MyTunesRepository
import ps.ooredoo.danden.repositories.NotificationsRepository
import ps.ooredoo.danden.repositories.UserInfoRepository

class UserViewModel : ViewModel() {
    /**
     * Calling this method again builds another LiveData and sends another request, so observing
     * one kept instance avoids fetching twice.
     */
    fun bundlesResponseLiveData(): LiveData<ApiResponse> = liveData {
        val response = BundleRepository.getBundles()
        emit(response)
    }
    fun logoutUserResponseLiveData(): LiveData<ApiResponse> = liveData {
        val response = UserInfoRepository.logoutUser()
        emit(response)
    }
    /**
     * The JSON body goes unchanged to MoreRepository.changeFullName, and that call's response is
     * emitted as is.
     */
    fun changeLanguageResponseLiveData(jsonObject:JsonObject): LiveData<ApiResponse> = liveData {
        val response = MoreRepository.changeFullName(jsonObject)
        emit(response)
    }
    fun suspendAccountResponseLiveData(): LiveData<ApiResponse> = liveData {
        val response = MySubscriptionRepository.suspendAccount()
        emit(response)
    }
    fun uploadImageLiveData(jsonObject:JsonObject): LiveData<ApiResponse> = liveData {
        val response = UserInfoRepository.uploadImage(jsonObject)
        emit(response)
    }
    fun getImageLiveData(): LiveData<ApiResponse> = liveData {
        val response = UserInfoRepository.getImage()
        emit(response)
    }
    fun userInfoResponseLiveData(): LiveData<ApiResponse> = liveData {
        val response = UserInfoRepository.getUserInfo()
        emit(response)
    }

    /**
     * albumId is forwarded as given, with no check for empty or blank values.
     */
    fun getAlbumById(albumId : String): LiveData<ApiResponse> = liveData {
        val response = AlbumDetailsRepository.getAlbumById(albumId)
        emit(response)
    }

    fun getToneById(toneId : String): LiveData<ApiResponse> = liveData {
        val response = MyTunesRepository.getToneById(toneId)
        emit(response)
    }

    /**
     * The raw ApiResponse is emitted, so reading the count from it is left to the observer.
     */
    fun getNotificationsCount(): LiveData<ApiResponse> = liveData {
        val response = NotificationsRepository.getNotificationsCount()
        emit(response)
    }
}
