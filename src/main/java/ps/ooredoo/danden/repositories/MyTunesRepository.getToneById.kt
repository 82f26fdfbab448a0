/*
 * Calls apiService.getToneById with the id plus a fixed second argument.
 */
package ps.ooredoo.danden.repositories

suspend fun getToneById(toneId: String) = apiService.getToneById(toneId, "7")
