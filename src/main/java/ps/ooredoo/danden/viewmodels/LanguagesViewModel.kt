/*
 * Offers one call that sends the given JSON body through MoreRepository.changeFullName and emits
 * the ApiResponse, possibly null, on a LiveData that starts the request only once it is observed.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResponse
import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.MoreRepository

class LanguagesViewModel :ViewModel(){



    fun changeLanguageResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse?> {
        return liveData{
            emit(MoreRepository.changeFullName(jsonObject))
        }
    }

}
