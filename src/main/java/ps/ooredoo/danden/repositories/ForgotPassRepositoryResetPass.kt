/*
 * Resets the password by forwarding the request unchanged to apiService.resetPassword.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun ForgotPassRepository.resetPass(request: g_2) =
    apiService.resetPassword(request)
