package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * Every call goes through safeApiCall, so it returns an ApiResponse and never throws. The bodies
 * come from the MySubscriptionRepository pieces beside this file (left out of the build).
 */
object MySubscriptionRepository : BaseRepository() {

    private val apiService: ToneApi = ContextProvider.getApiService()

    /**
     * The type is inferred, so changing getPlans also changes what callers receive.
     */
    suspend fun getPlans() = safeApiCall { apiService.getPlans() }

    /**
     * Delegates to getBoughtTones, so the result type follows that call's declaration.
     */
    suspend fun getBoughtTunes() = safeApiCall { apiService.getBoughtTones() }

    /**
     * Request reaches unsubscribeTone as given, with no validation or transformation here.
     */
    suspend fun tuneUnsubscribe(request: JsonObject) = safeApiCall { apiService.unsubscribeTone(request) }

    /**
     * Passes request through unchanged, so the return type is inferred from unsubscribeAlbum.
     */
    suspend fun albumUnsubscribe(request: JsonObject) = safeApiCall { apiService.unsubscribeAlbum(request) }

    /**
     * Forwards request untouched to unsubscribeBundle, whose return type becomes this one's.
     */
    suspend fun bundleUnsubscribe(request: JsonObject) = safeApiCall { apiService.unsubscribeBundle(request) }

    /**
     * Takes no arguments.
     */
    suspend fun deactivateAccount() = safeApiCall { apiService.deactivateAccount() }

    /**
     * Takes no arguments; the call goes to suspendAccount.
     */
    suspend fun suspendAccount() = safeApiCall { apiService.suspendAccount() }
}
