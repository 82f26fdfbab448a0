package app.network

import okhttp3.ResponseBody

/**
 * What a repository call gives back (see BaseRepository.safeApiCall): Success with the parsed
 * body, or Error with the HTTP code and error body (isServerError is true when no HTTP answer came,
 * e.g. the network failed).
 */
sealed class ApiResponse

class Success(val body: Any?) : ApiResponse() {
    // Other names under which callers read the body.
    val value: Any? get() = body
    val data: Any? get() = body
}

class Error(
    val isServerError: Boolean,
    val errorCode: Int? = null,
    val errorBody: ResponseBody? = null,
) : ApiResponse() {
    // Other names under which callers read the fields.
    val code: Int? get() = errorCode
    val body: ResponseBody? get() = errorBody
}
