/*
 * Exposes plan, status, prayer-subscription and language-change requests to the UI as LiveData.
 * Each method builds a new liveData block. Once an observer is active, that block calls one
 * repository function and emits the single ApiResponse it returns.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import app.network.ApiResponse
import ps.ooredoo.danden.repositories.MoreRepository
import ps.ooredoo.danden.repositories.PlanRepository

class PlanViewModel : ViewModel() {

    /**
     * Holds the PlanRepository object, assigned in init. All methods here except the language
     * change go through it.
     */
    private var planRepository: PlanRepository

    init {
        planRepository = PlanRepository
    }

    fun getPlans(): LiveData<ApiResponse> = liveData {
        val redlineResponse = planRepository.getPlans()
        emit(redlineResponse)
    }

    /**
     * Calls MoreRepository directly rather than the stored field, passing the JsonObject body on
     * as given.
     */
    fun changeLanguageResponseLiveData(jsonObject: JsonObject) =
        liveData {
            val changeLanguageResponse =
                MoreRepository.changeLanguage(jsonObject)
            emit(changeLanguageResponse)
        }

    fun getStatus(): LiveData<ApiResponse> = liveData {
        val statusResponse = planRepository.getStatus()
        emit(statusResponse)
    }

    fun subscribeDefault(): LiveData<ApiResponse> = liveData {
        val subscribeResponse = planRepository.subscribeRBT()
        emit(subscribeResponse)
    }

    fun subscribePray(): LiveData<ApiResponse> = liveData {
        val subscribeResponse = planRepository.subscribePray()
        emit(subscribeResponse)
    }

    fun unsubscribePray(): LiveData<ApiResponse> = liveData {
        val unsubscribeResponse = planRepository.unsubscribePray()
        emit(unsubscribeResponse)
    }
}
