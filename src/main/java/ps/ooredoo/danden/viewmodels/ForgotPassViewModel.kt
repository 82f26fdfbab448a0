/*
 * Wraps three forgot-password requests (requesting a reset, the verifyOtp step and the reset
 * itself) as LiveData. Each one passes a caller-built JsonObject to the shared repository instance
 * and emits its one response.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResponse
import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.ForgotPassRepository

class ForgotPassViewModel : ViewModel() {
    private val forgotPassRepository: ForgotPassRepository = ForgotPassRepository()

    /**
     * The repository call runs only once this LiveData has an active observer, and each call to
     * this method makes a fresh request.
     */
    fun requestForgotPassResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> = liveData {
        val forgotPassData: ApiResponse = forgotPassRepository.requestForgotPass(jsonObject)
        emit(forgotPassData)
    }
    fun resetPassResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> = liveData {
        val resetPassData: ApiResponse = forgotPassRepository.resetPass(jsonObject)
        emit(resetPassData)
    }
    fun verifyForgetResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> = liveData {
        // Like the other two methods, this emits one value and then completes.
        val verifyForgetPassData: ApiResponse = forgotPassRepository.verifyOtp(jsonObject)
        emit(verifyForgetPassData)
    }
}
