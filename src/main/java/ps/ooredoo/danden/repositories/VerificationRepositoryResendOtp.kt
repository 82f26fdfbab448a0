/*
 * Calls loginWithOtp on the given repository's apiService with the request and returns its result.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun verificationResendOtp(repository: VerificationRepository, request: g_2) = repository.apiService.loginWithOtp(request)
