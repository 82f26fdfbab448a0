/*
 * Suspends while the given ToneApi fetches the subcategories, returning its result unchanged.
 */
package ps.ooredoo.danden.repositories

import app.network.ToneApi

suspend fun getSubCategories(apiService: ToneApi) = apiService.getSubCategories()
