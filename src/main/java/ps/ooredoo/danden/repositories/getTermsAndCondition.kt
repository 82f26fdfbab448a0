/*
 * Suspends while the given ToneApi fetches the terms and conditions, returning the result
 * unchanged.
 */
package ps.ooredoo.danden.repositories

import app.network.ToneApi

suspend fun getTermsAndCondition(api: ToneApi) = api.getTermsAndConditions()
