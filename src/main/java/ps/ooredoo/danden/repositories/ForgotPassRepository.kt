package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * Every call goes through safeApiCall, so it returns an ApiResponse and never throws. The bodies
 * come from the ForgotPassRepository pieces beside this file (left out of the build).
 */
class ForgotPassRepository : BaseRepository() {

    val apiService: ToneApi = ContextProvider.getApiService()

    /**
     * Forwards to apiService.forgotPassword; the request is not inspected here.
     */
    suspend fun requestForgotPass(request: JsonObject) = safeApiCall { apiService.forgotPassword(request) }

    /**
     * Forwards to resetPassword; this does not check that verifyOtp ran first.
     */
    suspend fun resetPass(request: JsonObject) = safeApiCall { apiService.resetPassword(request) }

    /**
     * Forwards to verifyForgotPasswordOtp; the request reaches the API unchanged.
     */
    suspend fun verifyOtp(request: JsonObject) = safeApiCall { apiService.verifyForgotPasswordOtp(request) }
}
