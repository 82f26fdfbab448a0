/*
 * Suspends while the given ToneApi fetches the category list, returning its result unchanged.
 */
package ps.ooredoo.danden.repositories

import app.network.ToneApi

suspend fun getCategories(apiService: ToneApi) = apiService.getCategories()
