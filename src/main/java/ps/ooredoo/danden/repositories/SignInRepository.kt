package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * Repository for the sign-in request. The body comes from login.kt beside this file (left out of
 * the build): login is served by signupWithOtp.
 */
object SignInRepository : BaseRepository() {

    val api: ToneApi = ContextProvider.getApiService()

    suspend fun login(body: JsonObject) = safeApiCall { api.signupWithOtp(body) }
}
