/*
 * Runs a suspending API call on the IO dispatcher and maps its result or failure to an
 * ApiResponse.
 */
package ps.ooredoo.danden.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiResponse
import app.network.Error
import app.network.Success
import retrofit2.HttpException

open class BaseRepository {
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): ApiResponse {
        return withContext(Dispatchers.IO) {
            try {
                Success(body = apiCall.invoke())
            } catch (e: Throwable) {
                // An HttpException keeps its status code and error body, with isServerError false;
                // any other throwable becomes a bare Error with isServerError true.
                if (e is HttpException) {
                    Error(isServerError = false, errorCode = e.code(), errorBody = e.response()?.errorBody())
                } else {
                    Error(isServerError = true)
                }
            }
        }
    }
}
