/*
 * Each call returns a new LiveData that runs BundleRepository.subscribe once it is observed and
 * emits that single response.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import app.network.ApiResponse
import ps.ooredoo.danden.repositories.BundleRepository

class BundleViewModel : ViewModel() {
    fun subscribeResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> =
        liveData {
            val response: ApiResponse = BundleRepository.subscribe(jsonObject)
            emit(response)
        }
}
