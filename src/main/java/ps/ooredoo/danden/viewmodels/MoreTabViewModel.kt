/*
 * Wraps the full-name and password change repository calls for the UI, each call returning a fresh
 * LiveData that emits one ApiResponse.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.google.gson.JsonObject

import app.network.ApiResponse

import ps.ooredoo.danden.repositories.MoreRepository

class MoreTabViewModel : ViewModel() {

    fun fullNameResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        // The request starts only once an observer makes this LiveData active.
        return liveData {
            emit(MoreRepository.changeFullName(jsonObject))
        }
    }

    fun passwordResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            emit(MoreRepository.changePassword(jsonObject))
        }
    }
}
