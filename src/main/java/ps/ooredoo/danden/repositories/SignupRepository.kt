package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * Repository for the sign-up request. The body comes from signup.kt beside this file (left out of
 * the build): the plain signup call, not the signupWithOtp call used by login.
 */
object SignupRepository : BaseRepository() {

    val api: ToneApi = ContextProvider.getApiService()

    suspend fun signup(body: JsonObject) = safeApiCall { api.signup(body) }
}
