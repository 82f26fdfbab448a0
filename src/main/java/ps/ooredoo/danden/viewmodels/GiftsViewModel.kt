/*
 * Exposes gift operations to the UI as LiveData: each public method wraps one GiftsRepository call
 * in a liveData coroutine builder that emits that call's single result. Construction also fills
 * the inherited contacts list, depending on contacts permission.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import permissions.PermissionChecker
import app.http.ContextProvider
import ps.ooredoo.danden.repositories.GiftsRepository

class GiftsViewModel : BaseContactsDialogViewModel() {

    init {
        // Contacts load only with contacts permission; otherwise an empty list is posted so observers
        // of contacts still receive a value.
        if (PermissionChecker.hasContactsPermission(ContextProvider.getContext())) {
            getContacts()
        } else {
            contacts.postValue(arrayListOf())
        }
    }

    /**
     * Each call returns a new LiveData whose block runs when it is first observed, so every call
     * sends the gift request again.
     */
    fun sendGiftLiveData(jsonObject: JsonObject) = liveData {
        val response = GiftsRepository.sendGift(jsonObject)
        emit(response)
    }

    /**
     * Only one value is emitted, the repository's response, with no loading value before it.
     */
    fun receivedGiftsLiveData() = liveData {
        val response = GiftsRepository.receivedGifts()
        emit(response)
    }

    fun sentGiftsLiveData() = liveData {
        val response = GiftsRepository.sentGifts()
        emit(response)
    }

    fun acceptRejectGiftLiveData(jsonObject: JsonObject) = liveData {
        val response = GiftsRepository.acceptRejectGift(jsonObject)
        emit(response)
    }
}
