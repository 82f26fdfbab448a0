package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * Both one-time-code calls. The bodies come from VerificationRepositoryVerifyOtp.kt and
 * VerificationRepositoryResendOtp.kt beside this file (left out of the build).
 */
object VerificationRepository : BaseRepository() {

    val apiService: ToneApi = ContextProvider.getApiService()

    /** Resending reuses loginWithOtp; the token call is verifyOtp. */
    suspend fun resendOtp(body: JsonObject) = safeApiCall { apiService.loginWithOtp(body) }

    suspend fun verifyOtp(body: JsonObject) = safeApiCall { apiService.loginWithOtpForToken(body) }
}
