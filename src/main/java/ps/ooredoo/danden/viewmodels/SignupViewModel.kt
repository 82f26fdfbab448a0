/*
 * Exposes the sign-up request as LiveData. Each call builds a new LiveData whose block runs the
 * repository request and emits its response once.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import app.network.ApiResponse
import ps.ooredoo.danden.repositories.SignupRepository

class SignupViewModel : ViewModel() {
    private val signupRepository = SignupRepository

    fun signUpResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            emit(
                signupRepository.signup(jsonObject)
            )
        }
    }
}
