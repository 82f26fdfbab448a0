package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * Every call goes through safeApiCall, so it returns an ApiResponse and never throws. The bodies
 * come from the UserInfoRepository pieces beside this file (left out of the build).
 */
object UserInfoRepository : BaseRepository() {

    val api: ToneApi = ContextProvider.getApiService()

    /**
     * Uses the shared UserInfoRepository.api; no repository instance is passed in.
     */
    suspend fun deleteAccount() = safeApiCall { api.deleteAccount() }

    /**
     * Suspends; the picture comes from getProfilePicture.
     */
    suspend fun getImage() = safeApiCall { api.getProfilePicture() }

    /**
     * Returns whatever api.getUserInfo returns, with no mapping here.
     */
    suspend fun getUserInfo() = safeApiCall { api.getUserInfo() }

    /**
     * Only the api call runs; no local state is cleared here.
     */
    suspend fun logoutUser() = safeApiCall { api.logout() }

    /**
     * The request goes unchanged to updateProfilePicture, with no checks here.
     */
    suspend fun uploadImage(request: JsonObject) = safeApiCall { api.updateProfilePicture(request) }
}
