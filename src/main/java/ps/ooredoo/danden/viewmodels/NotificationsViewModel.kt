/*
 * Exposes notification and gift repository calls to the UI as LiveData; each method builds a new
 * LiveData whose block runs one repository call once observed and emits its result.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.GiftsRepository
import ps.ooredoo.danden.repositories.NotificationsRepository

class NotificationsViewModel : ViewModel() {


    /**
     * Each call returns a separate LiveData, so observing a new one fetches the count again.
     */
    fun getNotificationsCount() = liveData {
        emit(NotificationsRepository.getNotificationsCount())
    }

    fun setNotificationsSeen() = liveData {
        emit(NotificationsRepository.setNotificationsSeen())
    }

    fun getNotifications(jsonObject: JsonObject) = liveData {
        emit(NotificationsRepository.getNotifications(jsonObject))
    }


    /**
     * Goes to GiftsRepository, not NotificationsRepository, passing the JSON body unchanged.
     */
    fun acceptRejectGiftLiveData(jsonObject: JsonObject) = liveData {
        emit(GiftsRepository.acceptRejectGift(jsonObject))
    }


}
