package ps.ooredoo.danden.repositories

import com.google.gson.g_2

/**
 * Forwards to apiService.forgotPassword; the request is not inspected here.
 */
suspend fun ForgotPassRepository.requestForgotPass(request: g_2) =
    apiService.forgotPassword(request)
