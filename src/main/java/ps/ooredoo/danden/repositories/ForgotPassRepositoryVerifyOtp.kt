/*
 * Checks the password-recovery OTP by passing the request to apiService.verifyForgotPasswordOtp.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun ForgotPassRepository.verifyOtp(request: g_2) =
    apiService.verifyForgotPasswordOtp(request)
