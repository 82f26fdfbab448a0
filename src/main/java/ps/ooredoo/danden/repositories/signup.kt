/*
 * Forwards a g_2 request to ToneApi.signup and returns whatever that suspending call yields.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2
import app.network.ToneApi

suspend fun signup(api: ToneApi, signupRequest: g_2) = api.signup(signupRequest)
