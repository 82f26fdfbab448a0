/*
 * Forwards the g_2 request to ToneApi.signupWithOtp and returns that call's result unchanged.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2
import app.network.ToneApi

suspend fun login(api: ToneApi, loginRequest: g_2) = api.signupWithOtp(loginRequest)
