/*
 * Turns a SignUpModel into a sign-in request and delivers the server's reply as LiveData, starting
 * the call only when the result is observed.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResponse
import com.google.gson.JsonObject
import ps.ooredoo.danden.models.SignUpModel
import ps.ooredoo.danden.repositories.SignInRepository

class LoginViewModel : ViewModel() {

    private val signInRepository = SignInRepository

    fun signInResponseLiveData(signUpModel: SignUpModel): LiveData<ApiResponse?> {
        return liveData {
            // The body carries only the phoneNumber and deviceId keys. Their values are read from
            // the model when the block runs on first observation, not when this method is called.
            val jsonObject = JsonObject()
            jsonObject.addProperty("phoneNumber", signUpModel.phoneNumber)
            jsonObject.addProperty("deviceId", signUpModel.deviceId)
            emit(signInRepository.login(jsonObject))
        }
    }

}
