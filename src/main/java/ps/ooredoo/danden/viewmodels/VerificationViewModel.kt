/*
 * Wraps the verification screen's network calls in LiveData. OTP verification and resend go
 * through the held repository, while bundles, plans and a name change call other repositories
 * directly. Every method builds a fresh LiveData that emits a single ApiResponse once observed, so
 * repeated calls repeat the request.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import app.network.ApiResponse
import ps.ooredoo.danden.repositories.BundleRepository
import ps.ooredoo.danden.repositories.MoreRepository
import ps.ooredoo.danden.repositories.PlanRepository
import ps.ooredoo.danden.repositories.VerificationRepository

class VerificationViewModel : ViewModel() {

    /**
     * Refers to the VerificationRepository object itself, and no instance is constructed here.
     */
    private var verificationRepository = VerificationRepository

    fun verificationResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = verificationRepository.verifyOtp(jsonObject)
            emit(response)
        }
    }

    fun resendOtpResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = verificationRepository.resendOtp(jsonObject)
            emit(response)
        }
    }


    fun bundlesResponseLiveData(): LiveData<ApiResponse> {
        return liveData {
            val response = BundleRepository.getBundles()
            emit(response)
        }
    }

    /**
     * Passes the given JSON to MoreRepository.changeFullName and emits whatever response that call
     * returns.
     */
    fun changeLanguageResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = MoreRepository.changeFullName(jsonObject)
            emit(response)
        }
    }

    fun getPlans(): LiveData<ApiResponse> {
        return liveData {
            val response = PlanRepository.getPlans()
            emit(response)
        }
    }
}
