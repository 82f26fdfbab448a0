/*
 * Forwards the tone id to apiService.deleteVideo and returns its result.
 */
package ps.ooredoo.danden.repositories

suspend fun deleteTone(toneId: String) = apiService.deleteVideo(toneId)
