/*
 * Exposes plans, purchased tunes, user info and the unsubscribe, suspend and deactivate actions as
 * LiveData, each made by wrapping one repository call in a liveData block that emits that call's
 * single result.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.MySubscriptionRepository
import ps.ooredoo.danden.repositories.UserInfoRepository

class MySubscriptionViewModel : ViewModel() {

    /**
     * Each call returns a new LiveData whose block runs only once it gets an active observer, so
     * calling again repeats the request.
     */
    fun getPlans() = liveData {
        emit(MySubscriptionRepository.getPlans())
    }

    fun boughtTunesResponseLiveData() = liveData {
        emit(MySubscriptionRepository.getBoughtTunes())
    }

    fun userInfoResponseLiveData() = liveData {
        emit(UserInfoRepository.getUserInfo())
    }

    /**
     * The caller builds the request body, and it goes to the repository unchanged.
     */
    fun tuneUnsubscribeResponseLiveData(jsonObject: JsonObject) = liveData {
        emit(MySubscriptionRepository.tuneUnsubscribe(jsonObject))
    }

    fun albumUnsubscribeResponseLiveData(jsonObject: JsonObject) = liveData {
        emit(MySubscriptionRepository.albumUnsubscribe(jsonObject))
    }

    fun unsubscribeBundleResponseLiveData(jsonObject: JsonObject) = liveData {
        emit(MySubscriptionRepository.bundleUnsubscribe(jsonObject))
    }

    fun suspendAccountResponseLiveData() = liveData {
        emit(MySubscriptionRepository.suspendAccount())
    }

    fun deactivateAccountResponseLiveData() = liveData {
        emit(MySubscriptionRepository.deactivateAccount())
    }
}
